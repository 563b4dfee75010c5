/*
 * Shows the account-cancellation screen from the user JSON stored in AppPrefs. When that JSON
 * parses to a User, it fills two warning paragraphs built with AgreementTextBuilder, plus the
 * avatar and nickname. The back and cancel views each get a CancelAccountClickListener that
 * differs only by its integer argument. A CancelAccountPresenter fetched through ViewModelUtils
 * then has its action observed, with this Activity as owner, through an ActionObserver that holds
 * both the presenter and the Activity.
 */
package com.velraro.watch.ui.mine.setting.cancelaccount

import android.os.Bundle
import base.BaseVmActivity
import cancellation.CancelAccountClickListener
import cancellation.CancelAccountPresenter
import app.care.ActionObserver
import com.bumptech.glide.Glide
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.User
import databinding.ActivityCancelAccountBinding
import app.observe.JsonUtils
import app.stats.ViewModelProviders as ViewModelUtils
import app.util.AgreementTextBuilder
import app.util.AppPrefs
import app.util.StatusBarUtils

class CancelAccountActivity : BaseVmActivity<ActivityCancelAccountBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Null when no user info is stored or it is empty, otherwise whatever JsonUtils.fromJson
     * returns for the stored string.
     */
    var user: User? = null
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        val token = AppPrefs.token ?: ""
        val userStr = AppPrefs.userInfo
        // Null and empty strings both short-circuit to null, so the parser is only handed
        // non-empty input.
        user =
            if (userStr == null || userStr.isEmpty()) null else JsonUtils.fromJson(userStr, User::class.java)
        // With no user, the descriptions, avatar and nickname keep their layout defaults, but the
        // listeners and observer below are still attached.
        user?.let {
            // Each paragraph is three string resources, with setColor called between the second
            // and third append.
            binding.tvDesc1.text = AgreementTextBuilder().apply {
                append(resources.getString(R.string.cancel_account_text1))
                append(resources.getString(R.string.cancel_account_text2))
                setColor(resources.getColor(R.color.color_FF3232))
                append(resources.getString(R.string.cancel_account_text3))
            }.build()

            binding.tvDesc2.text = AgreementTextBuilder().apply {
                append(resources.getString(R.string.cancel_account_text4))
                append(resources.getString(R.string.cancel_account_text5))
                setColor(resources.getColor(R.color.color_FF3232))
                append(resources.getString(R.string.cancel_account_text6))
            }.build()

            if (user != null) {
                // A blank pic (empty or whitespace only) shows the bundled drawable; anything else
                // is handed to Glide as the image source.
                if (user!!.pic.isBlank()) {
                    binding.ivUserImage.setImageResource(R.drawable.icon_chart_boxy)
                } else {
                    Glide.with(this).load(user!!.pic).into(binding.ivUserImage)
                }
            }
            if (user != null) {
                // A blank nickname shows the no_set string instead of empty text.
                if (user!!.nickname.isBlank()) {
                    binding.tvNickname.text = getString(R.string.no_set)
                } else {
                    binding.tvNickname.text = user!!.nickname
                }
            }
        }
        // Both listeners get this Activity; only the integer tells the back view (0) from the
        // cancel view (1).
        binding.flBack.setOnClickListener(CancelAccountClickListener(this, 0))
        binding.tvCancelUser.setOnClickListener(CancelAccountClickListener(this, 1))
        // The presenter is fetched only after the listeners are set, and its observer is tied to
        // this Activity as lifecycle owner.
        val vm = ViewModelUtils.get(this, CancelAccountPresenter::class.java)
        vm.action.observe(this, ActionObserver(vm, this))
    }

    override fun createBinding(): ActivityCancelAccountBinding {
        return ActivityCancelAccountBinding.inflate(layoutInflater)
    }
}
