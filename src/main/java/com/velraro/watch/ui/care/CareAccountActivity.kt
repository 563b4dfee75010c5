package com.velraro.watch.ui.care

import android.os.Bundle
import app.binding.ActivityCareAccountBinding
import app.care.ActionObserver
import app.care.CareAccountClickListener
import app.care.CareAccountPhoneWatcher
import app.care.CareAccountViewModel
import app.observe.UiEventObserver
import app.observe.VerificationListener
import app.stats.ViewModelProviders
import app.util.AppPrefs
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.CallData

class CareAccountActivity : BaseVmActivity<ActivityCareAccountBinding>() {
    var callDataList: MutableList<CallData>? = null
    var mode = 1
    /**
     * Called more than once in initView. Every call goes through ViewModelProviders.get with this
     * activity.
     */
    fun createViewModel(): CareAccountViewModel {
        return ViewModelProviders.get(this, CareAccountViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val statusBarUtils = StatusBarUtils
        statusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        val token = AppPrefs.getToken2()
        // A missing token is sent as an empty string, so the request is still made.
        createViewModel().getCallList(token ?: "")
        // The second argument tells the shared listener which control fired: 0 for back, 1 for the
        // association button.
        mBinding?.back?.setOnClickListener(
            CareAccountClickListener(
                this, 0
            )
        )
        mBinding?.etPhone?.addTextChangedListener(
            CareAccountPhoneWatcher(
                this
            )
        )
        mBinding?.btnAssociation?.setOnClickListener(CareAccountClickListener(this, 1))
        // Countdown length for the verification code button.
        mBinding?.codeBtn?.setDuration(60)
        mBinding?.codeBtn?.setVerificationCodeListener(VerificationListener(this))
        createViewModel().run {
            this.callListLiveData.observe(
                this@CareAccountActivity,
                UiEventObserver(this)
            )
            this.resultLiveData.observe(
                this@CareAccountActivity,
                ActionObserver(this, this@CareAccountActivity)
            )
            // apiResultLiveData gets an observer bound to the activity, while callListLiveData
            // gets one bound to the view model.
            this.apiResultLiveData.observe(
                this@CareAccountActivity,
                UiEventObserver(this@CareAccountActivity)
            )
        }
    }

    override fun createBinding(): ActivityCareAccountBinding {
        return ActivityCareAccountBinding.inflate(layoutInflater)
    }
}
