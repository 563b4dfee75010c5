/*
 * Shows a splash layout with a translucent status bar and closes itself the first time it is
 * resumed after having been stopped. onStop sets forceGoMain and onResume checks it, so the first
 * resume keeps the screen up while any later return to the foreground calls finish(). onDestroy
 * removes goMainRunnable from the handler's queue.
 */
package com.velraro.watch.ui.welcome

import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import app.binding.WelcomeBinding
import app.observe.DelayedRunnable
import app.util.LogUtils
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R

class BackToFrontSplashActivity : BaseActivity<ViewBinding>() {

    private var forceGoMain = false

    private val handler = Handler()

    private var goMainRunnable: Runnable = DelayedRunnable(this)

    /**
     * Looks up iv_app first and then splash_container. missingId always holds the ID of the lookup
     * being tried, so the exception names the first view that is absent. The layout root must be a
     * RelativeLayout, or the cast throws.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_back_to_front_splash, null, false)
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
                    0
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucentStatus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.log( "onDestroy")
        handler.removeCallbacks(goMainRunnable)
    }

    override fun onResume() {
        LogUtils.log("onResume-->mForceGoMain=$forceGoMain")
        if (forceGoMain) {
            finish()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        LogUtils.log("onStop")
        forceGoMain = true
    }
}
