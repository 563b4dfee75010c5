/*
 * Shows the pressure page: three PressureDimFragment tabs for day, week and month in a ViewPager2
 * whose swiping is disabled, so pages change only through the top RadioGroup, plus a manual
 * measurement section shown when the saved device config has hrv equal to 1. initView reads that
 * config from AppPrefs, wires the tabs and click listeners, and sends sendCommandTwo with
 * measureMode if a config was parsed and the device is connected. The 90-second countDownTimer
 * updates the remaining-time label each second and calls sendCommandOne on every fifth tick. When
 * it finishes, it calls pushDataA and makes all three tabs request their data again.
 */
package com.velraro.watch.ui.home.pressure

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import base.BaseVmActivity
import app.ble.BleDeviceConnection
import app.ble.BleSyncRunnable
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.network.bean.DeviceConfigResp
import app.binding.ActivityPressureBinding
import app.observe.JsonUtils
import pressure.PressureClickListener
import pressure.PressureDimFragment
import pressure.PressurePageChangeListener
import pressure.PressurePagerAdapter
import pressure.PressureResultListener
import app.util.AppPrefs
import app.util.StatusBarUtils
import java.util.ArrayList

/**
 * The activity is its own RadioGroup listener, so tab selection is handled in onCheckedChanged
 * below.
 */
class PressureActivity : BaseVmActivity<ViewBinding>(),
    RadioGroup.OnCheckedChangeListener {

    // 三个 Tab 页 Fragment，每个维度一个独立 Fragment 实例
    @JvmField val dayTab: PressureDimFragment = PressureDimFragment.newInstance("day")
    @JvmField val weekTab: PressureDimFragment = PressureDimFragment.newInstance("week")
    @JvmField val monthTab: PressureDimFragment = PressureDimFragment.newInstance("month")
    /**
     * Filled in initView in day, week, month order, which matches pages 0, 1 and 2 chosen in
     * onCheckedChanged, so it is empty before initView runs.
     */
    val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Assigned in initView only when a config is parsed, so readers must check isInitialized
     * first, as onDestroy does; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var deviceConfigResp: DeviceConfigResp//设备配置信息

    /**
     * Counts ticks since the last resend and is not reset in onFinish or on cancel, so a new
     * countdown carries on from the leftover count.
     */
    var tickCount = 0
    @JvmField var healthManager: BleDeviceConnection = App.getInstance().bleConnectHelper
    /**
     * The same value goes to both sendCommandOne and pushDataA, so starting and
     * stopping target the same measurement.
     */
    @JvmField val measureType: Int = 6//测量类型
    /**
     * Runs for 90000 ms with a 1000 ms interval; initView does not start it, and after a cancel or
     * finish it runs again only when start is called.
     */
    @JvmField val countDownTimer: CountDownTimer = object : CountDownTimer(90000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 84500 ms left shows as 84.
            val secondsLeft: Int = (millisUntilFinished / 1000).toInt()
            tickCount++
            // 每 5 秒向设备重发一次测量指令
            if (tickCount == 5) {
                tickCount = 0
                healthManager.sendCommandOne(measureType)
            }
            val string: String =
                getString(R.string.remain) + secondsLeft + getString(R.string.second)
            // Inside the timer object, this refers to the timer, so the activity's binding is
            // reached through the companion getBinding.
            getBinding(this@PressureActivity).countDownTime.text = string
        }

        override fun onFinish() {
            getBinding(this@PressureActivity).btnStartHandleTest.text = getString(R.string.start_handle_test)
            getBinding(this@PressureActivity).countDownTime.text = getString(R.string.rest_time)
            getBinding(this@PressureActivity).ivAnimation.visibility = View.INVISIBLE
            // pushDataA is skipped when the device is not connected, but the tabs below still
            // refresh.
            if (healthManager.isConnected) {
                healthManager.pushDataA(measureType, 0)
            }
            dayTab.requestData()
            weekTab.requestData()
            monthTab.requestData()
        }
    }
    /**
     * Passed to sendCommandTwo once when the page opens.
     */
    val measureMode:Int = 8
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        // 顶部 RadioGroup tabs 联动
        (binding as ActivityPressureBinding).radioGroup.setOnCheckedChangeListener(this)


        // 初始化 Fragments
        fragments.add(dayTab)
        fragments.add(weekTab)
        fragments.add(monthTab)

        // 设置 ViewPager2 Adapter
        (binding as ActivityPressureBinding).viewPager.adapter = PressurePagerAdapter(this)
        (binding as ActivityPressureBinding).viewPager.registerOnPageChangeCallback(PressurePageChangeListener(this))
        (binding as ActivityPressureBinding).viewPager.isUserInputEnabled = false // 禁用左右滑动
        (binding as ActivityPressureBinding).viewPager.setCurrentItem(0, false)
        (binding as ActivityPressureBinding).viewPager.offscreenPageLimit = 2 // 预加载两侧页面

        (binding as ActivityPressureBinding).backIv.setOnClickListener(
            PressureClickListener(
                this, 0
            )
        )
        (binding as ActivityPressureBinding).tvDesc.setOnClickListener(
            PressureClickListener(
                this, 1
            )
        )

        //手动单次监测
        (binding as ActivityPressureBinding).llHandleTest.visibility = View.GONE
        //获取设备配置信息
        val s: String? = AppPrefs.deviceProtocolVersion
        // Shadows the lateinit field: null when the saved string is null or empty, otherwise
        // whatever JsonUtils.fromJson returns.
        val deviceConfigResp: DeviceConfigResp? =
            if (s.isNullOrEmpty()) null else JsonUtils.fromJson(s, DeviceConfigResp::class.java)
        if (deviceConfigResp != null) {
            this.deviceConfigResp = deviceConfigResp

            // Only hrv equal to 1 reveals the manual test section, registers
            // PressureResultListener through a BleSyncRunnable posted to pushHandler, and wires
            // the start button; any other value leaves the section GONE as set above.
            if (deviceConfigResp.configs.hrv == 1) {
                (binding as ActivityPressureBinding).llHandleTest.visibility = View.VISIBLE
                //显示已保存的手动测量值
                (binding as ActivityPressureBinding).handleTestResult.text =
                    AppPrefs.getHandleHRV2().toString()
                //注册测量结果监听
                healthManager.pushHandler.post(
                    BleSyncRunnable(
                        healthManager,
                        PressureResultListener(this),
                        4
                    )
                )

                //手动测量
                (binding as ActivityPressureBinding).btnStartHandleTest.setOnClickListener(
                    PressureClickListener(
                        this, 2
                    )
                )
            }
            // Sent only when a config was parsed and the device is connected at this moment;
            // nothing here retries it later.
            if (healthManager.isConnected){
                healthManager.sendCommandTwo(measureMode)
            }
        }

    }

    /**
     * Ids other than the three radio buttons leave the page unchanged, and false switches pages
     * without a scroll animation.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radioDay -> {
                (binding as ActivityPressureBinding).viewPager.setCurrentItem(0, false)
            }

            R.id.radioWeek -> {
                (binding as ActivityPressureBinding).viewPager.setCurrentItem(1, false)
            }

            R.id.radioMonth -> {
                (binding as ActivityPressureBinding).viewPager.setCurrentItem(2, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer and switches measuring off only when a config was loaded and its
        // hrv or heart_rate2 is 1.
        if (::deviceConfigResp.isInitialized && (deviceConfigResp.configs.hrv == 1 || deviceConfigResp.configs.heart_rate2 == 1)){
            countDownTimer.cancel()
            if (healthManager.isConnected) {
                healthManager.pushDataA(measureType, 0)
            }
        }

    }

    /**
     * Must return ActivityPressureBinding, since every cast of binding in this class assumes that
     * type.
     */
    override fun createBinding(): ViewBinding = ActivityPressureBinding.inflate(layoutInflater)

    companion object {

        fun getBinding(act: PressureActivity): ActivityPressureBinding =
            act.binding as ActivityPressureBinding
    }
}
