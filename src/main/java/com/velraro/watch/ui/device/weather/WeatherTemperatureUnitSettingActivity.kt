/*
 * Lets the user pick Celsius or Fahrenheit for weather. initView paints the two unit buttons from
 * the stored preference, then attaches one listener type to the back control and to each unit
 * button. refreshUnitButtons is the only place that maps the preference to button colors and
 * backgrounds. createBinding builds the binding by hand and fails with the name of the first
 * absent view.
 */
package com.velraro.watch.ui.device.weather

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import app.ble.BleDeviceConnection
import com.velraro.app.hwear.R
import com.velraro.watch.App
import app.binding.ActivityWeatherTemperatureUnitSettingBinding
import app.util.AppPrefs
import app.util.StatusBarUtils
import app.weather.TemperatureUnitClickListener

class WeatherTemperatureUnitSettingActivity : BaseActivity<ViewBinding>() {



    /**
     * Taken from the application instance when the activity object is constructed, not in
     * initView.
     */
    @JvmField var bleManager: BleDeviceConnection = App.getInstance().bleConnectHelper

    /**
     * Codes 0, 1 and 2 passed to TemperatureUnitClickListener mark the back control, the Celsius
     * button and the Fahrenheit button.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        // Painted before the listeners are attached, so the buttons already show the stored choice
        // when clicks become possible.
        refreshUnitButtons()
        (binding as ActivityWeatherTemperatureUnitSettingBinding).flBack.setOnClickListener(TemperatureUnitClickListener(this, 0))
        (binding as ActivityWeatherTemperatureUnitSettingBinding).tvCelsius.setOnClickListener(TemperatureUnitClickListener(this, 1))
        (binding as ActivityWeatherTemperatureUnitSettingBinding).tvFahrenheit.setOnClickListener(TemperatureUnitClickListener(this, 2))
    }

    /**
     * Reads the preference each time it runs, so calling it again after the stored unit changes
     * repaints both buttons. Unit 0 gives Celsius white text on the left rounded shape and leaves
     * Fahrenheit blue on a transparent background. Any nonzero value, for example 1, swaps the two
     * and puts Fahrenheit on the right rounded shape.
     */
    fun refreshUnitButtons() {
        val unit = AppPrefs.weatherTemperatureUnit
        (binding as ActivityWeatherTemperatureUnitSettingBinding).tvCelsius
            .setTextColor(resources.getColor(if (unit == 0) R.color.white else R.color.color_3581ED))
        (binding as ActivityWeatherTemperatureUnitSettingBinding).tvCelsius
            .setBackgroundResource(if (unit == 0) R.drawable.shape_f96623_left_r8 else R.color.transp)
        (binding as ActivityWeatherTemperatureUnitSettingBinding).tvFahrenheit
            .setTextColor(resources.getColor(if (unit == 0) R.color.color_3581ED else R.color.white))
        (binding as ActivityWeatherTemperatureUnitSettingBinding).tvFahrenheit
            .setBackgroundResource(if (unit == 0) R.color.transp else R.drawable.shape_f96623_right_r8)
    }

    /**
     * Same fixed-order lookup as the settings screen: id tracks the view being looked up. If only
     * tv_fahrenheit is absent, for example, the exception below names tv_fahrenheit. The root is
     * expected to be a LinearLayout.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_weather_temperature_unit_setting, null, false)
        var id = R.id.category_tv
        val categoryTv = ViewBindings.findChildViewById<TextView>(view, R.id.category_tv)
        if (categoryTv != null) {
            id = R.id.fl_back
            val flBack = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_back)
            if (flBack != null) {
                id = R.id.ll_temperature
                val llTemperature = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_temperature)
                if (llTemperature != null) {
                    id = R.id.llToChange
                    val llToChange = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llToChange)
                    if (llToChange != null) {
                        id = R.id.title_view
                        val titleView = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title_view)
                        if (titleView != null) {
                            id = R.id.tv_celsius
                            val tvCelsius = ViewBindings.findChildViewById<TextView>(view, R.id.tv_celsius)
                            if (tvCelsius != null) {
                                id = R.id.tv_fahrenheit
                                val tvFahrenheit = ViewBindings.findChildViewById<TextView>(view, R.id.tv_fahrenheit)
                                if (tvFahrenheit != null) {
                                    return ActivityWeatherTemperatureUnitSettingBinding(
                                        view as LinearLayout, categoryTv, flBack, llTemperature,
                                        llToChange, titleView, tvCelsius, tvFahrenheit
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the integer id becomes a readable resource
        // name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


}
