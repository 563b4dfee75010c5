/*
 * Entry screen that sends the user to the agreement prompt, the login screen or a token check
 * through SplashViewModel. initView connects the view model's action and UI events to observers.
 * It then hands off to AskAgreementActivity when privacy has not been accepted. Otherwise it
 * compares today's splash ad count with AppPrefs.splashAdMax and calls jumpToNext once the limit
 * is reached. onStop sets forceGoMain, so the next onResume goes on with jumpToNext.
 */
package com.velraro.watch.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import app.splash.SplashViewModel
import app.binding.WelcomeBinding
import app.care.ActionObserver
import app.main.ConcatLogUtils
import app.observe.DelayedRunnable
import app.observe.UiEventObserver
import app.splash.LoadTokenBlock
import app.splash.LoadTokenError
import app.stats.ViewModelProviders as ViewModelHelper
import app.util.AppPrefs
import app.util.LogUtils
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.velraro.app.hwear.R
import com.velraro.watch.ui.login.LoginActivity
import com.velraro.watch.ui.welcome.agreement.AskAgreementActivity
import java.text.SimpleDateFormat

class WelcomeActivity : BaseVmActivity<ViewBinding>() {

    private var forceGoMain = false

    private val handler = Handler()

    private var goMainRunnable: Runnable = DelayedRunnable(this)

    /**
     * Uses the same lookup order as the other splash, iv_app and then splash_container, with
     * missingId naming the first missing view.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_welcome, null, false)
        var missingId = R.id.iv_app
        val ivApp = view.findViewById<ImageView>(R.id.iv_app)
        if (ivApp != null) {
            missingId = R.id.splash_container
            val splashContainer = view.findViewById<RelativeLayout>(R.id.splash_container)
            if (splashContainer != null) {
                return WelcomeBinding(
                    view as RelativeLayout,
                    ivApp,
                    splashContainer,
                    1
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucentStatus(this)
        // Both observers are attached before the branch below, which may call jumpToNext and start
        // the view model's work straight away.
        val viewModel = ViewModelHelper.getViewModel(this, SplashViewModel::class.java)
        viewModel.actionEvent.observe(this, ActionObserver(this, viewModel))
        viewModel.uiEvent.observe(this, UiEventObserver(this))
        if (!AppPrefs.isPrivacy()) {
            //判断是否已经弹过协议窗口,是则默认为已同意
            startActivity(Intent(this, AskAgreementActivity::class.java))
            finish()
        } else {
            //服务条款已点击
            val splashAdMax = AppPrefs.splashAdMax
            // The counter key carries the current date in the default time zone, so each calendar
            // day reads a fresh key, and a missing key gives 0. Example: with splashAdMax at 3, a
            // stored count of 3 moves on at once, while a count of 1 leaves the splash showing.
            val understandTime = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
            val dailyCurNumStr = AppPrefs.readInt("KEY_SPLASH_AD_$understandTime", 0)
            ConcatLogUtils.logConcat("splashAd--> maxNum=", splashAdMax, ",curNum=", dailyCurNumStr)
            if (dailyCurNumStr >= splashAdMax) {
                jumpToNext()
            }
        }
    }

    fun goLogin() {
        startActivity(Intent(this@WelcomeActivity, LoginActivity::class.java))
        finish()
    }

    fun jumpToNext() {
        // A null token becomes an empty string, so both null and empty send the user to login. Any
        // other token is passed to LoadTokenBlock, with LoadTokenError supplied for the failure
        // path.
        val token = AppPrefs.getToken2() ?: ""
        LogUtils.log("readyJump-->token=$token")
        if (TextUtils.isEmpty(token)) {
            goLogin()
        } else {
            val viewModel = ViewModelHelper.getViewModel(this, SplashViewModel::class.java)
            viewModel.launch(
                LoadTokenBlock(viewModel, token),
                LoadTokenError(viewModel)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.log( "onDestroy")
        handler.removeCallbacks(goMainRunnable)
    }

    override fun onResume() {
        LogUtils.log("onResume-->mForceGoMain=$forceGoMain")
        if (forceGoMain) {
            jumpToNext()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        LogUtils.log("onStop")
        forceGoMain = true
    }
}
