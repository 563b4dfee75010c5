/*
 * Runs a settings screen for cycle length, period length and period start date. createBinding
 * inflates the layout and checks each required view in a fixed order. It returns a
 * WomanHealthBinding, or throws with the name of the first missing view. initView gets that
 * binding through getBinding, fills the two option lists, loads the saved WomanHealthData once and
 * writes its values into three rows. Each row gets its own PeriodPickerClickListener holding the
 * activity, that loaded data object and the binding, told apart only by its last integer argument.
 */
package com.velraro.watch.ui.home.period

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.WomanHealthBinding
import app.period.PeriodCalendarHelper
import app.period.PeriodPickerClickListener
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.period.bean.WomanHealthData
import dial.BackClickListener
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * 女性健康设置页：维护周期天数和经期天数的可选项，并展示已保存的数据。
 */
class WomanHealthDataActivity : BaseVmActivity<ViewBinding>() {
    /**
     * Filled in initView with 21..35 inclusive, 15 values; the loop bound 36 is exclusive.
     */
    val cycleOptions = mutableListOf<Int>()
    /**
     * Filled in initView with 3..7 inclusive, 5 values; the loop bound 8 is exclusive.
     */
    val periodOptions = mutableListOf<Int>()

    /**
     * DEFAULT_VALUE is a compile-time constant that other classes can read as
     * WomanHealthDataActivity.DEFAULT_VALUE without an instance.
     */
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * The option lists are appended to, not replaced, so each call to this method adds another
     * full run of values.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The status bar is tinted with the cl_bg colour resource before any view is read from the
        // binding.
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        // Values are appended in ascending order, so the option at index i is 21 + i: index 0
        // holds 21 and index 14 holds 35.
        var cycleValue = 21
        while (cycleValue < 36) {
            cycleOptions.add(cycleValue)
            cycleValue += 1
        }
        // The same pattern starts at 3, so index i holds 3 + i and the last index, 4, holds 7.
        var periodValue = 3
        while (periodValue < 8) {
            periodOptions.add(periodValue)
            periodValue += 1
        }
        // The cast throws ClassCastException if getBinding returns any other ViewBinding;
        // createBinding below only ever returns a WomanHealthBinding or throws.
        val binding = getBinding() as WomanHealthBinding
        binding.flBack.setOnClickListener(BackClickListener(this))
        // The three rows show the saved values as they are loaded; each picker listener gets the
        // same healthData and binding instances.
        val healthData: WomanHealthData = PeriodCalendarHelper.loadWomanHealthData()
        // The two lengths are turned into text with toString, while beginTime is assigned to the
        // text as it is, without conversion.
        binding.tvDurationLast.text = healthData.durationLat.toString()
        binding.tvMenstruationLast.text = healthData.menstruationLast.toString()
        binding.tvEndMenstruationDate.text = healthData.beginTime
        // The last argument differs per row: 0 for the cycle-length row, 1 for the period-length
        // row, 2 for the start-date row.
        binding.rlDurationLast.setOnClickListener(PeriodPickerClickListener(this, healthData, binding, 0))
        binding.rlMenstruationLast.setOnClickListener(PeriodPickerClickListener(this, healthData, binding, 1))
        binding.rlEndMenstruationDate.setOnClickListener(PeriodPickerClickListener(this, healthData, binding, 2))
    }

    /**
     * Views are looked up one at a time, and missingId is set before each lookup. The exception
     * therefore names the first required view that is absent. The root must be a LinearLayout or
     * the cast fails.
     */
    override fun createBinding(): ViewBinding {
        // With a null parent and attachToRoot false, the inflated tree is returned unattached.
        // This same root is later passed to WomanHealthBinding and used for the resource-name
        // lookup on failure.
        val view: View = layoutInflater.inflate(R.layout.activity_woman_health_data, null, false)
        // 记录当前查找的控件 ID，缺失时用于报错
        var missingId = R.id.category_tv
        // The nullable cast lets a missing view through as null, but a view found with a different
        // type throws ClassCastException here instead of reaching the missing-view message.
        val categoryTv = ViewLookup.findChildViewById(view, R.id.category_tv) as TextView?
        if (categoryTv != null) {
            missingId = R.id.fl_back
            val flBack = ViewLookup.findChildViewById(view, R.id.fl_back) as FrameLayout?
            if (flBack != null) {
                // For example, if category_tv and fl_back are found but iv_duration_last is not,
                // missingId stays at iv_duration_last and every deeper lookup is skipped.
                missingId = R.id.iv_duration_last
                val ivDurationLast = ViewLookup.findChildViewById(view, R.id.iv_duration_last) as ImageView?
                if (ivDurationLast != null) {
                    missingId = R.id.iv_end_menstruation_date
                    val ivEndMenstruationDate = ViewLookup.findChildViewById(view, R.id.iv_end_menstruation_date) as ImageView?
                    if (ivEndMenstruationDate != null) {
                        missingId = R.id.iv_menstruation_last
                        val ivMenstruationLast = ViewLookup.findChildViewById(view, R.id.iv_menstruation_last) as ImageView?
                        if (ivMenstruationLast != null) {
                            missingId = R.id.rl_duration_last
                            val rlDurationLast = ViewLookup.findChildViewById(view, R.id.rl_duration_last) as RelativeLayout?
                            if (rlDurationLast != null) {
                                missingId = R.id.rl_end_menstruation_date
                                val rlEndMenstruationDate =
                                    ViewLookup.findChildViewById(view, R.id.rl_end_menstruation_date) as RelativeLayout?
                                if (rlEndMenstruationDate != null) {
                                    missingId = R.id.rl_menstruation_last
                                    val rlMenstruationLast =
                                        ViewLookup.findChildViewById(view, R.id.rl_menstruation_last) as RelativeLayout?
                                    if (rlMenstruationLast != null) {
                                        missingId = R.id.title_view
                                        val titleView = ViewLookup.findChildViewById(view, R.id.title_view) as RelativeLayout?
                                        if (titleView != null) {
                                            missingId = R.id.tv_duration_last
                                            val tvDurationLast =
                                                ViewLookup.findChildViewById(view, R.id.tv_duration_last) as TextView?
                                            if (tvDurationLast != null) {
                                                missingId = R.id.tv_end_menstruation_date
                                                val tvEndMenstruationDate =
                                                    ViewLookup.findChildViewById(view, R.id.tv_end_menstruation_date) as TextView?
                                                if (tvEndMenstruationDate != null) {
                                                    missingId = R.id.tv_menstruation_last
                                                    val tvMenstruationLast =
                                                        ViewLookup.findChildViewById(view, R.id.tv_menstruation_last) as TextView?
                                                    if (tvMenstruationLast != null) {
                                                        // The twelve child views are passed by position, in
                                                        // the alphabetical order of their resource names, so
                                                        // they must line up with the order of the
                                                        // constructor's parameters.
                                                        return WomanHealthBinding(
                                                            view as LinearLayout, categoryTv, flBack, ivDurationLast,
                                                            ivEndMenstruationDate, ivMenstruationLast, rlDurationLast,
                                                            rlEndMenstruationDate, rlMenstruationLast, titleView,
                                                            tvDurationLast, tvEndMenstruationDate, tvMenstruationLast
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
                }
            }
        }
        // This point is reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        // getResourceName returns the full package:type/entry form of the id, so the message names
        // the package and the id entry together.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
