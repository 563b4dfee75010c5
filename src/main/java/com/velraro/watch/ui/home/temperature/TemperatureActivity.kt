/*
 * Shows body-temperature history in day, week and month pages, plus a manual test panel when the
 * device config has body_temperature2 equal to 1. initView sets the unit and wires the radio group
 * to the ViewPager2, which cannot be swiped. Only in that config case does it show the last stored
 * result, post a sync runnable to the connection's handler and bind the start button.
 * countDownTimer runs a 60-second test and resends a command every fifth tick. When the test
 * finishes it sends pushDataA with 0 and reloads the three pages. onDestroy cancels the timer and
 * sends the same stop under the same config condition.
 */
package com.velraro.watch.ui.home.temperature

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
import app.ble.BleDeviceConnection
import app.ble.BleSyncRunnable
import app.binding.ActivityTemperatureBinding
import app.util.AppPrefs
import app.util.StatusBarUtils
import app.util.WatchUtils
import app.temperature.TemperatureActivityClickListener
import app.temperature.TemperatureDataCallback
import app.temperature.TemperatureFragment
import app.temperature.TemperaturePageChangeCallback
import app.temperature.TemperaturePagerAdapter
import base.BaseVmActivity
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.network.bean.DeviceConfigResp
import pl.droidsonroids.gif.GifImageView
import java.util.Locale

class TemperatureActivity : BaseVmActivity<ActivityTemperatureBinding>(), RadioGroup.OnCheckedChangeListener {
    /**
     * Kept as fields so onFinish can reload each page.
     */
    @JvmField val dayFragment = TemperatureFragment.newInstance("day")
    @JvmField val weekFragment = TemperatureFragment.newInstance("week")
    @JvmField val monthFragment = TemperatureFragment.newInstance("month")
    /**
     * Assigned only when WatchUtils.getDeviceConfig returns non-null, so onDestroy must check
     * isInitialized before reading it.
     */
    lateinit var deviceConfigResp: DeviceConfigResp
    val fragments = mutableListOf<Fragment>()
    /**
     * Fetched from the App instance at construction and shared by initView, the timer callbacks
     * and onDestroy.
     */
    @JvmField var deviceController: BleDeviceConnection = App.getInstance().getBleConnectHelper()
    /**
     * Sent through sendCommandOne on every fifth timer tick, and through pushDataA with 0 when the
     * test finishes or the screen is destroyed.
     */
    @JvmField val temperatureMode = 3

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this,resources.getColor(R.color.white))
        // 设置温度（华氏度/摄氏度）
        binding.tvUnit.text = WatchUtils.getTemperatureUnit()

        binding.radioGroup.setOnCheckedChangeListener(this)
        fragments.add(dayFragment)
        fragments.add(weekFragment)
        fragments.add(monthFragment)
        binding.viewPager.adapter = TemperaturePagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(TemperaturePageChangeCallback(this))
        // The user cannot swipe; the radio group moves between pages through setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.setCurrentItem(DEFAULT_TAB, false)

        // One listener class handles the back, description and start clicks, told apart by the
        // integer 0, 1 or 2 passed to it.
        binding.backIv.setOnClickListener(TemperatureActivityClickListener(this,0))
        binding.tvDesc.setOnClickListener(TemperatureActivityClickListener(this,1))
        // Hidden by default and shown only when the config flag below equals 1, so a null config
        // leaves the panel hidden.
        binding.llHandleTest.visibility = View.GONE
        WatchUtils.getDeviceConfig()?.let {
            deviceConfigResp = it
            if (deviceConfigResp.configs.body_temperature2 == 1) {
                binding.llHandleTest.visibility = View.VISIBLE

                // 显示上一次的体温检测结果
                val ktBodyTemperature = AppPrefs.handleBodyTemperature
                // The stored value is divided by 10 and formatted to one decimal with
                // Locale.ENGLISH. This keeps the separator a dot that toFloat can parse, whereas a
                // comma would make toFloat throw NumberFormatException. For example, 365 becomes
                // "36.5", then 36.5f, which then goes through WatchUtils.convertTemperature.
                binding.handleTestResult.text = WatchUtils.convertTemperature(
                    String.format(
                        Locale.ENGLISH, "%.1f", ktBodyTemperature / 10f
                    ).toFloat()
                ).toString()

                // Runs on the connection's pushHandler rather than inline, with a
                // TemperatureDataCallback that points back at this activity.
                deviceController.pushHandler.post(BleSyncRunnable(deviceController,TemperatureDataCallback(this),4))

                binding.btnStartHandleTest.setOnClickListener(TemperatureActivityClickListener(this,2))
            }

            // This check sits inside the let block, so a null device config means no start command
            // is sent even when the band is connected.
            if (deviceController.isConnected){
                deviceController.sendCommandTwo(start_command)
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radioDay -> binding.viewPager.setCurrentItem(0, false)
            R.id.radioWeek -> binding.viewPager.setCurrentItem(1, false)
            R.id.radioMonth -> binding.viewPager.setCurrentItem(2, false)
        }
    }


    /**
     * Created along with the activity, so its callbacks run on the main looper and can update
     * views directly. It counts down 60 s in steps of 1 s.
     */
    @JvmField val countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, truncated toward zero; 59,400 ms shows as 59.
            val second = (millisUntilFinished / 1000).toInt()
            // tickCount climbs from 1 to 5 and then resets, so sendCommandOne fires on every fifth
            // tick, roughly every 5 s of the test.
            tickCount++
            if (tickCount == 5){
                tickCount = 0
                deviceController.sendCommandOne(temperatureMode)
            }
            val remain = getString(R.string.remain)
            val seconds = getString(R.string.second)

            // The number sits between the two localized strings with a space on each side, for
            // example remain, then " 42 ", then second.
            binding.countDownTime.text = remain +" $second "+ seconds
        }

        override fun onFinish() {
            binding.btnStartHandleTest.text = getString(R.string.start_handle_test)
            binding.countDownTime.text = getString(R.string.rest_time)
            // INVISIBLE keeps the animation's layout space, so the panel does not shift when it
            // hides.
            binding.ivAnimation.visibility = View.INVISIBLE
            if (deviceController.isConnected){
                // Skipped when the band is disconnected; nothing here queues the command for
                // later.
                deviceController.pushDataA(temperatureMode, 0)
            }

            // Reloads all three pages so the new reading shows.
            dayFragment.requestLocalData()
            weekFragment.requestLocalData()
            monthFragment.requestLocalData()
        }
    }
    /**
     * Shared by every run of the timer and reset only when it reaches 5.
     */
    var tickCount = 0
    /**
     * Read in initView. Property initializers finish at construction, before initView runs, so the
     * value there is 6.
     */
    private val start_command = 6

    companion object{
        const val DEFAULT_TAB = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading an unset lateinit throws, hence the isInitialized check first. With a null
        // config, or a flag other than 1, both the timer cancel and the stop command are skipped.
        if (::deviceConfigResp.isInitialized && deviceConfigResp.configs.body_temperature2 == 1) {
            // Cancelling stops any further ticks or onFinish from writing to views after the
            // activity is destroyed.
            countDownTimer.cancel()
            if (deviceController.isConnected) {
                deviceController.pushDataA(temperatureMode, 0)
            }
        }
    }

    // 加载布局并绑定必需的控件，缺少时抛出异常
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_temperature, null, false)
        // id is set to each view before it is looked up, so the exception names the first missing
        // view. For example, if only tv_unit is absent, every earlier lookup succeeds and id ends
        // as R.id.tv_unit.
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
                                                            id = R.id.tv_unit
                                                            val tvUnit = ViewBindings.findChildViewById<TextView>(view, R.id.tv_unit)
                                                            if (tvUnit != null) {
                                                                id = R.id.viewPager
                                                                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                                                                if (viewPager != null) {
                                                                    // The root must be a NestedScrollView, otherwise the
                                                                    // cast throws ClassCastException instead of the
                                                                    // missing-view error.
                                                                    return ActivityTemperatureBinding(view as NestedScrollView, backIv,
                                                                        btnStartHandleTest, categoryTv, countDownTime, handleTestResult,
                                                                        ivAnimation, llHandleTest, radioDay, radioGroup, radioMonth,
                                                                        radioWeek, titleView, tvDesc, tvUnit, viewPager)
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
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
