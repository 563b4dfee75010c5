/*
 * Shows the weather settings screen, with a back control, a switch and a temperature unit row,
 * each wired to a listener in initView. initView also subscribes to the view model's weather
 * config and then starts the loader through the view model. onResume refreshes the unit label from
 * stored preferences. createBinding builds the view binding by hand and fails with the name of the
 * first absent view.
 */
package com.velraro.watch.ui.device.weather

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import base.BaseVmActivity
import base.launch
import com.velraro.app.hwear.R
import com.velraro.watch.model.db.config.WeatherConfig
import app.observe.UiEventObserver
import app.binding.ActivityWeatherSettingBinding
import app.adapter2.ConfigCheckedListener
import app.util.AppPrefs
import app.util.StatusBarUtils
import app.stats.ViewModelProviders as ViewModelUtils
import app.weather.WeatherConfigLoader
import app.weather.WeatherSettingClickListener
import app.weather.WeatherSettingViewModel

class WeatherSettingActivity : BaseVmActivity<ViewBinding>() {

    lateinit var weatherConfig: WeatherConfig

    /**
     * The same listener type is built with 0 for the back control and 1 for the unit row, and that
     * number is the only difference between the two.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        (binding as ActivityWeatherSettingBinding).flBack.setOnClickListener(WeatherSettingClickListener(this, 0))
        (binding as ActivityWeatherSettingBinding).commonSwitch.setOnCheckedChangeListener(ConfigCheckedListener(this))
        (binding as ActivityWeatherSettingBinding).rlTemperatureUnit.setOnClickListener(WeatherSettingClickListener(this, 1))
        // The observer is registered before the load is launched below, so it is attached by the
        // time the loader starts.
        ViewModelUtils.get(this, WeatherSettingViewModel::class.java).weatherConfig.observe(this, UiEventObserver(this))
        val viewModel: WeatherSettingViewModel =
            ViewModelUtils.get(this, WeatherSettingViewModel::class.java)
        // The load runs through the view model's launch, not on
        // this method's stack.
        viewModel.launch({ WeatherConfigLoader(viewModel).load() })
    }
    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once in initView, so a unit changed while this
        // screen was in the background shows on return. Only a stored value of 1 gives ℉; 0 or any
        // other value gives ℃.
        if (AppPrefs.weatherTemperatureUnit == 1){
            (binding as ActivityWeatherSettingBinding).tvTemperatureUnit.text = "℉"
        }else{
            (binding as ActivityWeatherSettingBinding).tvTemperatureUnit.text = "℃"
        }
    }

    /**
     * Looks up each required child in a fixed order. id always holds the id of the lookup in
     * progress, so when a lookup returns null the nesting falls through with id naming the first
     * missing view.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_weather_setting, null, false)
        var id = R.id.category_tv
        val categoryTv = ViewBindings.findChildViewById<TextView>(view, R.id.category_tv)
        if (categoryTv != null) {
            id = R.id.common_switch
            val commonSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.common_switch)
            if (commonSwitch != null) {
                id = R.id.fl_back
                val flBack = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_back)
                if (flBack != null) {
                    id = R.id.ivArrowRight
                    val ivArrowRight = ViewBindings.findChildViewById<ImageView>(view, R.id.ivArrowRight)
                    if (ivArrowRight != null) {
                        id = R.id.rl_temperature_unit
                        val rlTemperatureUnit =
                            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_temperature_unit)
                        if (rlTemperatureUnit != null) {
                            id = R.id.title_view
                            val titleView = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title_view)
                            if (titleView != null) {
                                id = R.id.tvTemperatureUnit
                                val tvTemperatureUnit =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.tvTemperatureUnit)
                                if (tvTemperatureUnit != null) {
                                    // The root is cast to LinearLayout, so a layout whose root is
                                    // another type fails here with a ClassCastException rather
                                    // than with the missing-view message.
                                    return ActivityWeatherSettingBinding(
                                        view as LinearLayout, categoryTv, commonSwitch, flBack,
                                        ivArrowRight, rlTemperatureUnit, titleView, tvTemperatureUnit
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if category_tv is found but common_switch is not, id is still
        // R.id.common_switch here. getResourceName then turns it into its full package:type/name
        // form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
