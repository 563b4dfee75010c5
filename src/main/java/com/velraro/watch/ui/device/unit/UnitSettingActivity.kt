/*
 * Shows the stored length and temperature unit choices and wires the back view and the two unit
 * rows to UnitSettingClickListener with indices 0, 1 and 2. initView builds two label lists, then
 * showLengthUnit and showTemperatureUnit read AppPrefs to set the row texts. The class is declared
 * over plain ViewBinding, yet every view access casts getBinding() to UnitSettingBinding, which
 * createBinding supplies.
 */
package com.velraro.watch.ui.device.unit

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.UnitSettingBinding
import app.device.unit.UnitSettingClickListener
import app.util.AppPrefs
import androidx.viewbinding.ViewBindings as ViewUtils
import base.BaseActivity
import com.velraro.app.hwear.R
import androidx.viewbinding.ViewBinding

class UnitSettingActivity : BaseActivity<ViewBinding>() {
    companion object {
        /**
         * Stored pref value for the first option of each unit. The when branches compare against
         * it alongside the literal 1.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Positions match the stored pref codes: position 0 holds the str_unit_metric text shown for
     * value 0, and position 1 holds the str_unit_english text shown for value 1.
     */
    val unitLabels = mutableListOf<String>()
    /**
     * Same layout for temperature: position 0 pairs with stored value 0, and position 1 with
     * stored value 1.
     */
    val temperatureLabels = mutableListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        // Cleared first so that a repeat initView call rebuilds the two entries instead of
        // appending more.
        unitLabels.clear()
        val lengthUnitMetricStr =
            getResources().getString(R.string.str_unit_metric)
        unitLabels.add(lengthUnitMetricStr)
        val lengthUnitEnglishStr =
            getResources().getString(R.string.str_unit_english)
        unitLabels.add(lengthUnitEnglishStr)

        temperatureLabels.clear()
        val temperatureUnitSheshiduStr =
            getResources().getString(R.string.str_temperature_unit_sheshidu)
        temperatureLabels.add(temperatureUnitSheshiduStr)
        val temperatureUnitHuashiduStr =
            getResources().getString(R.string.str_temperature_unit_huashidu)
        temperatureLabels.add(temperatureUnitHuashiduStr)

        // Called before the listeners are set, so both rows already show the saved values when
        // first displayed.
        showLengthUnit()
        showTemperatureUnit()

        (getBinding() as UnitSettingBinding).flBack.setOnClickListener(UnitSettingClickListener(this, 0))
        (getBinding() as UnitSettingBinding).rlMetricEnglishUnit.setOnClickListener(UnitSettingClickListener(this, 1))
        (getBinding() as UnitSettingBinding).rlTemperatureUnit.setOnClickListener(UnitSettingClickListener(this, 2))
    }

    /**
     * 显示长度单位
     */
    fun showLengthUnit() {
        // Read fresh on each call, so calling again after the pref changes refreshes the row.
        // Values other than 0 and 1 match no branch and leave the text as it was.
        val lengthUnit = AppPrefs.metricEnglishUnit
        when (lengthUnit) {
            DEFAULT_VALUE -> {
                (getBinding() as UnitSettingBinding).tvMetricEnglishUnit.setText(
                    getResources().getString(
                        R.string.str_unit_metric
                    )
                )
            }
            1 -> {
                (getBinding() as UnitSettingBinding).tvMetricEnglishUnit.setText(
                    getResources().getString(
                        R.string.str_unit_english
                    )
                )
            }
        }
    }

    /**
     * 显示温度单位
     */
    fun showTemperatureUnit() {
        // Same mapping as the length row: 0 shows the str_temperature_unit_sheshidu string, 1
        // shows str_temperature_unit_huashidu, and any other value changes nothing.
        val temperatureUnit = AppPrefs.temperatureUnit
        when (temperatureUnit) {
            DEFAULT_VALUE -> {
                (getBinding() as UnitSettingBinding).tvTemperatureUnit.setText(
                    getResources().getString(
                        R.string.str_temperature_unit_sheshidu
                    )
                )
            }
            1 -> {
                (getBinding() as UnitSettingBinding).tvTemperatureUnit.setText(
                    getResources().getString(
                        R.string.str_temperature_unit_huashidu
                    )
                )
            }
        }
    }

    /**
     * 绑定布局控件，缺少任一控件时抛出异常
     */
    override fun createBinding(): ViewBinding {
        // Uses the same missing-view scheme: id records the lookup in progress, a null result
        // leaves run, and the final throw names that id's resource. A fully successful pass
        // returns from createBinding inside run.
        val view = getLayoutInflater().inflate(R.layout.activity_unit_setting, null, false)
        // 记录当前查找的控件 id，用于报告缺失的控件
        var id = R.id.fl_back
        run {
            val flBack = ViewUtils.findChildViewById(view, R.id.fl_back) as FrameLayout? ?: return@run
            id = R.id.iv_metric_english_unit_arrow
            val ivMetricEnglishUnitArrow =
                ViewUtils.findChildViewById(view, R.id.iv_metric_english_unit_arrow) as ImageView? ?: return@run
            id = R.id.iv_temperature_unit_arrow
            val ivTemperatureUnitArrow =
                ViewUtils.findChildViewById(view, R.id.iv_temperature_unit_arrow) as ImageView? ?: return@run
            id = R.id.rl_metric_english_unit
            val rlMetricEnglishUnit =
                ViewUtils.findChildViewById(view, R.id.rl_metric_english_unit) as RelativeLayout? ?: return@run
            id = R.id.rl_temperature_unit
            val rlTemperatureUnit =
                ViewUtils.findChildViewById(view, R.id.rl_temperature_unit) as RelativeLayout? ?: return@run
            id = R.id.title_view
            val titleView = ViewUtils.findChildViewById(view, R.id.title_view) as RelativeLayout? ?: return@run
            id = R.id.tv_metric_english_unit
            val tvMetricEnglishUnit =
                ViewUtils.findChildViewById(view, R.id.tv_metric_english_unit) as TextView? ?: return@run
            id = R.id.tv_temperature_unit
            val tvTemperatureUnit =
                ViewUtils.findChildViewById(view, R.id.tv_temperature_unit) as TextView? ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewUtils.findChildViewById(view, R.id.tv_title) as TextView? ?: return@run
            // Argument order must follow the UnitSettingBinding constructor, and the root cast
            // requires the layout's root to be a LinearLayout.
            return UnitSettingBinding(
                view as LinearLayout, flBack, ivMetricEnglishUnitArrow, ivTemperatureUnitArrow,
                rlMetricEnglishUnit, rlTemperatureUnit, titleView, tvMetricEnglishUnit, tvTemperatureUnit, tvTitle
            )
        }
        // Only reached after a failed lookup. For example, a layout lacking tv_title leaves id
        // equal to R.id.tv_title, and getResourceName turns it into the full package:type/name
        // string for the message.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
