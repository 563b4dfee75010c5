/*
 * Lets the user pick a metric/English unit and a temperature unit from two spinners, then leave
 * through skip or next. Each time initView runs, it stores DEFAULT_INDEX in both AppPrefs entries
 * and reads them back as the spinner selections, so both spinners open on position 0 whatever was
 * saved before. Selection changes go to UnitSpinnerListener and TemperatureSpinnerListener. Both
 * buttons share UnitPreferenceClickListener, told apart by mode 0 for skip and 1 for next.
 * createBinding builds the UnitPreferenceSettingBinding that initView casts binding to.
 */
package com.velraro.watch.ui.login

import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.UnitPreferenceSettingBinding
import app.onboarding.TemperatureSpinnerListener
import app.onboarding.UnitPreferenceClickListener
import app.onboarding.UnitSpinnerListener
import app.util.AppPrefs
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * Extends BaseActivity rather than BaseVmActivity and, unlike the other setting screens here,
 * observes no view model.
 */
class UnitPreferenceSettingActivity : BaseActivity<ViewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))


        // Overwrites any earlier choice with 0 before the spinners are set, so reopening this
        // screen resets both units; a stored 0 also makes
        // SexSettingActivity.navigateToHeightSetting pick HeightSettingActivity.
        AppPrefs.setMetricEnglishUnit2(DEFAULT_INDEX)
        AppPrefs.setTemperatureUnit2(DEFAULT_INDEX)

        (binding as UnitPreferenceSettingBinding).metricSpinner.setSelection(AppPrefs.getMetricEnglishUnit2())
        (binding as UnitPreferenceSettingBinding).temperatureSpinner.setSelection(AppPrefs.getTemperatureUnit2())

        (binding as UnitPreferenceSettingBinding).metricSpinner.onItemSelectedListener = UnitSpinnerListener()

        (binding as UnitPreferenceSettingBinding).temperatureSpinner.onItemSelectedListener =
            TemperatureSpinnerListener()
        (binding as UnitPreferenceSettingBinding).skipButton.setOnClickListener(
            UnitPreferenceClickListener(
                this,
                0
            )
        )
        (binding as UnitPreferenceSettingBinding).nextButton.setOnClickListener(
            UnitPreferenceClickListener(
                this,
                1
            )
        )
    }

    // Inflates the layout; throws when a required view is missing.
    override fun createBinding(): ViewBinding {
        // Inflated without a parent, so the inflated root is the view the binding wraps.
        val view = layoutInflater.inflate(R.layout.activity_unit_preference_setting, null, false)
        // id tracks the view being looked up, so a failure names the first missing one; ten views
        // are checked in this fixed order.
        var id = R.id.desc1
        val desc1 = ViewFinder.findChildViewById(view, R.id.desc1) as TextView?
        if (desc1 != null) {
            id = R.id.desc2
            val desc2 = ViewFinder.findChildViewById(view, R.id.desc2) as TextView?
            if (desc2 != null) {
                id = R.id.next
                val next = ViewFinder.findChildViewById(view, R.id.next) as Button?
                if (next != null) {
                    id = R.id.rl_metric_english_unit
                    // The two row layouts are required even though initView only uses the spinners
                    // inside them.
                    val metricUnitLayout = ViewFinder.findChildViewById(view, R.id.rl_metric_english_unit) as RelativeLayout?
                    if (metricUnitLayout != null) {
                        id = R.id.rl_temperature_unit
                        val temperatureUnitLayout =
                            ViewFinder.findChildViewById(view, R.id.rl_temperature_unit) as RelativeLayout?
                        if (temperatureUnitLayout != null) {
                            id = R.id.skip
                            val skip = ViewFinder.findChildViewById(view, R.id.skip) as TextView?
                            if (skip != null) {
                                id = R.id.spinner_metric_english_unit
                                val metricSpinner =
                                    ViewFinder.findChildViewById(view, R.id.spinner_metric_english_unit) as Spinner?
                                if (metricSpinner != null) {
                                    id = R.id.spinner_temperature_unit
                                    val temperatureSpinner =
                                        ViewFinder.findChildViewById(view, R.id.spinner_temperature_unit) as Spinner?
                                    if (temperatureSpinner != null) {
                                        id = R.id.title
                                        val title =
                                            ViewFinder.findChildViewById(view, R.id.title) as TextView?
                                        if (title != null) {
                                            // The root must be a RelativeLayout, or this cast
                                            // throws ClassCastException.
                                            return UnitPreferenceSettingBinding(
                                                view as RelativeLayout, desc1, desc2, next, metricUnitLayout,
                                                temperatureUnitLayout, skip, metricSpinner, temperatureSpinner,
                                                title
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the missing ID for the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
