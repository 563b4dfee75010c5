/*
 * Settings screen for six automatic measurements (heart, blood oxygen, blood pressure, body
 * temperature, HRV and pressure), each with a switch and an interval label loaded from AppPrefs
 * when the view is set up. Taps and switch changes go to AutoTestClickListener and
 * AutoTestCheckListener objects that carry this activity and an integer code. The
 * showIntervalPicker methods open a dialog of half-step values. A chosen value is written to the
 * label, stored in AppPrefs as value × 60, and then sent by the matching sendSetting method as an
 * AlarmItem over the shared BLE connection. createBinding builds the view binding by hand, looking
 * up each view by ID and failing with the first ID that is missing.
 */
package com.velraro.watch.ui.device.autotest

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import base.BaseActivity
import wearable.bean.AlarmItem
import app.binding.ActivityAutoTestSettingBinding
import app.ble.BleDeviceConnection
import com.velraro.app.hwear.R
import com.velraro.watch.App
import dialog.SingleItemDialog
import app.autotest.listeners.AutoTestCheckListener
import app.autotest.listeners.AutoTestClickListener
import app.main.UpdateFlags
import app.util.AppPrefs
import androidx.viewbinding.ViewBindings as ViewUtils

/**
 * Interval values move between two forms: AppPrefs holds whole numbers equal to option × 60, and
 * the labels and dialog hold the option strings; every picker converts in both directions.
 */
class AutoTestSettingActivity : BaseActivity<ActivityAutoTestSettingBinding>() {

    companion object {

        /**
         * Zero, the index of the first interval option, "0.5".
         */
        const val DEFAULT_SELECTION = 0

    }

    /**
     * Filled by initView with 48 strings; every picker shows this same list and indexes it by
     * dialog position, so it must be filled before any picker opens.
     */
    val intervalOptions: MutableList<String> = mutableListOf()  // 下拉列表的选择项
    /**
     * Taken from the App singleton when the activity object is created; every sendSetting method
     * checks its isConnected and pushes alarms through it.
     */
    var connection: BleDeviceConnection = App.getInstance().bleConnectHelper


    /**
     * Fills the option list, shows the stored switch states and intervals, then attaches a
     * listener to each switch, interval label and icon.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // options 0.5 .. 24.0 in steps of 0.5
        for (i in 1..48) {
            // i = 1 gives 0.5f, shown as "0.5"; i = 2 gives "1.0"; i = 48 gives "24.0". This float
            // toString form is what the pickers later search for.
            intervalOptions.add("${0.5f * i}")
        }
        binding.apply {
            switchHeart.isChecked = AppPrefs.autoTestHeartFeature
            // Stored intervals are shown divided by 60 as floats, e.g. 90 → "1.5" and 60 → "1.0",
            // the same format as the option strings.
            tvHeartInterval.text = "${AppPrefs.autoTestHeartInterval.toFloat() / 60}"

            switchBloodOxygen.isChecked = AppPrefs.autoTestBloodOxygenFeature
            tvBloodOxygenInterval.text = "${AppPrefs.autoTestBloodOxygenInterval.toFloat() / 60}"

            switchBloodPressure.isChecked = AppPrefs.autoTestBloodPressureFeature
            tvBloodPressureInterval.text = "${AppPrefs.autoTestBloodPressureInterval.toFloat() / 60}"

            switchBodyTemperature.isChecked = AppPrefs.autoTestBodyTemperatureFeature
            tvBodyTemperatureInterval.text = "${AppPrefs.autoTestBodyTemperatureInterval.toFloat() / 60}"

            switchHrv.isChecked = AppPrefs.autoTestHrvFeature
            tvHrvInterval.text = "${AppPrefs.autoTestHrvInterval.toFloat() / 60}"

            switchPressure.isChecked = AppPrefs.autoTestPressureFeature
            tvPressureInterval.text = "${AppPrefs.autoTestPressureInterval.toFloat() / 60}"
        }


        // Each listener gets this activity and a code. Click and check listeners number
        // separately, so the same number, such as 3, marks a different view in each.
        binding.flBack.setOnClickListener(AutoTestClickListener(this, 0))

        binding.switchHeart.setOnCheckedChangeListener(AutoTestCheckListener(this, 3))
        binding.tvHeartInterval.setOnClickListener(AutoTestClickListener(this, 7))
        binding.ivHeart.setOnClickListener(AutoTestClickListener(this, 8))

        binding.switchBloodOxygen.setOnCheckedChangeListener(AutoTestCheckListener(this, 4))
        binding.tvBloodOxygenInterval.setOnClickListener(AutoTestClickListener(this, 9))
        binding.ivBloodOxygen.setOnClickListener(AutoTestClickListener(this, 10))

        binding.switchBloodPressure.setOnCheckedChangeListener(AutoTestCheckListener(this, 5))
        binding.tvBloodPressureInterval.setOnClickListener(AutoTestClickListener(this, 11))
        binding.ivBloodPressure.setOnClickListener(AutoTestClickListener(this, 12))

        // The check codes 0–5 and click codes 1–12 do not follow screen order: body temperature,
        // HRV and pressure take the lower numbers.
        binding.switchBodyTemperature.setOnCheckedChangeListener(AutoTestCheckListener(this, 0))
        binding.tvBodyTemperatureInterval.setOnClickListener(AutoTestClickListener(this, 1))
        binding.ivBodyTemperature.setOnClickListener(AutoTestClickListener(this, 2))

        binding.switchHrv.setOnCheckedChangeListener(AutoTestCheckListener(this, 1))
        binding.tvHrvInterval.setOnClickListener(AutoTestClickListener(this, 3))
        binding.ivHrv.setOnClickListener(AutoTestClickListener(this, 4))

        binding.switchPressure.setOnCheckedChangeListener(AutoTestCheckListener(this, 2))
        binding.tvPressureInterval.setOnClickListener(AutoTestClickListener(this, 5))
        binding.ivPressure.setOnClickListener(AutoTestClickListener(this, 6))

    }


    /**
     * Blood oxygen picker: a selection updates the label, stores option × 60 in
     * autoTestBloodOxygenInterval and calls sendSetting1, which uses alarm type 1.
     */
    fun showIntervalPicker1() {
        val dialog = object : SingleItemDialog<String>(this) {
            override fun getItems(): List<String> {
                return intervalOptions
            }

            override fun getTitle(): String {
                return resources.getString(R.string.set_auto_test_interval)

            }

            override fun onItemSelected(position: Int) {
                binding.tvBloodOxygenInterval.text = intervalOptions[position]
                // E.g. position 2 holds "1.5", so 1.5 × 60 = 90 is stored. The label is set before
                // the preference, and both are set before the send.
                AppPrefs.autoTestBloodOxygenInterval = (intervalOptions[position].toFloat()!!.times(60)).toInt()
                sendSetting1()

            }
        }
        dialog.show()
        // The stored value is turned back into an option string to preselect it. A value that is
        // not a multiple of 30 (e.g. 45 → "0.75") or that is above 1440 has no match, so indexOf
        // gives -1.
        val indexOf = intervalOptions.indexOf(((AppPrefs.autoTestBloodOxygenInterval.toFloat()!! / 60).toString()))
        // On no match the first option, "0.5", is preselected.
        val indexSet = if (indexOf == -1) 0 else indexOf
        dialog.setSelectedItem(indexSet)
    }

    /**
     * Blood pressure picker: stores option × 60 in autoTestBloodPressureInterval and sends with
     * sendSetting2, which uses alarm type 2.
     */
    fun showIntervalPicker2() {
        val dialog = object : SingleItemDialog<String>(this) {
            override fun getItems(): List<String> {
                return intervalOptions
            }

            override fun getTitle(): String {
                return resources.getString(R.string.set_auto_test_interval)
            }

            override fun onItemSelected(position: Int) {
                binding.tvBloodPressureInterval.text = intervalOptions[position]
                AppPrefs.autoTestBloodPressureInterval = (intervalOptions[position].toFloat()!!.times(60)).toInt()
                sendSetting2()

            }
        }
        dialog.show()
        val indexOf = intervalOptions.indexOf(((AppPrefs.autoTestBloodPressureInterval.toFloat()!! / 60).toString()))
        val indexSet = if (indexOf == -1) 0 else indexOf
        dialog.setSelectedItem(indexSet)

    }

    /**
     * Body temperature picker: stores option × 60 in autoTestBodyTemperatureInterval and sends
     * with sendSetting3, which uses alarm type 3.
     */
    fun showIntervalPicker3() {
        val dialog = object : SingleItemDialog<String>(this) {
            override fun getItems(): List<String> {
                return intervalOptions
            }

            override fun getTitle(): String {

                return resources.getString(R.string.set_auto_test_interval)

            }

            override fun onItemSelected(position: Int) {
                binding.tvBodyTemperatureInterval.text = intervalOptions[position]
                AppPrefs.autoTestBodyTemperatureInterval = (intervalOptions[position].toFloat()!!.times(60)).toInt()
                sendSetting3()

            }
        }
        dialog.show()
        val indexOf = intervalOptions.indexOf(((AppPrefs.autoTestBodyTemperatureInterval.toFloat()!! / 60).toString()))
        val indexSet = if (indexOf == -1) 0 else indexOf
        dialog.setSelectedItem(indexSet)

    }

    /**
     * Heart picker: stores option × 60 in autoTestHeartInterval and sends with sendSetting0, which
     * uses alarm type 0. From here on, the picker numbers no longer match the sendSetting numbers.
     */
    fun showIntervalPicker4() {
        val dialog = object : SingleItemDialog<String>(this) {
            override fun getItems(): List<String> {
                return intervalOptions
            }

            override fun getTitle(): String {
                return resources.getString(R.string.set_auto_test_interval)
            }

            override fun onItemSelected(position: Int) {
                binding.tvHeartInterval.text = intervalOptions[position]
                AppPrefs.autoTestHeartInterval = (intervalOptions[position].toFloat()!!.times(60)).toInt()
                sendSetting0()

            }
        }
        dialog.show()
        val indexOf = intervalOptions.indexOf(((AppPrefs.autoTestHeartInterval.toFloat()!! / 60).toString()))
        val indexSet = if (indexOf == -1) 0 else indexOf
        dialog.setSelectedItem(indexSet)

    }

    /**
     * HRV picker: stores option × 60 in autoTestHrvInterval and sends with sendSetting4, which
     * uses alarm type 4.
     */
    fun showIntervalPicker5() {
        val dialog = object : SingleItemDialog<String>(this) {
            override fun getItems(): List<String> {
                return intervalOptions
            }

            override fun getTitle(): String {
                return resources.getString(R.string.set_auto_test_interval)

            }

            override fun onItemSelected(position: Int) {
                binding.tvHrvInterval.text = intervalOptions[position]
                AppPrefs.autoTestHrvInterval = (intervalOptions[position].toFloat()!!.times(60)).toInt()
                sendSetting4()

            }
        }
        dialog.show()
        val indexOf = intervalOptions.indexOf(((AppPrefs.autoTestHrvInterval.toFloat()!! / 60).toString()))
        val indexSet = if (indexOf == -1) 0 else indexOf
        dialog.setSelectedItem(indexSet)

    }

    /**
     * Pressure picker: stores option × 60 in autoTestPressureInterval and sends with sendSetting5,
     * which uses alarm type 5.
     */
    fun showIntervalPicker6() {
        val dialog = object : SingleItemDialog<String>(this) {
            override fun getItems(): List<String> {
                return intervalOptions
            }

            override fun getTitle(): String {
                return resources.getString(R.string.set_auto_test_interval)

            }

            override fun onItemSelected(position: Int) {
                binding.tvPressureInterval.text = intervalOptions[position]
                AppPrefs.autoTestPressureInterval = (intervalOptions[position].toFloat()!!.times(60)).toInt()
                sendSetting5()

            }
        }
        dialog.show()
        val indexOf = intervalOptions.indexOf(((AppPrefs.autoTestPressureInterval.toFloat()!! / 60).toString()))
        val indexSet = if (indexOf == -1) 0 else indexOf

        dialog.setSelectedItem(indexSet)
    }

    /**
     * Sends nothing unless the connection is up and UpdateFlags.flagOne is set. The callers have
     * already saved the preference, so a skipped send keeps the stored value but does not push it.
     */
    fun sendSetting1() {
        if (connection.isConnected) if (UpdateFlags.flagOne) {
            // The enabled flag is read from AppPrefs, not from the switch, so it reflects whatever
            // was last stored for this feature.
            val enabled: Int = if (AppPrefs.autoTestBloodOxygenFeature) 1 else 0
            val intervalMinutes: Int = AppPrefs.autoTestBloodOxygenInterval


            // The arguments are type code 1, enabled as 1 or 0, and the stored interval (option ×
            // 60, e.g. 90 for "1.5").
            val item = AlarmItem(
                1,
                enabled,
                intervalMinutes
            )
            connection.pushAlarm(item)

        }
    }

    /**
     * Same gate and shape as sendSetting1, for blood pressure with type code 2.
     */
    fun sendSetting2() {
        if (connection.isConnected) if (UpdateFlags.flagOne) {
            val enabled: Int = if (AppPrefs.autoTestBloodPressureFeature) 1 else 0
            val intervalMinutes: Int = AppPrefs.autoTestBloodPressureInterval
            val item = AlarmItem(
                2,
                enabled,
                intervalMinutes
            )
            connection.pushAlarm(item)

        }
    }

    /**
     * Same gate and shape, for body temperature with type code 3.
     */
    fun sendSetting3() {
        if (connection.isConnected) if (UpdateFlags.flagOne) {
            val enabled: Int = if (AppPrefs.autoTestBodyTemperatureFeature) 1 else 0
            val intervalMinutes: Int = AppPrefs.autoTestBodyTemperatureInterval

            val item = AlarmItem(
                3,
                enabled,
                intervalMinutes
            )
            connection.pushAlarm(item)

        }
    }

    /**
     * Same gate and shape, for heart with type code 0.
     */
    fun sendSetting0() {
        if (connection.isConnected) if (UpdateFlags.flagOne) {
            val enabled: Int = if (AppPrefs.autoTestHeartFeature) 1 else 0
            val intervalMinutes: Int = AppPrefs.autoTestHeartInterval
            val item = AlarmItem(
                0,
                enabled,
                intervalMinutes
            )
            connection.pushAlarm(item)

        }
    }

    /**
     * Same gate and shape, for HRV with type code 4.
     */
    fun sendSetting4() {
        if (connection.isConnected) if (UpdateFlags.flagOne) {
            val enabled: Int = if (AppPrefs.autoTestHrvFeature) 1 else 0
            val intervalMinutes: Int = AppPrefs.autoTestHrvInterval
            val item = AlarmItem(
                4,
                enabled,
                intervalMinutes
            )
            connection.pushAlarm(item)

        }
    }

    /**
     * Same gate and shape, for pressure with type code 5.
     */
    fun sendSetting5() {
        if (connection.isConnected) if (UpdateFlags.flagOne) {
            val enabled: Int = if (AppPrefs.autoTestPressureFeature) 1 else 0
            val intervalMinutes: Int = AppPrefs.autoTestPressureInterval
            val item = AlarmItem(
                5,
                enabled,
                intervalMinutes
            )
            connection.pushAlarm(item)

        }
    }

    /**
     * Inflates the layout without a parent and binds each view found by ID. Only a complete set of
     * views yields a binding; otherwise it throws.
     */
    override fun createBinding(): ActivityAutoTestSettingBinding {
        val v = layoutInflater.inflate(R.layout.activity_auto_test_setting, null, false)
        // id of the view currently looked up, reported when it is missing
        var id = R.id.fl_back
        // Any lookup that returns null leaves the run block through return@run. That skips the
        // return below and reaches the throw while id still names the missing view.
        run {
            val flBack = ViewUtils.findChildViewById(v, id) as FrameLayout? ?: return@run
            id = R.id.iv_blood_oxygen
            val ivBloodOxygen = ViewUtils.findChildViewById(v, id) as ImageView? ?: return@run
            id = R.id.iv_blood_pressure
            val ivBloodPressure = ViewUtils.findChildViewById(v, id) as ImageView? ?: return@run
            id = R.id.iv_body_temperature
            val ivBodyTemperature = ViewUtils.findChildViewById(v, id) as ImageView? ?: return@run
            id = R.id.iv_heart
            val ivHeart = ViewUtils.findChildViewById(v, id) as ImageView? ?: return@run
            id = R.id.iv_hrv
            val ivHrv = ViewUtils.findChildViewById(v, id) as ImageView? ?: return@run
            id = R.id.iv_pressure
            val ivPressure = ViewUtils.findChildViewById(v, id) as ImageView? ?: return@run
            id = R.id.switch_blood_oxygen
            val switchBloodOxygen = ViewUtils.findChildViewById(v, id) as SwitchCompat? ?: return@run
            id = R.id.switch_blood_pressure
            val switchBloodPressure = ViewUtils.findChildViewById(v, id) as SwitchCompat? ?: return@run
            id = R.id.switch_body_temperature
            val switchBodyTemperature = ViewUtils.findChildViewById(v, id) as SwitchCompat? ?: return@run
            id = R.id.switch_heart
            val switchHeart = ViewUtils.findChildViewById(v, id) as SwitchCompat? ?: return@run
            id = R.id.switch_hrv
            val switchHrv = ViewUtils.findChildViewById(v, id) as SwitchCompat? ?: return@run
            id = R.id.switch_pressure
            val switchPressure = ViewUtils.findChildViewById(v, id) as SwitchCompat? ?: return@run
            id = R.id.title_view
            val titleView = ViewUtils.findChildViewById(v, id) as RelativeLayout? ?: return@run
            id = R.id.tv_auto_blood_oxygen_test
            val tvAutoBloodOxygenTest = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_auto_blood_pressure_test
            val tvAutoBloodPressureTest = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_auto_body_temperature_test
            val tvAutoBodyTemperatureTest = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_auto_heart_test
            val tvAutoHeartTest = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_auto_hrv_test
            val tvAutoHrvTest = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_auto_pressure_test
            val tvAutoPressureTest = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_blood_oxygen_interval
            val tvBloodOxygenInterval = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_blood_pressure_interval
            val tvBloodPressureInterval = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_body_temperature_interval
            val tvBodyTemperatureInterval = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_heart_interval
            val tvHeartInterval = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_hrv_interval
            val tvHrvInterval = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_pressure_interval
            val tvPressureInterval = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewUtils.findChildViewById(v, id) as TextView? ?: return@run
            // Reached only when all 27 lookups succeed. The layout root itself must be a
            // LinearLayout, or this cast fails.
            return ActivityAutoTestSettingBinding(
                v as LinearLayout,
                flBack,
                ivBloodOxygen,
                ivBloodPressure,
                ivBodyTemperature,
                ivHeart,
                ivHrv,
                ivPressure,
                switchBloodOxygen,
                switchBloodPressure,
                switchBodyTemperature,
                switchHeart,
                switchHrv,
                switchPressure,
                titleView,
                tvAutoBloodOxygenTest,
                tvAutoBloodPressureTest,
                tvAutoBodyTemperatureTest,
                tvAutoHeartTest,
                tvAutoHrvTest,
                tvAutoPressureTest,
                tvBloodOxygenInterval,
                tvBloodPressureInterval,
                tvBodyTemperatureInterval,
                tvHeartInterval,
                tvHrvInterval,
                tvPressureInterval,
                tvTitle,
            )
        }
        // E.g. if iv_heart is absent, id was set to R.id.iv_heart just before the failed lookup,
        // so that resource name appears in the exception message.
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
