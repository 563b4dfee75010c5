package com.velraro.watch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ble.BleDeviceConnection
import base.BaseViewModel
import com.velraro.watch.ui.welcome.BackToFrontSplashActivity

class App : Application() {

    /** The one BLE connection of the app, made on first use. */
    @get:JvmName("bleConnectHelper")
    val bleConnectHelper: BleDeviceConnection by lazy { BleDeviceConnection(this) }

    fun getBleConnectHelper(): BleDeviceConnection = bleConnectHelper

    /** App-wide view model for state that outlives any one screen. */
    val appViewModel: BaseViewModel by lazy { BaseViewModel(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        registerActivityLifecycleCallbacks(ForegroundWatcher())
    }

    /**
     * Counts started activities. When the count returns from 0 after the app was stopped (not on
     * the first launch), the back-to-front splash is shown over the returning activity.
     */
    private class ForegroundWatcher : ActivityLifecycleCallbacks {
        private var started = 0
        private var wentToBackground = false

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0 && wentToBackground && activity !is BackToFrontSplashActivity) {
                activity.startActivity(Intent(activity, BackToFrontSplashActivity::class.java))
            }
            wentToBackground = false
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0 && !activity.isChangingConfigurations) wentToBackground = true
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: App
            private set

        @JvmStatic
        fun getInstance(): App = instance

        /** Application context; a static field for Java callers. */
        @get:JvmName("appContext")
        lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context = appContext

        val context: Context get() = appContext
    }
}
