/*
 * Shows a detail screen in one of two modes, chosen by the "is_personal" intent extra: the user's
 * own personal info, or a care account identified by the "bound_user_id" extra. For either mode,
 * initView sets the title, shows one of the two export controls and hides the other, then launches
 * the matching view-model request with the stored token. It then attaches click listeners (indexes
 * 0–3) and registers observers on both live data streams. calculateAge turns a "yyyy-MM-dd" birth
 * date into a count of completed years.
 */
package com.velraro.watch.ui.care

import android.os.Bundle
import android.view.View
import app.binding.CareDetailBinding
import app.care.CareDetailClickListener
import app.care.CareDetailObserver
import app.care.CareDetailViewModel
import app.care.getCareDetailData
import app.care.getPersonalInfo
import app.stats.ViewModelProviders
import app.util.AppPrefs
import app.util.StatusBarUtils
import base.BaseVmActivity
import base.launch
import com.velraro.app.hwear.R
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

class CareDetailActivity : BaseVmActivity<CareDetailBinding>() {

    companion object {
        const val NO_USER_ID = 0
    }

    @JvmField var isPersonal = false
    /**
     * Stays NO_USER_ID in personal mode, or when the intent has no "bound_user_id" extra.
     */
    @JvmField var boundUserId = NO_USER_ID

    override fun createBinding(): CareDetailBinding {
        return CareDetailBinding.inflate(layoutInflater)
    }

    fun getViewModel(): CareDetailViewModel {
        return ViewModelProviders.get(this, CareDetailViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        isPersonal = intent.getBooleanExtra("is_personal", false)
        // A missing stored token is sent as an empty string, not null.
        val token = AppPrefs.token ?: ""
        if (isPersonal) {
            //获取个人信息
            binding.title.text = resources.getString(R.string.personal)
            binding.export.visibility = View.VISIBLE
            binding.exportLayout.visibility = View.GONE
            val viewModel = getViewModel()
            viewModel.launch({ viewModel.getPersonalInfo(token) })
        } else {
            binding.title.text = resources.getString(R.string.care_account)
            binding.export.visibility = View.GONE
            binding.exportLayout.visibility = View.VISIBLE
            //请求Care数据
            boundUserId = intent.getIntExtra("bound_user_id", NO_USER_ID)
            val viewModel = getViewModel()
            viewModel.launch({ viewModel.getCareDetailData(token, boundUserId) })
        }

        binding.back.setOnClickListener(CareDetailClickListener(this, 0))

        binding.export.setOnClickListener(CareDetailClickListener(this, 1))

        binding.careExport.setOnClickListener(CareDetailClickListener(this, 2))
        binding.careUnbind.setOnClickListener(CareDetailClickListener(this, 3))

        // Both observers are registered in either mode, each with the same view model and its own
        // index, so a result posted on either stream reaches this activity.
        val viewModel = getViewModel()
        viewModel.careDetailLiveData.observe(this, CareDetailObserver(this, viewModel, 0))
        viewModel.personalInfoLiveData.observe(this, CareDetailObserver(this, viewModel, 1))
    }

    /**
     * 根据生日计算年龄.
     * @param dateString 出生日期字符串，格式为"yyyy-MM-dd".
     * @return 计算出的年龄.
     */
    fun calculateAge(dateString: String): Int {
        val currentDate = LocalDate.now()
        // LocalDate.parse throws DateTimeParseException when the text does not match the pattern;
        // callers get no fallback value.
        val dateOfBirth = LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // Period counts only completed years, so a birthday that is still one day away gives one
        // year less than the plain difference of the years.
        val age = Period.between(dateOfBirth, currentDate).years
        return age
    }
}
