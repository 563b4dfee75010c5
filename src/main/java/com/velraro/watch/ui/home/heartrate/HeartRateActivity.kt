/*
 * Shows a heart-rate history screen with day, week and month tabs in a ViewPager2 that the radio
 * group switches. When the stored device config has heart_rate2 set to 1, it also shows a
 * handle-test section. That section runs a 60-second countdown which updates the remaining-time
 * text, sends a device command every fifth tick and, on finishing, refreshes all three tabs.
 * initView must run before the countdown or onDestroy use deviceConfigResp. The binding built in
 * createBinding is cast to HeartRateBinding at each use.
 */
package com.velraro.watch.ui.home.heartrate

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
import com.velraro.app.hwear.R
import com.velraro.watch.App
import app.ble.BleDeviceConnection
import app.ble.BleSyncRunnable
import app.binding.HeartRateBinding
import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.velraro.watch.network.bean.DeviceConfigResp
import ui.heartrate.HeartRateBeanCallback
import ui.heartrate.HeartRateClickListener
import ui.heartrate.HeartRateDimFragment
import ui.heartrate.HeartRatePageChangeListener
import ui.heartrate.HeartRatePagerAdapter
import pl.droidsonroids.gif.GifImageView
import androidx.viewbinding.ViewBindings as d_2

class HeartRateActivity : BaseVmActivity<androidx.viewbinding.ViewBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * Assigned only when the stored config parses, so onDestroy checks isInitialized before
     * reading it.
     */
    lateinit var deviceConfigResp: DeviceConfigResp
    private val measureType: Int = 3 //心率3 环境温度4

    /**
     * Reset only when it reaches 5, so a countdown cancelled mid-count carries its partial count
     * into the next run.
     */
    private var tickCount = 0
    /**
     * The same three instances go into fragments and are refreshed together when the countdown
     * finishes.
     */
    @JvmField val dayTab = HeartRateDimFragment.newInstance("day")
    @JvmField val weekTab = HeartRateDimFragment.newInstance("week")
    @JvmField val monthTab = HeartRateDimFragment.newInstance("month")

    /**
     * Runs for 60000 ms with a tick each 1000 ms. Integer division truncates, so 58999 ms
     * remaining shows as 58.
     */
    @JvmField val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val secondsRemaining = (millisUntilFinished / 1000).toInt()
            // Pre-increment means the command goes out on the 5th, 10th and 15th ticks, and so on,
            // about every five seconds.
            if (++tickCount == 5) {
                tickCount = 0
                healthManager.sendCommandOne(0)
            }

            val remain = getString(R.string.remain)
            val second = getString(R.string.second)

            (binding as HeartRateBinding).countDownTime.text = "$remain$secondsRemaining$second"
        }

        // Restores the idle button text, rest-time label and hidden animation before talking to
        // the device.
        override fun onFinish() {
            (binding as HeartRateBinding).btnStartHandleTest.text = getString(R.string.start_handle_test)
            (binding as HeartRateBinding).countDownTime.text = getString(R.string.rest_time)
            (binding as HeartRateBinding).ivAnimation.visibility = View.INVISIBLE

            // Skipped without a connection, so a disconnected device gets no closing push.
            if (healthManager.isConnected) {
                healthManager.pushDataA(0, 0)
            }
            // All three tabs are refetched, not only the visible one, so each shows the new result
            // when opened.
            dayTab.fetchHeartRate()
            weekTab.fetchHeartRate()
            monthTab.fetchHeartRate()
        }
    }
    /**
     * Insertion order day, week, month must match pager positions 0, 1 and 2 used by
     * onCheckedChanged.
     */
    val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Taken from the application singleton when the activity is constructed, before initView runs.
     */
    @JvmField var healthManager: BleDeviceConnection = App.getInstance().bleConnectHelper



    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        (binding as HeartRateBinding).radioGroup.setOnCheckedChangeListener(this)
        fragments.add(dayTab)
        fragments.add(weekTab)
        // The pager that follows disables swiping, so tabs change only through the radio group,
        // and keeps both other pages alive with offscreenPageLimit 2.
        fragments.add(monthTab)


        (binding as HeartRateBinding).viewPager.adapter = HeartRatePagerAdapter(this)
        (binding as HeartRateBinding).viewPager.registerOnPageChangeCallback(HeartRatePageChangeListener(this))
        (binding as HeartRateBinding).viewPager.isUserInputEnabled = false
        (binding as HeartRateBinding).viewPager.setCurrentItem(0, false)
        (binding as HeartRateBinding).viewPager.offscreenPageLimit = 2
        (binding as HeartRateBinding).backIv.setOnClickListener(HeartRateClickListener(this, 0))
        (binding as HeartRateBinding).tvDesc.setOnClickListener(HeartRateClickListener(this, 1))

        (binding as HeartRateBinding).llHandleTest.visibility = View.GONE
        // With no stored device config, or a null parse, this returns early. deviceConfigResp
        // then stays uninitialized, and sendCommandTwo is never sent.
        val version = AppPrefs.deviceProtocolVersion
        // An empty or missing preference gives null without parsing. Otherwise the JSON is parsed
        // into DeviceConfigResp, which may also yield null.
        val deviceConfig =
            if (version.isNullOrEmpty()) null else JsonUtils.fromJson(version, DeviceConfigResp::class.java)
        if (deviceConfig == null) return
        this.deviceConfigResp = deviceConfig

        // Only a value of exactly 1 reveals the handle-test section, which was hidden just above.
        if (deviceConfig.configs.heart_rate2 == 1) {
            (binding as HeartRateBinding).llHandleTest.visibility = View.VISIBLE
            // The last stored handle reading is shown as an integer string until a new measurement
            // arrives.
            val aHeartRate = AppPrefs.handleHeart
            (binding as HeartRateBinding).handleTestResult.text = aHeartRate.toInt().toString()

            // Posted to the connection's handler, so the sync runs later on that handler's thread,
            // not inside initView.
            healthManager.pushHandler.post(
                BleSyncRunnable(healthManager, HeartRateBeanCallback(this), 4)
            )

            (binding as HeartRateBinding).btnStartHandleTest.setOnClickListener(HeartRateClickListener(this, 2))
        }

        if (healthManager.isConnected) {
            // Reached only when the config parsed, and sent only while connected.
            healthManager.sendCommandTwo(measureType)
        }
    }

    /**
     * Checked ids outside the three radio buttons leave the page unchanged. Switching jumps
     * without smooth scrolling.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radioDay -> (binding as HeartRateBinding).viewPager.setCurrentItem(0, false)
            R.id.radioWeek -> (binding as HeartRateBinding).viewPager.setCurrentItem(1, false)
            R.id.radioMonth -> (binding as HeartRateBinding).viewPager.setCurrentItem(2, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // These guards mirror initView, so the timer is cancelled only when the handle section was
        // enabled.
        if (!::deviceConfigResp.isInitialized) return
        if (deviceConfigResp.configs.heart_rate2 != 1) return
        this.countDownTimer.cancel()

        // Sends the same closing push as onFinish, so leaving early still resets the device side
        // when connected.
        if (healthManager.isConnected) {
            healthManager.pushDataA(0, 0)
        }
    }

    // Inflates the layout and binds its required views, failing on the first missing one.
    override fun createBinding(): androidx.viewbinding.ViewBinding {
        // Inflated without a parent. The root must be a NestedScrollView for the cast in the
        // return to succeed.
        val view = layoutInflater.inflate(R.layout.activity_heartrate, null, false)
        // id always holds the view being looked up, so the exception names the first one that was
        // missing.
        var id = R.id.back_iv
        val backIv = d_2.findChildViewById(view, R.id.back_iv) as ImageView?
        if (backIv != null) {
            id = R.id.btn_start_handle_test
            val btnStartHandleTest = d_2.findChildViewById(view, R.id.btn_start_handle_test) as TextView?
            if (btnStartHandleTest != null) {
                id = R.id.category_tv
                val categoryTv = d_2.findChildViewById(view, R.id.category_tv) as TextView?
                if (categoryTv != null) {
                    id = R.id.count_down_time
                    val countDownTime = d_2.findChildViewById(view, R.id.count_down_time) as TextView?
                    if (countDownTime != null) {
                        id = R.id.handle_test_result
                        val handleTestResult = d_2.findChildViewById(view, R.id.handle_test_result) as TextView?
                        if (handleTestResult != null) {
                            id = R.id.iv_animation
                            val ivAnimation = d_2.findChildViewById(view, R.id.iv_animation) as GifImageView?
                            if (ivAnimation != null) {
                                id = R.id.ll_handle_test
                                val llHandleTest = d_2.findChildViewById(view, R.id.ll_handle_test) as LinearLayout?
                                if (llHandleTest != null) {
                                    id = R.id.radioDay
                                    val radioDay = d_2.findChildViewById(view, R.id.radioDay) as RadioButton?
                                    if (radioDay != null) {
                                        id = R.id.radioGroup
                                        val radioGroup = d_2.findChildViewById(view, R.id.radioGroup) as RadioGroup?
                                        if (radioGroup != null) {
                                            id = R.id.radioMonth
                                            val radioMonth = d_2.findChildViewById(view, R.id.radioMonth) as RadioButton?
                                            if (radioMonth != null) {
                                                id = R.id.radioWeek
                                                val radioWeek = d_2.findChildViewById(view, R.id.radioWeek) as RadioButton?
                                                if (radioWeek != null) {
                                                    id = R.id.title_view
                                                    val titleView = d_2.findChildViewById(view, R.id.title_view) as RelativeLayout?
                                                    if (titleView != null) {
                                                        id = R.id.tv_desc
                                                        val tvDesc = d_2.findChildViewById(view, R.id.tv_desc) as TextView?
                                                        if (tvDesc != null) {
                                                            id = R.id.viewPager
                                                            val viewPager = d_2.findChildViewById(view, R.id.viewPager) as ViewPager2?
                                                            if (viewPager != null) {
                                                                return HeartRateBinding(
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
        // Resolves the numeric id to its resource name for a readable failure message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
