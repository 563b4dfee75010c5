/*
 * Handheld environment temperature screen. It shows the last saved reading from AppPrefs, in
 * Fahrenheit when the unit setting is 1, and posts a BleSyncRunnable with an
 * EnvTemperatureCallback on the connection's push handler. A 60 second CountDownTimer shows the
 * remaining seconds and sends sendCommandOne(measureType) on every fifth tick. When the timer
 * finishes or the screen is destroyed, pushDataA(measureType, 0) is sent if the watch is
 * connected.
 */
package com.velraro.watch.ui.home.envtemperature

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.velraro.app.hwear.R
import com.velraro.watch.App
import app.ble.BleDeviceConnection
import app.ble.BleSyncRunnable
import app.binding.EnvTemperatureBinding
import app.envtemperature.listener.EnvTemperatureCallback
import app.envtemperature.listener.EnvTemperatureClickListener
import app.util.AppPrefs
import app.util.StatusBarUtils
import base.BaseVmActivity
import pl.droidsonroids.gif.GifImageView
import java.util.Locale
import androidx.viewbinding.ViewBindings as d_2

/**
 * The type argument is the plain ViewBinding, so each use casts binding to the
 * EnvTemperatureBinding that createBinding returns.
 */
class EnvTemperatureActivity : BaseVmActivity<androidx.viewbinding.ViewBinding>() {

    /**
     * The same measure type goes to sendCommandOne and pushDataA; initView passes the literal 4 to
     * BleSyncRunnable as well.
     */
    @JvmField val measureType: Int = 4

    /**
     * Ticks since the last command; reset to 0 each time it reaches 5.
     */
    private var tickCount = 0
    /**
     * 60000 ms in steps of 1000 ms gives about 60 ticks, so the command goes out roughly every 5
     * seconds.
     */
    @JvmField val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, e.g. 59500 ms shows as 59.
            val secondsRemaining = (millisUntilFinished / 1000).toInt()
            // Pre-increment makes the fifth tick send, then the count starts over: ticks 5, 10, 15
            // and so on.
            if (++tickCount == 5) {
                tickCount = 0
                healthManager.sendCommandOne(measureType)
            }

            // The label is joined with no separators, as remain + seconds + second.
            val remain = getString(R.string.remain)
            val second = getString(R.string.second)

            (binding as EnvTemperatureBinding).countDownTime.text = "$remain$secondsRemaining$second"
        }

        // Restores the idle screen: start label, rest time text and hidden animation.
        override fun onFinish() {
            (binding as EnvTemperatureBinding).btnStartHandleTest.text = getString(R.string.start_handle_test)
            (binding as EnvTemperatureBinding).countDownTime.text = getString(R.string.rest_time)
            (binding as EnvTemperatureBinding).ivAnimation.visibility = View.INVISIBLE

            // Checks the connection first so nothing is sent to a disconnected watch.
            if (healthManager.isConnected) {
                healthManager.pushDataA(measureType, 0)

            }

        }
    }


    /**
     * Declared after countDownTimer, but the timer reads it only inside its callbacks, which run
     * after construction has set it.
     */
    @JvmField var healthManager: BleDeviceConnection = App.getInstance().bleConnectHelper


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        (binding as EnvTemperatureBinding).tvUnit.text = if (AppPrefs.getTemperatureUnit2() == 1) "℉" else "℃"
        // The stored value is in tenths of a degree, e.g. 253 is 25.3.
        val data = AppPrefs.getHandleEnvTemperature2()
        // Locale.ENGLISH keeps '.' as the decimal mark, so toFloat can parse the text on any
        // device locale: 253 becomes "25.3", then 25.3f.
        val aDefaultEnvTem = String.format(Locale.ENGLISH, "%.1f", data / 10f).toFloat()

        (binding as EnvTemperatureBinding).handleTestResult.text =  (if (AppPrefs.getTemperatureUnit2() == 1) {
            (Math.round((aDefaultEnvTem * 9 / 5 + 32) * 10) / 10.0).toString().toFloat()
        } else {
            // For Fahrenheit, 25.3 becomes 25.3 * 9 / 5 + 32 = 77.54, then 775.4 rounds to 775,
            // which is 77.5.
            aDefaultEnvTem
        }).toString()

        (binding as EnvTemperatureBinding).backIv.setOnClickListener(EnvTemperatureClickListener(this, 0))

        // Posted on the push handler, so the sync runs on that handler's thread, not inline here.
        healthManager.pushHandler.post(
            BleSyncRunnable(healthManager, EnvTemperatureCallback(this), 4)
        )

        (binding as EnvTemperatureBinding).btnStartHandleTest.setOnClickListener(
            EnvTemperatureClickListener(
                this, 1
            )
        )

    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from touching views or sending commands after the screen
        // is gone.
        this.countDownTimer.cancel()

        // Sends the same pushDataA(measureType, 0) as onFinish, for when the screen closes
        // mid-countdown.
        if (healthManager.isConnected) {
            healthManager.pushDataA(measureType, 0)
        }

    }

    // Inflates the layout and binds its required views, failing on the first missing one.
    override fun createBinding(): androidx.viewbinding.ViewBinding {
        // Inflated without a parent; the activity attaches the root itself.
        val view = layoutInflater.inflate(R.layout.activity_env_temperature, null, false)
        // Holds the id being looked up, so the exception can name the first missing view.
        var id = R.id.back_iv
        val backIv = d_2.findChildViewById(view, R.id.back_iv) as ImageView?
        if (backIv != null) {
            id = R.id.btn_start_handle_test
            val btnStartHandleTest = d_2.findChildViewById(view, R.id.btn_start_handle_test) as TextView?
            if (btnStartHandleTest != null) {
                id = R.id.category_tv
                val categoryTv = d_2.findChildViewById(view, R.id.category_tv) as TextView?
                if (categoryTv != null) {
                    id = R.id.count_down_time
                    val countDownTime = d_2.findChildViewById(view, R.id.count_down_time) as TextView?
                    if (countDownTime != null) {
                        id = R.id.handle_test_result
                        val handleTestResult = d_2.findChildViewById(view, R.id.handle_test_result) as TextView?
                        if (handleTestResult != null) {
                            id = R.id.iv_animation
                            val ivAnimation = d_2.findChildViewById(view, R.id.iv_animation) as GifImageView?
                            if (ivAnimation != null) {
                                id = R.id.title_view
                                val titleView = d_2.findChildViewById(view, R.id.title_view) as RelativeLayout?
                                if (titleView != null) {
                                    id = R.id.tv_unit
                                    val tvUnit = d_2.findChildViewById(view, R.id.tv_unit) as TextView?
                                    if (tvUnit != null) {
                                        // All eight views exist; the root must be a
                                        // NestedScrollView or the cast throws.
                                        return EnvTemperatureBinding(
                                            view as NestedScrollView, backIv, btnStartHandleTest,
                                            categoryTv, countDownTime, handleTestResult, ivAnimation,
                                            titleView, tvUnit
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; id then names that view, e.g. R.id.tv_unit if only the
        // last view is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
