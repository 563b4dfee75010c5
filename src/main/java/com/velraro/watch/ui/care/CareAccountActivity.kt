/*
 * Screen for linking a care account by phone number with an SMS code. initView loads the call list
 * and wires the back and association buttons to CareAccountClickListener with codes 0 and 1. It
 * also watches the phone field and observes three LiveData streams of CareAccountViewModel whose
 * replies update the screen.
 */
package com.velraro.watch.ui.care

import android.os.Bundle
import app.binding.ActivityCareAccountBinding
import app.care.ActionObserver
import app.care.CareAccountClickListener
import app.care.CareAccountPhoneWatcher
import app.care.CareAccountViewModel
import app.observe.UiEventObserver
import app.care.getCallList
import app.care.verifyCode
import app.stats.ViewModelProviders
import app.util.AppPrefs
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.CallData

class CareAccountActivity : BaseVmActivity<ActivityCareAccountBinding>() {
    var callDataList: MutableList<CallData>? = null
    var mode = 1
    fun createViewModel(): CareAccountViewModel {
        return ViewModelProviders.get(this, CareAccountViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val statusBarUtils = StatusBarUtils
        statusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        val token = AppPrefs.getToken2()
        // A missing token is sent as an empty string rather than skipping the request; the result
        // arrives through callListLiveData, observed below.
        createViewModel().run { launch({ getCallList(token ?: "") }) }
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
        mBinding?.codeBtn?.setDuration(60)
        // A code request sends the SMS code to the phone typed in; the reply goes to resultLiveData.
        mBinding?.codeBtn?.setVerificationCodeListener {
            // The phone text is read when the code is requested, not when the screen opens, so the
            // number typed last is the one used.
            createViewModel().run { launch({ verifyCode(binding.etPhone.text.toString()) }) }
        }
        // Inside run, this is the view model, so the activity is named with a label wherever it
        // must be the owner or observer argument.
        createViewModel().run {
            // The call list fills the spinner (UiEventObserver of the activity), the code request's
            // reply is toasted (UiEventObserver of the view model), and the binding's reply closes
            // the screen on success (ActionObserver).
            this.callListLiveData.observe(
                this@CareAccountActivity,
                UiEventObserver(this@CareAccountActivity)
            )
            this.resultLiveData.observe(
                this@CareAccountActivity,
                UiEventObserver(this)
            )
            this.apiResultLiveData.observe(
                this@CareAccountActivity,
                ActionObserver(this, this@CareAccountActivity)
            )
        }
    }

    override fun createBinding(): ActivityCareAccountBinding {
        return ActivityCareAccountBinding.inflate(layoutInflater)
    }
}
