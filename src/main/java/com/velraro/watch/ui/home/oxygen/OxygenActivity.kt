/*
 * Shows blood-oxygen data in three pages (day, week, month) switched by a radio group, and runs a
 * one-minute manual measurement when the saved device configuration enables it. createBinding
 * builds the view binding, and bindingOf casts it back for every view access. initView wires the
 * pager and listeners, parses the device config from preferences and decides whether the
 * manual-test section appears. While the countdown runs, it asks the device for data on every
 * fifth tick; when it ends, it sends the stop push and makes each page fragment reload. onDestroy
 * repeats the stop push, but only when the config was loaded and enables manual testing.
 */
package com.velraro.watch.ui.home.oxygen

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
import androidx.viewpager2.widget.ViewPager2
import app.ble.BleDeviceConnection
import app.ble.BleSyncRunnable
import app.binding.OxygenActivityBinding
import app.observe.JsonUtils
import app.oxygen.OxygenClickListener
import app.oxygen.OxygenDimFragment
import app.oxygen.OxygenPageCallback
import app.oxygen.OxygenPagerAdapter
import app.oxygen.OxygenSyncCallback
import app.util.AppPrefs
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.watch.App
import com.velraro.watch.network.bean.DeviceConfigResp
import com.velraro.app.hwear.R
import pl.droidsonroids.gif.GifImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * 血氧页面：按日 / 周 / 月分页展示数据，设备支持时提供手动测量。
 */
class OxygenActivity : BaseActivity<ViewBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * Set only in initView, and only when a stored config string parses to a non-null result, so
     * onDestroy must check isInitialized before reading it.
     */
    lateinit var deviceConfigResp: DeviceConfigResp

    // 日 / 周 / 月 三个分页
    @JvmField val dayTab = OxygenDimFragment.newInstance("day")
    @JvmField val weekTab = OxygenDimFragment.newInstance("week")
    @JvmField val monthTab = OxygenDimFragment.newInstance("month")
    /**
     * Filled in initView in the order day, week, month, which matches page indices 0, 1 and 2 used
     * by onCheckedChanged.
     */
    val fragments = mutableListOf<Fragment>()
    /**
     * Taken from the App singleton when the activity object is constructed, before initView runs.
     */
    @JvmField var deviceHelper: BleDeviceConnection = App.getInstance().getBleConnectHelper()

    /**
     * Same channel value for the periodic sendCommandOne requests and the pushDataA(channel, 0)
     * calls at finish and destroy.
     */
    @JvmField val channel = 0x01
    /**
     * Sent through sendCommandTwo from initView, only when a config exists and the device is
     * connected.
     */
    val restMode = 0x04
    /**
     * Counts onTick calls so that a request goes out every fifth tick; it is reset to 0 only when
     * it reaches 5.
     */
    var tickCount = 0

    /**
     * 手动测量倒计时：每 5 秒向设备发送一次请求，结束后刷新各分页数据。
     */
    @JvmField val countDownTimer = object : CountDownTimer((1 * 60 * 1000).toLong(), 1000) {
        // With a 60000 ms total and a 1000 ms interval, this fires about once per second with the
        // remaining milliseconds in l.
        override fun onTick(l: Long) {
            // Whole seconds left, truncated: for example, l = 42300 gives 42.
            val value = (l / 1000).toInt()
            tickCount++
            if (tickCount == 5) {
                tickCount = 0
                // Sent on ticks 5, 10, 15 and so on, so about every five seconds during the
                // minute.
                deviceHelper.sendCommandOne(channel)
            }
            // Concatenates the "remain" string, the number and the "second" string with no extra
            // separators, for example remain + "42" + second.
            val countDown = getString(R.string.remain) + value + getString(R.string.second)
            bindingOf(this@OxygenActivity).countDownTime.text = countDown
        }

        // Restores the start button text and the rest-time label and hides the animation. It sends
        // the stop push only if still connected, and then makes all three pages reload so they
        // include any new reading.
        override fun onFinish() {
            bindingOf(this@OxygenActivity).btnStartHandleTest.text = getString(R.string.start_handle_test)
            bindingOf(this@OxygenActivity).countDownTime.text = getString(R.string.rest_time)
            bindingOf(this@OxygenActivity).ivAnimation.visibility = View.INVISIBLE
            if (deviceHelper.isConnected) {
                deviceHelper.pushDataA(channel, 0)
            }
            dayTab.fetchBloodOxygenData()
            weekTab.fetchBloodOxygenData()
            monthTab.fetchBloodOxygenData()
        }
    }

    companion object {
        /**
         * Page index the pager opens on (the day page).
         */
        const val INITIAL_INDEX: Int = 0

        /**
         * Valid only because createBinding returns an OxygenActivityBinding; any other binding
         * type would make this cast throw ClassCastException.
         */
        @JvmStatic
        fun bindingOf(activity: OxygenActivity): OxygenActivityBinding = activity.getBinding() as OxygenActivityBinding
    }

    /**
     * 初始化页面：绑定切换、分页和点击监听，并按设备配置显示手动测量区域。
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        bindingOf(this).radioGroup.setOnCheckedChangeListener(this);
        fragments.add(dayTab)
        fragments.add(weekTab)
        fragments.add(monthTab)
        bindingOf(this).viewPager.adapter = OxygenPagerAdapter(this)
        bindingOf(this).viewPager.registerOnPageChangeCallback(OxygenPageCallback(this))
        // Swiping is disabled, so pages change only through setCurrentItem calls from the radio
        // group.
        bindingOf(this).viewPager.isUserInputEnabled = false
        // false jumps straight to the page without a scroll animation.
        bindingOf(this).viewPager.setCurrentItem(INITIAL_INDEX, false)
        bindingOf(this).backIv.setOnClickListener(OxygenClickListener(this, 0))
        bindingOf(this).tvDesc.setOnClickListener(OxygenClickListener(this, 1))
        // Hidden by default; it becomes visible only when the parsed config has blood_oxygen2 ==
        // 1.
        bindingOf(this).llHandleTest.visibility = View.GONE
        // A null or empty string leaves resp null, so deviceConfigResp stays uninitialized, the
        // manual-test section stays hidden and restMode is not sent.
        val deviceStr = AppPrefs.deviceProtocolVersion
        val resp: DeviceConfigResp? = if (deviceStr.isNullOrEmpty()) {
            null
        } else {
            JsonUtils.fromJson(deviceStr, DeviceConfigResp::class.java)
        }
        if (resp != null) {
            deviceConfigResp = resp
            if (deviceConfigResp.configs.blood_oxygen2 == 1) {
                bindingOf(this).llHandleTest.visibility = View.VISIBLE
                val testResult = AppPrefs.handleBloodOxygen
                // Shows the last stored manual result as text via toString.
                bindingOf(this).handleTestResult.text = testResult.toString()
                val helper = deviceHelper
                // Queues a BleSyncRunnable with argument 4 and an OxygenSyncCallback bound to this
                // activity on the connection's pushHandler, so it runs on that handler's thread
                // rather than inline.
                helper.pushHandler.post(BleSyncRunnable(helper, OxygenSyncCallback(this), 4))
                bindingOf(this).btnStartHandleTest.setOnClickListener(OxygenClickListener(this, 2))
            }
            // Runs for any loaded config, whatever the value of blood_oxygen2, as long as the
            // device is connected right now.
            if (deviceHelper.isConnected) {
                deviceHelper.sendCommandTwo(restMode)
            }
        }
    }

    /**
     * Maps each radio button to its page index without animation; any other id is ignored.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radioDay -> bindingOf(this).viewPager.setCurrentItem(0, false)
            R.id.radioWeek -> bindingOf(this).viewPager.setCurrentItem(1, false)
            R.id.radioMonth -> bindingOf(this).viewPager.setCurrentItem(2, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check stops a lateinit read from throwing
        // UninitializedPropertyAccessException when no config was loaded; the timer is cancelled
        // and the stop push is sent only in the manual-test case.
        if (::deviceConfigResp.isInitialized && deviceConfigResp.configs.blood_oxygen2 == 1) {
        countDownTimer.cancel()
            if (deviceHelper.isConnected) {
                deviceHelper.pushDataA(channel, 0)
            }
        }
    }

    override fun createBinding(): ViewBinding {
        // Inflated with a null parent, so the root gets no layout params from a container.
        val view: View = layoutInflater.inflate(R.layout.activity_oxygen, null, false)
        // 记录当前查找的控件 ID，缺失时用于报错
        var missingId = R.id.back_iv
        val backIv = ViewLookup.findChildViewById(view, R.id.back_iv) as ImageView?
        if (backIv != null) {
            missingId = R.id.btn_start_handle_test
            val btnStartHandleTest = ViewLookup.findChildViewById(view, R.id.btn_start_handle_test) as TextView?
            if (btnStartHandleTest != null) {
                missingId = R.id.category_tv
                val categoryTv = ViewLookup.findChildViewById(view, R.id.category_tv) as TextView?
                if (categoryTv != null) {
                    missingId = R.id.count_down_time
                    val countDownTime = ViewLookup.findChildViewById(view, R.id.count_down_time) as TextView?
                    if (countDownTime != null) {
                        missingId = R.id.handle_test_result
                        val handleTestResult = ViewLookup.findChildViewById(view, R.id.handle_test_result) as TextView?
                        if (handleTestResult != null) {
                            missingId = R.id.iv_animation
                            val ivAnimation = ViewLookup.findChildViewById(view, R.id.iv_animation) as GifImageView?
                            if (ivAnimation != null) {
                                missingId = R.id.ll_handle_test
                                val llHandleTest = ViewLookup.findChildViewById(view, R.id.ll_handle_test) as LinearLayout?
                                if (llHandleTest != null) {
                                    missingId = R.id.radioDay
                                    val radioDay = ViewLookup.findChildViewById(view, R.id.radioDay) as RadioButton?
                                    if (radioDay != null) {
                                        missingId = R.id.radioGroup
                                        val radioGroup = ViewLookup.findChildViewById(view, R.id.radioGroup) as RadioGroup?
                                        if (radioGroup != null) {
                                            missingId = R.id.radioMonth
                                            val radioMonth = ViewLookup.findChildViewById(view, R.id.radioMonth) as RadioButton?
                                            if (radioMonth != null) {
                                                missingId = R.id.radioWeek
                                                val radioWeek =
                                                    ViewLookup.findChildViewById(view, R.id.radioWeek) as RadioButton?
                                                if (radioWeek != null) {
                                                    missingId = R.id.title_view
                                                    val titleView =
                                                        ViewLookup.findChildViewById(view, R.id.title_view) as RelativeLayout?
                                                    if (titleView != null) {
                                                        missingId = R.id.tv_desc
                                                        val tvDesc = ViewLookup.findChildViewById(view, R.id.tv_desc) as TextView?
                                                        if (tvDesc != null) {
                                                            missingId = R.id.viewPager
                                                            val viewPager =
                                                                ViewLookup.findChildViewById(view, R.id.viewPager) as ViewPager2?
                                                            if (viewPager != null) {
                                                                // Reached only when every lookup succeeds; the root
                                                                // view must be a NestedScrollView, or this cast
                                                                // throws.
                                                                return OxygenActivityBinding(
                                                                    view as NestedScrollView, backIv,
                                                                    btnStartHandleTest, categoryTv, countDownTime,
                                                                    handleTestResult, ivAnimation, llHandleTest,
                                                                    radioDay, radioGroup, radioMonth, radioWeek,
                                                                    titleView, tvDesc, viewPager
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
        // Turns the id into its full resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
