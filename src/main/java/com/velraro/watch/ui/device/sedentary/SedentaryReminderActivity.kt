/*
 * Shows and edits the sedentary reminder settings. initView builds the two choice lists, wires the
 * back, confirm, switch and six row views to listeners, observes the view model's configLiveData,
 * then starts SedentaryConfigLoader through vm.launch. Every wiring step casts getBinding() to
 * SedentaryReminderBinding, so initView relies on createBinding having built that binding first.
 * The choice lists, reminderConfig and appStore are public JVM fields, so listener objects that
 * are handed this activity can read and change them directly.
 */
package com.velraro.watch.ui.device.sedentary

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.adapter2.ConfigCheckedListener
import app.ble.BleDeviceConnection
import app.binding.SedentaryReminderBinding
import app.observe.UiEventObserver
import app.sedentary.SedentaryClickListener
import app.sedentary.SedentaryConfigLoader
import app.sedentary.SedentaryReminderViewModel
import app.stats.ViewModelProviders as ViewModelHelper
import app.util.StatusBarUtils
import androidx.viewbinding.ViewBindings as ViewUtils
import base.BaseVmActivity
import base.launch
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.db.config.SedentaryReminderConfig
import androidx.viewbinding.ViewBinding

class SedentaryReminderActivity : BaseVmActivity<SedentaryReminderBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Interval choices in minutes, filled by initView. The list is appended to and never cleared,
     * so a second initView call on the same instance would double its entries.
     */
    @JvmField val intervalMinutes = mutableListOf<Int>()
    /**
     * Step threshold choices, filled by initView. Like the interval list, it is only appended to.
     */
    @JvmField val stepThresholds = mutableListOf<Int>()
    /**
     * Starts null and nothing in this class assigns it, so any code reading it must handle the
     * null case.
     */
    @JvmField var reminderConfig: SedentaryReminderConfig? = null

    /**
     * Read from the application singleton once, when the activity object is constructed, not on
     * each lifecycle call.
     */
    @JvmField var appStore: BleDeviceConnection = App.getInstance().bleConnectHelper


    override fun initView(savedInstanceState: Bundle?) {
        // i runs 1..12, so the list becomes 5, 10, 15, ... 60, twelve values.
        for (i in 1..12) {
            intervalMinutes.add(i * 5) //以5为步长
        }
        // i runs 1..5, so the list becomes 100, 200, 300, 400, 500.
        for (i in 1..5) {
            stepThresholds.add(i * 100) //以100为步长
        }
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.cl_bg))
        (getBinding() as SedentaryReminderBinding).flBack.setOnClickListener(SedentaryClickListener(this, 0))
        (getBinding() as SedentaryReminderBinding).tvOk.setOnClickListener(SedentaryClickListener(this, 1))
        (getBinding() as SedentaryReminderBinding).commonSwitch.setOnCheckedChangeListener(ConfigCheckedListener(this))
        (getBinding() as SedentaryReminderBinding).rlInterval.setOnClickListener(SedentaryClickListener(this, 2))
        (getBinding() as SedentaryReminderBinding).rlStepThreshold.setOnClickListener(SedentaryClickListener(this, 3))
        (getBinding() as SedentaryReminderBinding).rlStartTime.setOnClickListener(SedentaryClickListener(this, 4))
        (getBinding() as SedentaryReminderBinding).rlEndTime.setOnClickListener(SedentaryClickListener(this, 5))
        (getBinding() as SedentaryReminderBinding).rlNotDisturbStartTime.setOnClickListener(SedentaryClickListener(this, 6))
        (getBinding() as SedentaryReminderBinding).rlNotDisturbEndTime.setOnClickListener(SedentaryClickListener(this, 7))
        // Each SedentaryClickListener above receives this activity and a distinct index from 0 to
        // 7, one per view. The observer uses this activity as lifecycle owner, so UiEventObserver
        // receives configLiveData updates only while the activity is active.
        ViewModelHelper.getViewModel(
            this, SedentaryReminderViewModel::class.java
        ).configLiveData.observe(this,UiEventObserver(this))
        // This is a second lookup for the same view model class and owner. The loader is given
        // this vm, and its execute call is wrapped in the lambda passed to vm.launch rather than
        // run on the spot.
        val vm = ViewModelHelper.getViewModel(
            this, SedentaryReminderViewModel::class.java
        )
        vm.launch({ SedentaryConfigLoader(vm).execute() })

    }

    /**
     * 绑定布局控件，缺少任一控件时抛出异常
     */
    override fun createBinding(): ViewBinding {
        // Inflated with no parent and attachToRoot false. The root is later cast to LinearLayout,
        // so the layout's root element must be one.
        val view = getLayoutInflater().inflate(R.layout.activity_sedentary_reminder, null, false)
        // 记录当前查找的控件 id，用于报告缺失的控件
        var id = R.id.category_tv
        // Before each lookup, the id being searched is stored in id, and a null result leaves the
        // run block. Because run is inline, the return at the end of the block exits createBinding
        // itself.
        run {
            // The nullable cast lets a missing view become null for the elvis operator. A view of
            // the wrong type would throw ClassCastException instead.
            val categoryTv = ViewUtils.findChildViewById(view, R.id.category_tv) as TextView? ?: return@run
            id = R.id.common_switch
            val commonSwitch = ViewUtils.findChildViewById(view, R.id.common_switch) as SwitchCompat? ?: return@run
            id = R.id.fl_back
            val flBack = ViewUtils.findChildViewById(view, R.id.fl_back) as FrameLayout? ?: return@run
            id = R.id.iv_right_end_time
            val ivRightEndTime = ViewUtils.findChildViewById(view, R.id.iv_right_end_time) as ImageView? ?: return@run
            id = R.id.iv_right_interval
            val ivRightInterval = ViewUtils.findChildViewById(view, R.id.iv_right_interval) as ImageView? ?: return@run
            id = R.id.iv_right_not_disturb_end_time
            val ivRightNotDisturbEndTime =
                ViewUtils.findChildViewById(view, R.id.iv_right_not_disturb_end_time) as ImageView? ?: return@run
            id = R.id.iv_right_not_disturb_start_time
            val ivRightNotDisturbStartTime =
                ViewUtils.findChildViewById(view, R.id.iv_right_not_disturb_start_time) as ImageView? ?: return@run
            id = R.id.iv_right_start_time
            val ivRightStartTime = ViewUtils.findChildViewById(view, R.id.iv_right_start_time) as ImageView? ?: return@run
            id = R.id.iv_right_step_threshold
            val ivRightStepThreshold =
                ViewUtils.findChildViewById(view, R.id.iv_right_step_threshold) as ImageView? ?: return@run
            id = R.id.rl_end_time
            val rlEndTime = ViewUtils.findChildViewById(view, R.id.rl_end_time) as RelativeLayout? ?: return@run
            id = R.id.rl_interval
            val rlInterval = ViewUtils.findChildViewById(view, R.id.rl_interval) as RelativeLayout? ?: return@run
            id = R.id.rl_not_disturb_end_time
            val rlNotDisturbEndTime =
                ViewUtils.findChildViewById(view, R.id.rl_not_disturb_end_time) as RelativeLayout? ?: return@run
            id = R.id.rl_not_disturb_start_time
            val rlNotDisturbStartTime =
                ViewUtils.findChildViewById(view, R.id.rl_not_disturb_start_time) as RelativeLayout? ?: return@run
            id = R.id.rl_start_time
            val rlStartTime = ViewUtils.findChildViewById(view, R.id.rl_start_time) as RelativeLayout? ?: return@run
            id = R.id.rl_step_threshold
            val rlStepThreshold =
                ViewUtils.findChildViewById(view, R.id.rl_step_threshold) as RelativeLayout? ?: return@run
            id = R.id.title_view
            val titleView = ViewUtils.findChildViewById(view, R.id.title_view) as RelativeLayout? ?: return@run
            id = R.id.tv_end_time
            val tvEndTime = ViewUtils.findChildViewById(view, R.id.tv_end_time) as TextView? ?: return@run
            id = R.id.tv_interval
            val tvInterval = ViewUtils.findChildViewById(view, R.id.tv_interval) as TextView? ?: return@run
            id = R.id.tv_not_disturb_end_time
            val tvNotDisturbEndTime =
                ViewUtils.findChildViewById(view, R.id.tv_not_disturb_end_time) as TextView? ?: return@run
            id = R.id.tv_not_disturb_start_time
            val tvNotDisturbStartTime =
                ViewUtils.findChildViewById(view, R.id.tv_not_disturb_start_time) as TextView? ?: return@run
            id = R.id.tv_ok
            val tvOk = ViewUtils.findChildViewById(view, R.id.tv_ok) as TextView? ?: return@run
            id = R.id.tv_start_time
            val tvStartTime = ViewUtils.findChildViewById(view, R.id.tv_start_time) as TextView? ?: return@run
            id = R.id.tv_step_threshold
            val tvStepThreshold = ViewUtils.findChildViewById(view, R.id.tv_step_threshold) as TextView? ?: return@run
            return SedentaryReminderBinding(
                view as LinearLayout, categoryTv,
                commonSwitch, flBack, ivRightEndTime, ivRightInterval, ivRightNotDisturbEndTime,
                ivRightNotDisturbStartTime, ivRightStartTime, ivRightStepThreshold, rlEndTime, rlInterval,
                rlNotDisturbEndTime, rlNotDisturbStartTime, rlStartTime, rlStepThreshold,
                titleView, tvEndTime, tvInterval, tvNotDisturbEndTime, tvNotDisturbStartTime,
                tvOk, tvStartTime, tvStepThreshold
            )
        }
        // Reached only when a lookup returned null, and id then holds the failed view's id. For
        // example, if tv_ok is absent, id is R.id.tv_ok and the message names that resource.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
