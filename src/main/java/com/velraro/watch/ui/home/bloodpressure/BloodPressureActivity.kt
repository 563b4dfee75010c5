/*
 * Shows blood pressure history in a three-page pager of day, week and month fragments, and pages
 * change only through the radio group. When the stored device config enables it, the screen also
 * shows a manual measurement panel. The config comes from a JSON string in preferences; if it
 * parses, initView shows the panel when blood_pressure2 is 1 and asks a connected device to sync.
 * The one-minute countDownTimer shares bleManager, measureType and tickCount: it polls the device
 * every fifth tick and, when it finishes, switches the measurement off and reloads all three
 * fragments. onDestroy also cancels the timer and switches the measurement off.
 */
package com.velraro.watch.ui.home.bloodpressure

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import app.ble.BleDeviceConnection
import app.ble.BleSyncRunnable
import app.bloodpressure.BloodPressureDimFragment
import app.bloodpressure.BloodPressureClickListener
import app.bloodpressure.BloodPressurePagerAdapter
import app.bloodpressure.BloodPressureResultListener
import app.bloodpressure.PageChangeListener
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.network.bean.DeviceConfigResp
import app.observe.JsonUtils
import databinding.ActivityBloodPressureBinding
import pl.droidsonroids.gif.GifImageView
import app.util.AppPrefs
import app.util.StatusBarUtils

class BloodPressureActivity : BaseActivity<ViewBinding>(), RadioGroup.OnCheckedChangeListener {
    /**
     * Set only when the stored config parses to a non-null object, so it stays uninitialized when
     * the config is missing or empty or the parse gives null. onDestroy checks isInitialized
     * before reading it.
     */
    lateinit var deviceConfigResp: DeviceConfigResp
    /**
     * Ticks since the last poll; onTick resets it to 0 each time it reaches 5.
     */
    var tickCount = 0
    /**
     * Each fragment is created once with its period key and kept in a field, so onFinish can call
     * it directly.
     */
    @JvmField val dayFragment = BloodPressureDimFragment.newInstance("day")
    @JvmField val weekFragment = BloodPressureDimFragment.newInstance("week")
    @JvmField val monthFragment = BloodPressureDimFragment.newInstance("month")
    /**
     * Filled in initView in day, week, month order, before the pager adapter is attached. That
     * order lines up with the pages 0, 1 and 2 that onCheckedChanged selects.
     */
    val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Taken from the application instance at construction; the timer callbacks, initView and
     * onDestroy all send through it.
     */
    @JvmField var bleManager: BleDeviceConnection = App.getInstance().bleConnectHelper
    /**
     * The same type is passed to pushDataA and sendCommandOne, so the switch-off applies
     * to what was being read.
     */
    @JvmField val measureType = 2

    // One-minute manual measurement
    @JvmField val countDownTimer: CountDownTimer = object : CountDownTimer(60000L, 1000L) {
        // Returns the panel to its idle labels and hides the animation. It switches measurement
        // off only if the link is still up, then has each period fragment fetch its data again so
        // all three views reload after the measurement.
        override fun onFinish() {
            (binding as ActivityBloodPressureBinding).btnStartHandleTest.text = getString(R.string.start_handle_test)
            (binding as ActivityBloodPressureBinding).countDownTime.text = getString(R.string.rest_time)
            (binding as ActivityBloodPressureBinding).ivAnimation.visibility = View.INVISIBLE
            val ble = bleManager
            if (ble.isConnected) {
                ble.pushDataA(measureType, 0)
            }
            dayFragment.fetchBloodPressureData()
            weekFragment.fetchBloodPressureData()
            monthFragment.fetchBloodPressureData()
        }

        // millisUntilFinished is truncated to whole seconds; for example, 54700 becomes 54.
        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            // Poll the measured value every five ticks
            if (++tickCount == 5) {
                // Resetting here keeps the counter from growing past 5. At the 1000 ms interval, a
                // poll goes out about every five seconds of the minute.
                tickCount = 0
                bleManager.sendCommandOne(measureType)
            }
            // The label is joined with no separator added: the remain string, then the seconds
            // number, then the second string.
            val remain = getString(R.string.remain)
            val second = getString(R.string.second)
            (binding as ActivityBloodPressureBinding).countDownTime.text = remain + seconds + second
        }
    }
    /**
     * Sync type sent with sendCommandTwo when the screen opens with a parsed config and a
     * connected device.
     */
    val syncType = 5

    /**
     * The back, description and start-test views share BloodPressureClickListener, told apart by
     * 0, 1 and 2. The start-test listener is attached only when the manual panel is enabled.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        (binding as ActivityBloodPressureBinding).radioGroup.setOnCheckedChangeListener(this)
        fragments.add(dayFragment)
        fragments.add(weekFragment)
        fragments.add(monthFragment)
        (binding as ActivityBloodPressureBinding).viewPager.adapter = BloodPressurePagerAdapter(this)
        // Swiping is turned off just below, so the page moves only through setCurrentItem calls
        // driven by the radio group. The pager starts on page 0 without animation.
        val viewPager = (binding as ActivityBloodPressureBinding).viewPager
        viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        (binding as ActivityBloodPressureBinding).viewPager.isUserInputEnabled = false
        (binding as ActivityBloodPressureBinding).viewPager.setCurrentItem(0, false)
        (binding as ActivityBloodPressureBinding).backIv.setOnClickListener(BloodPressureClickListener(this, 0))
        (binding as ActivityBloodPressureBinding).tvDesc.setOnClickListener(BloodPressureClickListener(this, 1))
        (binding as ActivityBloodPressureBinding).llHandleTest.visibility = View.GONE
        // JSON string from preferences. Null or empty skips parsing, and a null result skips the
        // whole block below, including the sync request.
        val deviceConfig = AppPrefs.deviceProtocolVersion
        val resp: DeviceConfigResp? = if (deviceConfig.isNullOrEmpty()) {
            null
        } else {
            JsonUtils.fromJson(deviceConfig, DeviceConfigResp::class.java)
        }
        if (resp != null) {
            deviceConfigResp = resp
            // configs is read with ?., so a missing configs object compares as null and leaves the
            // manual panel hidden. Any value other than 1 does the same.
            if (resp.configs?.blood_pressure2 == 1) {
                (binding as ActivityBloodPressureBinding).llHandleTest.visibility = View.VISIBLE
                // The last manual result is shown from preferences as systolic/diastolic; for
                // example, 120 and 80 give 120/80.
                val systolic = AppPrefs.handleHighBloodPressure
                val diastolic = AppPrefs.handleLowBloodPressure
                (binding as ActivityBloodPressureBinding).handleTestResult.text = systolic.toString() + "/" + diastolic
                val ble = bleManager
                // The result sync is posted onto the connection's pushHandler rather than run
                // here. It is posted without the isConnected check used for the other sends.
                ble.pushHandler.post(BleSyncRunnable(ble, BloodPressureResultListener(this), 4))
                (binding as ActivityBloodPressureBinding).btnStartHandleTest.setOnClickListener(BloodPressureClickListener(this, 2))
            }
            // Runs for any parsed config, whether or not the manual panel is enabled.
            val ble = bleManager
            if (ble.isConnected) {
                ble.sendCommandTwo(syncType)
            }
        }
    }

    /**
     * Maps each radio button to its page; any other id leaves the pager where it is.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radioDay -> (binding as ActivityBloodPressureBinding).viewPager.setCurrentItem(0, false)
            R.id.radioMonth -> (binding as ActivityBloodPressureBinding).viewPager.setCurrentItem(2, false)
            R.id.radioWeek -> (binding as ActivityBloodPressureBinding).viewPager.setCurrentItem(1, false)
            else -> {}
        }
    }

    /**
     * Switches off a measurement that is still running when the screen closes, but only when the
     * manual panel was enabled. The isInitialized check avoids reading the lateinit field when no
     * config was stored, which would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        val configs = if (::deviceConfigResp.isInitialized) deviceConfigResp.configs else null
        if (configs?.blood_pressure2 == 1) {
            // Cancelling stops further onTick and onFinish calls. Without it, those calls would
            // keep polling the device and writing into the binding of a destroyed screen.
            countDownTimer.cancel()
            val ble = bleManager
            if (ble.isConnected) {
                ble.pushDataA(measureType, 0)
            }
        }
    }

    /**
     * Same fixed-order lookup over thirteen views: id names the view in progress, so the exception
     * below reports the first one missing. The root is expected to be a NestedScrollView.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_blood_pressure, null, false)
        var id = R.id.back_iv
        val backIv = ViewBindings.findChildViewById<ImageView>(view, R.id.back_iv)
        if (backIv != null) {
            id = R.id.btn_start_handle_test
            val btnStartHandleTest = ViewBindings.findChildViewById<TextView>(view, R.id.btn_start_handle_test)
            if (btnStartHandleTest != null) {
                id = R.id.category_tv
                val categoryTv = ViewBindings.findChildViewById<TextView>(view, R.id.category_tv)
                if (categoryTv != null) {
                    id = R.id.count_down_time
                    val countDownTime = ViewBindings.findChildViewById<TextView>(view, R.id.count_down_time)
                    if (countDownTime != null) {
                        id = R.id.handle_test_result
                        val handleTestResult = ViewBindings.findChildViewById<TextView>(view, R.id.handle_test_result)
                        if (handleTestResult != null) {
                            id = R.id.iv_animation
                            val ivAnimation = ViewBindings.findChildViewById<GifImageView>(view, R.id.iv_animation)
                            if (ivAnimation != null) {
                                id = R.id.ll_handle_test
                                val llHandleTest = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_handle_test)
                                if (llHandleTest != null) {
                                    id = R.id.radioDay
                                    val radioDay = ViewBindings.findChildViewById<RadioButton>(view, R.id.radioDay)
                                    if (radioDay != null) {
                                        id = R.id.radioGroup
                                        val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.radioGroup)
                                        if (radioGroup != null) {
                                            id = R.id.radioMonth
                                            val radioMonth = ViewBindings.findChildViewById<RadioButton>(view, R.id.radioMonth)
                                            if (radioMonth != null) {
                                                id = R.id.radioWeek
                                                val radioWeek = ViewBindings.findChildViewById<RadioButton>(view, R.id.radioWeek)
                                                if (radioWeek != null) {
                                                    id = R.id.title_view
                                                    val titleView = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title_view)
                                                    if (titleView != null) {
                                                        id = R.id.tv_desc
                                                        val tvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                                                        if (tvDesc != null) {
                                                            id = R.id.viewPager
                                                            val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                                                            if (pager != null) {
                                                                return ActivityBloodPressureBinding(
                                                                    view as NestedScrollView, backIv, btnStartHandleTest,
                                                                    categoryTv, countDownTime, handleTestResult, ivAnimation,
                                                                    llHandleTest, radioDay, radioGroup, radioMonth, radioWeek,
                                                                    titleView, tvDesc, pager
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
            }
        }
        // For example, a layout without tv_desc leaves id at R.id.tv_desc, and that resource name
        // ends the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


}
