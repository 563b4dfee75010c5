/*
 * Shows heart rate variability history in three tabs (day, week, month) and, when the stored
 * device config enables it, a timed handheld test. initView builds the pager and reads the config
 * from AppPrefs. Swiping is disabled, so the radio group drives page changes. While the countdown
 * runs it sends a BLE command every fifth tick. When it finishes it resets the test views, calls
 * pushDataA while connected and makes all three tabs fetch their data again. onDestroy cancels the
 * timer and calls pushDataA with the same arguments, and createBinding inflates the layout and
 * looks up each view by hand.
 */
package com.velraro.watch.ui.home.hrv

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
import androidx.viewbinding.ViewBinding

import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.network.bean.DeviceConfigResp

import app.ble.BleDeviceConnection
import app.ble.BleSyncRunnable

import app.hrv.HRVClickListener
import app.hrv.HeartRateDimFragment
import app.hrv.HrvPageChangeCallback
import app.hrv.HrvPagerAdapter
import app.hrv.HrvResultCallback

import app.binding.HrvBinding

import app.observe.JsonUtils

import app.util.AppPrefs
import app.util.StatusBarUtils

import androidx.viewbinding.ViewBindings as ViewFinder

import base.BaseVmActivity

import pl.droidsonroids.gif.GifImageView

/**
 * Implements OnCheckedChangeListener itself, so the radio group listener set in initView is this
 * activity.
 */
class HRVActivity : BaseVmActivity<HrvBinding>(), RadioGroup.OnCheckedChangeListener {
    /**
     * Created with the activity and held directly, so onFinish can refresh all three tabs whether
     * or not they are on screen.
     */
    @JvmField val dayTab: HeartRateDimFragment = HeartRateDimFragment.newInstance("day")
    @JvmField val weekTab: HeartRateDimFragment = HeartRateDimFragment.newInstance("week")
    @JvmField val monthTab: HeartRateDimFragment = HeartRateDimFragment.newInstance("month")
    /**
     * Filled in initView in day, week, month order, matching the page indices 0, 1 and 2 that
     * onCheckedChanged uses.
     */
    val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Taken from the App singleton when the activity is constructed, so every command here goes
     * through that one shared connection.
     */
    @JvmField var hrvController: BleDeviceConnection =App.instance.bleConnectHelper
    /**
     * Passed as the first argument to sendCommandOne and pushDataA alike.
     */
    @JvmField val sampleInterval = 5
   /**
    * Assigned only when the stored protocol string parses to a non-null config; otherwise it stays
    * uninitialized.
    */
   lateinit var deviceConfigResp: DeviceConfigResp
    companion object {
        /**
         * Page 0, which is the day tab given the list order.
         */
        const val DEFAULT_PAGE = 0
        /**
         * Static accessor that returns the activity's binding to classes holding only an
         * HRVActivity reference.
         */
        @JvmStatic fun getBinding(a: HRVActivity) = a.binding
    }

    /**
     * A sixty-second run that ticks about once per second.
     */
    @JvmField val countDownTimer= object : CountDownTimer((60 * 1000).toLong(), 1000) {
        override fun onTick(millis: Long) {
            // Integer division truncates, e.g. 54980 ms left shows as 54 seconds.
            val seconds: Int = (millis / 1000).toInt()
            // tickCount is reset in onFinish, so a new run starts counting from zero.
            if(++tickCount==5){
                tickCount=0
                // With ticks about a second apart, this fires on ticks 5, 10, 15 and so on,
                // roughly every five seconds.
                hrvController.sendCommandOne(sampleInterval)
            }
            // Built as remain label + seconds + second label, with no separators added here.
            binding.countDownTime.text = getString(R.string.remain) + seconds + getString(
                R.string.second
            )
        }
        override fun onFinish() {
            tickCount = 0
            binding.btnStartHandleTest.text = getString(R.string.start_handle_test)
            binding.countDownTime.text = getString(R.string.rest_time)
            binding.ivAnimation.visibility = View.INVISIBLE
            // Skipped while disconnected; the tab refresh below runs either way.
            if (hrvController.isConnected) {
                hrvController.pushDataA(sampleInterval, 0)
            }

            // 刷新各 Tab 数据
            dayTab.fetchHrvData()
            weekTab.fetchHrvData()
            monthTab.fetchHrvData()
        }
    }
    /**
     * Sent once from initView through sendCommandTwo, and only when a config was parsed and the
     * device is connected.
     */
    private val queryCommand = 7
    /**
     * Counts onTick calls within the current five-tick cycle, so it only ever holds 0 to 4 between
     * ticks.
     */
    private var tickCount:Int=0;
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        binding.radioGroup.setOnCheckedChangeListener(this)
        // 初始化 ViewPager2
        fragments.add(dayTab)
        fragments.add(weekTab)
        fragments.add(monthTab)
        binding.viewPager.adapter = HrvPagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(HrvPageChangeCallback(this))
        // Page changes therefore come only from the radio group or from code.
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.setCurrentItem(DEFAULT_PAGE, false) // 设置默认页，第二个参数为 false，表示切换时不使用动画
        // With three pages, a limit of 2 keeps every tab alive from any position, so switching
        // never recreates one.
        binding.viewPager.setOffscreenPageLimit(2) // 预加载页面，这里设置为预加载 2 个页面

        // Codes 0 and 1 select the back icon and title behaviour inside HRVClickListener.
        binding.backIv.setOnClickListener(HRVClickListener(this, 0))//返回
        binding.titleView.setOnClickListener(HRVClickListener(this, 1))
        //手环测量状态
        binding.llHandleTest.visibility = View.GONE
        val deviceVersion = AppPrefs.deviceProtocolVersion
        // A null or empty preference gives null and skips the whole block: the test section stays
        // hidden, deviceConfigResp stays uninitialized and no query is sent.
        val status =
            if (deviceVersion.isNullOrEmpty())    null else  JsonUtils.fromJson(deviceVersion,DeviceConfigResp::class.java)
        if (status!=null) {
            deviceConfigResp = status
            // Only the value 1 shows the test; any other value leaves it hidden and also makes
            // onDestroy skip its cleanup.
            if (deviceConfigResp.configs.hrv == 1) {
                binding.llHandleTest.visibility = View.VISIBLE
                val handleHR = AppPrefs.getHandleHRV2()
                // Shows the stored handheld result before any new measurement.
                binding.handleTestResult.text = handleHR.toString()
                // Queued on the connection's pushHandler rather than run here, with a result
                // callback bound to this activity.
                hrvController.pushHandler.post(
                    BleSyncRunnable(hrvController, HrvResultCallback(this), 4)
                )
                // Code 2 wires the start button, and only while the test section is visible.
                binding.btnStartHandleTest.setOnClickListener(HRVClickListener(this, 2))
            }
            // Runs for any parsed config, whatever its hrv value.
            if(hrvController.isConnected){
                hrvController.sendCommandTwo(queryCommand)
            }
        }
    }
    /**
     * IDs other than the three radio buttons are ignored.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radioDay -> binding.viewPager.setCurrentItem(0, false)
            R.id.radioWeek -> binding.viewPager.setCurrentItem(1, false)
            R.id.radioMonth -> binding.viewPager.setCurrentItem(2, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Gated on hrv, the flag that shows the handheld test. isInitialized avoids an exception when no config was
        // parsed, and the stop packet goes out only while connected.
        if(::deviceConfigResp.isInitialized && deviceConfigResp.configs.hrv==1){
            // Cancelling also keeps onFinish from running, so its tab refresh does not happen when
            // the screen closes.
            countDownTimer.cancel()
            if(hrvController.isConnected){
                hrvController.pushDataA(sampleInterval,0)
            }

        }
    }

    /**
     * Looks up each required view in turn, and i always holds the ID being looked up. The first
     * missing view is therefore the one named in the exception: if count_down_time is absent, the
     * lookups stop there and the message names it.
     */
    override fun createBinding(): ViewBinding {
        // With a null parent and attach false, the inflater returns the layout's own root view.
        val view = layoutInflater.inflate(R.layout.activity_hrv, null, false)
        var i = R.id.back_iv
        val backIv = ViewFinder.findChildViewById(view, R.id.back_iv) as ImageView?
        if (backIv != null) {
            i = R.id.btn_start_handle_test
            val btnStartHandleTest = ViewFinder.findChildViewById(view, R.id.btn_start_handle_test) as TextView?
            if (btnStartHandleTest != null) {
                i = R.id.category_tv
                val categoryTv = ViewFinder.findChildViewById(view, R.id.category_tv) as TextView?
                if (categoryTv != null) {
                    i = R.id.count_down_time
                    val countDownTime = ViewFinder.findChildViewById(view, R.id.count_down_time) as TextView?
                    if (countDownTime != null) {
                        i = R.id.handle_test_result
                        val handleTestResult = ViewFinder.findChildViewById(view, R.id.handle_test_result) as TextView?
                        if (handleTestResult != null) {
                            i = R.id.iv_animation
                            val ivAnimation = ViewFinder.findChildViewById(view, R.id.iv_animation) as GifImageView?
                            if (ivAnimation != null) {
                                i = R.id.ll_handle_test
                                val llHandleTest = ViewFinder.findChildViewById(view, R.id.ll_handle_test) as LinearLayout?
                                if (llHandleTest != null) {
                                    i = R.id.radioDay
                                    val radioDay = ViewFinder.findChildViewById(view, R.id.radioDay) as RadioButton?
                                    if (radioDay != null) {
                                        i = R.id.radioGroup
                                        val radioGroup = ViewFinder.findChildViewById(view, R.id.radioGroup) as RadioGroup?
                                        if (radioGroup != null) {
                                            i = R.id.radioMonth
                                            val radioMonth = ViewFinder.findChildViewById(view, R.id.radioMonth) as RadioButton?
                                            if (radioMonth != null) {
                                                i = R.id.radioWeek
                                                val radioWeek = ViewFinder.findChildViewById(view, R.id.radioWeek) as RadioButton?
                                                if (radioWeek != null) {
                                                    i = R.id.title_view
                                                    val titleView = ViewFinder.findChildViewById(view, R.id.title_view) as RelativeLayout?
                                                    if (titleView != null) {
                                                        i = R.id.tv_desc
                                                        val tvDesc = ViewFinder.findChildViewById(view, R.id.tv_desc) as TextView?
                                                        if (tvDesc != null) {
                                                            i = R.id.viewPager
                                                            val viewPager = ViewFinder.findChildViewById(view, R.id.viewPager) as ViewPager2?
                                                            if (viewPager != null) {
                                                                // The root must be a NestedScrollView; any other
                                                                // root type fails this cast rather than returning a
                                                                // binding.
                                                                return HrvBinding(
                                                                    view as NestedScrollView, backIv, btnStartHandleTest,
                                                                    categoryTv, countDownTime, handleTestResult, ivAnimation,
                                                                    llHandleTest, radioDay, radioGroup, radioMonth, radioWeek,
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
        // Reached only when a lookup returned null; getResourceName turns that ID into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
