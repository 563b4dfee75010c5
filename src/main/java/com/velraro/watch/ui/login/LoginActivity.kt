/*
 * Runs the login screen with a phone field, a verification code button, login and guest login
 * buttons and two text links. The code button is enabled only while the phone text fully matches
 * the number pattern. The two links and both login buttons go to LoginClickListener with codes 0
 * to 3. LoginViewModel's results feed LoginObserver for login and guest login, told apart by 0 and
 * 1, and UiEventObserver for the base result and guest state. A delayed task is posted 800 ms
 * after each resume and removed in onDestroy.
 */
package com.velraro.watch.ui.login

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import app.binding.ActivityLoginBinding
import app.dialog.WaitDialog
import app.observe.DelayedRunnable
import app.observe.UiEventObserver
import app.observe.VerificationListener
import app.onboarding.LoginClickListener
import app.onboarding.LoginObserver
import app.onboarding.LoginViewModel
import app.stats.ViewModelProviders
import app.util.StatusBarUtils
import base.BaseVmActivity
import androidx.viewbinding.ViewBindings
import com.velraro.app.hwear.R
import com.velraro.watch.view.VerificationCodeButton
import androidx.viewbinding.ViewBinding
import java.util.regex.Pattern

/**
 * 登陆页
 */
class LoginActivity : BaseVmActivity<ActivityLoginBinding>() {

    /**
     * Waiting dialog built in initView, whose message is the logining string; it stays null until
     * then.
     */
    @JvmField
    var loadingDialog: WaitDialog? = null

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity.
     */
    var handler = Handler()

    /**
     * A single runnable instance, so removeCallbacks in onDestroy drops every pending post of it.
     */
    val delayedRunnable = DelayedRunnable(this@LoginActivity)

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this@LoginActivity, resources.getColor(R.color.cl_bg))
        // getMessage is overridden in an anonymous subclass so the dialog text comes from this
        // activity's resources.
        loadingDialog = object : WaitDialog(this@LoginActivity) {
            override fun getMessage(): String {
                return this@LoginActivity.getString(R.string.logining)
            }
        }
        //服务协议
        binding.tvUserService.setOnClickListener(LoginClickListener(this@LoginActivity, 0))
        //隐私政策
        binding.tvPriv.setOnClickListener(LoginClickListener(this@LoginActivity, 1))
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on each edit. Empty text disables the code button; otherwise it is enabled only
            // on a full match, so "13000000000" enables it while "12000000000" or a 10-digit entry
            // does not.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phone = s.toString()
                // The number must be 11 characters: a 1, then one character from the class, then 9
                // digits.
                val pattern = Pattern.compile("^[1][3456789][0-9]{9}$")
                binding.codeButton.isEnabled = if (TextUtils.isEmpty(phone)) false else pattern.matcher(phone).matches()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The code button is given a duration of 60 and a VerificationListener that holds this
        // activity.
        binding.codeButton.setDuration(60L)
        binding.codeButton.setVerificationCodeListener(VerificationListener(this@LoginActivity))
        // Codes 2 and 3 select login and guest login in LoginClickListener, after 0 and 1 for the
        // two text links.
        binding.btnLogin.setOnClickListener(LoginClickListener(this@LoginActivity, 2))
        binding.btnTouristLogin.setOnClickListener(LoginClickListener(this@LoginActivity, 3))

        // baseResult's observer gets the view model while touristState's gets this activity; the
        // two LoginObserver instances differ only in the last code, 0 for loginResult and 1 for
        // touristResult.
        val viewModel = getViewModel()
        viewModel.baseResult.observe(this@LoginActivity, UiEventObserver(viewModel))
        viewModel.loginResult.observe(this@LoginActivity, LoginObserver(viewModel, this@LoginActivity, 0))
        viewModel.touristResult.observe(this@LoginActivity, LoginObserver(viewModel, this@LoginActivity, 1))
        viewModel.touristState.observe(this@LoginActivity, UiEventObserver(this@LoginActivity))
    }

    /**
     * Fetches LoginViewModel through ViewModelProviders with this activity as owner; initView
     * calls it once to attach all observers.
     */
    fun getViewModel(): LoginViewModel {
        return ViewModelProviders.get(this@LoginActivity, LoginViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the runnable here stops a post queued in onResume from running after the
        // activity is destroyed.
        handler.removeCallbacks(delayedRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Each resume queues delayedRunnable again after 800 ms; posts still pending are removed
        // only in onDestroy.
        handler.postDelayed(delayedRunnable, 800L)
    }

    // Binds the layout's views; fails with the id of the first missing one
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)
        var id = R.id.brand
        val brand = ViewBindings.findChildViewById(view, R.id.brand) as TextView?
        if (brand != null) {
            id = R.id.btn_login
            val btnLogin = ViewBindings.findChildViewById(view, R.id.btn_login) as Button?
            if (btnLogin != null) {
                id = R.id.btn_tourist_login
                val btnTouristLogin = ViewBindings.findChildViewById(view, R.id.btn_tourist_login) as Button?
                if (btnTouristLogin != null) {
                    id = R.id.checkbox
                    val checkbox = ViewBindings.findChildViewById(view, R.id.checkbox) as CheckBox?
                    if (checkbox != null) {
                        id = R.id.code_btn
                        val codeBtn = ViewBindings.findChildViewById(view, R.id.code_btn) as VerificationCodeButton?
                        if (codeBtn != null) {
                            id = R.id.et_code
                            val etCode = ViewBindings.findChildViewById(view, R.id.et_code) as EditText?
                            if (etCode != null) {
                                id = R.id.et_phone
                                val etPhone = ViewBindings.findChildViewById(view, R.id.et_phone) as EditText?
                                if (etPhone != null) {
                                    id = R.id.line1
                                    val line1 = ViewBindings.findChildViewById<View>(view, R.id.line1)
                                    if (line1 != null) {
                                        id = R.id.line2
                                        val line2 = ViewBindings.findChildViewById<View>(view, R.id.line2)
                                        if (line2 != null) {
                                            id = R.id.logo
                                            val logo = ViewBindings.findChildViewById(view, R.id.logo) as ImageView?
                                            if (logo != null) {
                                                id = R.id.plus_86
                                                val plus86 = ViewBindings.findChildViewById(view, R.id.plus_86) as TextView?
                                                if (plus86 != null) {
                                                    id = R.id.progress
                                                    val progress = ViewBindings.findChildViewById(view, R.id.progress) as ProgressBar?
                                                    if (progress != null) {
                                                        id = R.id.textView
                                                        val textView = ViewBindings.findChildViewById(view, R.id.textView) as TextView?
                                                        if (textView != null) {
                                                            id = R.id.tv_and
                                                            val tvAnd = ViewBindings.findChildViewById(view, R.id.tv_and) as TextView?
                                                            if (tvAnd != null) {
                                                                id = R.id.tv_priv
                                                                val tvPriv = ViewBindings.findChildViewById(view, R.id.tv_priv) as TextView?
                                                                if (tvPriv != null) {
                                                                    id = R.id.tv_user_service
                                                                    val tvUserService = ViewBindings.findChildViewById(view,
                                                                        R.id.tv_user_service) as TextView?
                                                                    if (tvUserService != null) {
                                                                        // The root is cast to ScrollView, so the layout's
                                                                        // root must be one; line1 and line2 go into the
                                                                        // binding as plain Views.
                                                                        return ActivityLoginBinding(view as ScrollView, brand,
                                                                            btnLogin, btnTouristLogin, checkbox, codeBtn, etCode,
                                                                            etPhone, line1, line2, logo, plus86, progress,
                                                                            textView, tvAnd, tvPriv, tvUserService)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the view whose lookup returned null, and getResourceName turns it into the
        // readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
