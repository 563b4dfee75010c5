/*
 * Edits one alarm. An hour wheel, a minute wheel and a seven-column weekday grid show the alarm's
 * time and repeat days, and a label field shows its tag. The clock id from the launching intent is
 * passed to the view model's getClockConfig, and the result reaches this activity through an
 * ActionObserver on clockConfig. refreshViews copies config into the widgets, and
 * applyTimeToConfig writes hour and minute back as minutes since midnight. Because config is
 * lateinit, it must be assigned before either method runs.
 */
package com.velraro.watch.ui.device.clock.edit

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseVmActivity
import base.launch
import app.binding.ClockEditBinding
import app.ble.BleDeviceConnection
import app.care.ActionObserver
import app.care.ItemClickListener
import app.clock.ClockEditClickListener
import app.clock.ClockEditViewModel
import app.clock.getClockConfig
import app.clock.HourWheelListener
import app.clock.MinuteWheelListener
import app.clock.MultiTypeAlarmAdapter
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.ClockWeekBean
import com.velraro.watch.model.db.config.BravaZoConfig
import app.stats.ViewModelProviders as ViewModelUtils
import app.util.StatusBarUtils
import java.util.Locale

class ClockEditActivity : BaseVmActivity<ClockEditBinding>() {

    /**
     * Reading this before it is assigned, for example from refreshViews or applyTimeToConfig,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var config: BravaZoConfig
    lateinit var adapter: MultiTypeAlarmAdapter
    var hour = 0
    var minute = 0
    /**
     * Keeps DEFAULT_FLAG when the intent carries no KEY_CLOCK_ID.
     */
    var clockId = DEFAULT_FLAG
    @JvmField var repository: BleDeviceConnection = App.instance.bleConnectHelper

    override fun createBinding() = ClockEditBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化ViewModel并获取编辑的闹钟
        clockId = intent.getIntExtra("KEY_CLOCK_ID", DEFAULT_FLAG)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        // The labels are zero-padded 00 to 23, so an item's position equals its hour; refreshViews
        // relies on this when it selects by position.
        binding.hourPicker.setData(ArrayList<String>().apply {
            for (i in 0..23) {
                add(String.format(Locale.ENGLISH, "%02d", i))
            }
        })
        binding.hourPicker.setOnWheelChangeListener(HourWheelListener(this@ClockEditActivity))

        binding.minutePicker.setData(ArrayList<String>().apply {
            for (i in 0..59) {
                add(String.format(Locale.ENGLISH, "%02d", i))
            }
        })
        binding.minutePicker.setOnWheelChangeListener(MinuteWheelListener(this@ClockEditActivity))
        //初始化Adapter
        adapter = MultiTypeAlarmAdapter(0)
        // Seven columns put the seven days in a single row, and vertical scrolling is turned off.
        binding.recyclerViewWeek.layoutManager =
            object : GridLayoutManager(this@ClockEditActivity, 7) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.recyclerViewWeek.adapter = adapter
        adapter.setOnItemClickListener(ItemClickListener(this@ClockEditActivity))


        // Both buttons use the same listener class and differ only in the integer passed.
        binding.flBack.setOnClickListener(ClockEditClickListener(this@ClockEditActivity, 0))
        binding.flSave.setOnClickListener(ClockEditClickListener(this@ClockEditActivity, 1))

        //加载数据
        ViewModelUtils.getViewModel(
            this@ClockEditActivity,
            ClockEditViewModel::class.java
        ).apply {
            // The observer is registered before the load below is launched.
            clockConfig.observe(
                this@ClockEditActivity,
                ActionObserver(this, this@ClockEditActivity)
            )
        }
        ViewModelUtils.getViewModel(
            this@ClockEditActivity,
            ClockEditViewModel::class.java
        )
            .apply {
                launch { getClockConfig(clockId) }
            }
    }

    fun applyTimeToConfig() {
        // Stores minutes since midnight, so 7:30 becomes 7 * 60 + 30 = 450.
        config.time = hour * 60 + minute
    }


    /**
     * Joins short day names with single spaces and adds no space before the first name.
     */
    fun StringBuilder.appendDay(@StringRes day: Int) {
        if (this.isNotEmpty()) {
            this.append(" ") // 只有不是第一个元素时才加空格
            this.append(getString(day))
        } else {
            this.append(getString(day))
        }
    }

    fun refreshViews() {
        // Reverses applyTimeToConfig: 450 gives hour 450 / 60 = 7 and minute 450 % 60 = 30.
        hour = config.time / 60
        binding.hourPicker.setSelectedItemPosition(hour, false)
        minute = config.time % 60
        binding.minutePicker.setSelectedItemPosition(minute, false)

        // Beans run from day 1 to day 7, in the same order as isCheckedDay1 to isCheckedDay7.
        adapter.setList(mutableListOf<ClockWeekBean>().apply {
            add(ClockWeekBean(config.isCheckedDay1, R.string.week_1))
            add(ClockWeekBean(config.isCheckedDay2, R.string.week_2))
            add(ClockWeekBean(config.isCheckedDay3, R.string.week_3))
            add(ClockWeekBean(config.isCheckedDay4, R.string.week_4))
            add(ClockWeekBean(config.isCheckedDay5, R.string.week_5))
            add(ClockWeekBean(config.isCheckedDay6, R.string.week_6))
            add(ClockWeekBean(config.isCheckedDay7, R.string.week_7))
        })
        binding.tvRepeatDesc.text = buildString {
            if (config.isCheckedDay1) appendDay(R.string.monday_short)
            if (config.isCheckedDay2) appendDay(R.string.tuesday_short)
            if (config.isCheckedDay3) appendDay(R.string.wednesday_short)
            if (config.isCheckedDay4) appendDay(R.string.thursday_short)
            if (config.isCheckedDay5) appendDay(R.string.friday_short)
            if (config.isCheckedDay6) appendDay(R.string.saturday_short)
            if (config.isCheckedDay7) appendDay(R.string.sunday_short)
            // When no day is checked, the one-time text is shown.
            if (isEmpty()) {
                append(getString(R.string.clock_notify_only_once))
            } else {
                val items = toString().split(" ")
                // Seven space-separated tokens means every day was appended, as long as no short
                // name contains a space. The text is then replaced with the everyday string.
                if (items.size == 7) {
                    this.setLength(0);
                    append(getString(R.string.everyday))
                }
            }
        }
        // Only fills an empty field, so text the user has typed is kept when the config is
        // refreshed again.
        if (binding.editTag.text.isEmpty()) {
            binding.editTag.setText(config.label)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
