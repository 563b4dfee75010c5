/*
 * Shows step data in three pages (day, week and month) held in a ViewPager2 that the user cannot
 * swipe, so pages are changed through the radio group. createBinding inflates the layout and
 * builds the binding. initView then fills the fragment list, sets the adapter and page callback,
 * and opens the day page. If the band reports a connection, it also sends one start command.
 */
package com.velraro.watch.ui.home.step

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewPagerBinding2
import app.ble.BleDeviceConnection
import app.step.dim.StepDimFragment
import app.step.dim.StepPageChangeListener
import app.step.dim.StepPagerAdapter
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.velraro.app.hwear.R
import com.velraro.watch.App
import dial.BackClickListener

class StepActivity : BaseVmActivity<ViewPagerBinding2>(),RadioGroup.OnCheckedChangeListener {
    /**
     * Filled in day, week, month order, which matches the indices 0, 1 and 2 that onCheckedChanged
     * selects for those buttons.
     */
    val fragments = mutableListOf<Fragment>()
    /**
     * Taken from the App instance when the activity object is constructed, before initView runs.
     */
    private var deviceController: BleDeviceConnection = App.getInstance().getBleConnectHelper()
    /**
     * Passed to sendCommandTwo once in initView, only while the connection reports isConnected.
     */
    private val start_command = 2



    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this,resources.getColor(R.color.white))
        binding.radioGroup.setOnCheckedChangeListener(this)
        fragments.add((StepDimFragment.newInstance("day")))
        fragments.add((StepDimFragment.newInstance("week")))
        fragments.add((StepDimFragment.newInstance("month")))
        binding.viewPager.adapter = StepPagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(StepPageChangeListener(this))
        // The user cannot swipe, so pages change through setCurrentItem calls such as the ones
        // onCheckedChanged makes.
        binding.viewPager.isUserInputEnabled = false
        // Passing false skips the scroll animation, so the day page (DEFAULT_TAB 0) appears at
        // once.
        binding.viewPager.setCurrentItem(DEFAULT_TAB, false)
        binding.imageView.setOnClickListener(BackClickListener(this))
        // If the band is not connected, the command is skipped and initView does not retry it.
        if (deviceController.isConnected){
            deviceController.sendCommandTwo(start_command)
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // An id that matches none of the three radio buttons leaves the current page unchanged.
        when (checkedId) {
            R.id.radioDay -> binding.viewPager.setCurrentItem(0, false)
            R.id.radioWeek -> binding.viewPager.setCurrentItem(1, false)
            R.id.radioMonth -> binding.viewPager.setCurrentItem(2, false)
        }
    }

    // 加载布局并绑定必需的控件，缺少时抛出异常
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_step, null, false)
        // id is set to each view just before it is looked up. When a lookup returns null, the
        // nested ifs fall through with id naming that first missing view. For example, if only
        // radioWeek is absent, id is R.id.radioWeek when the exception is built.
        var id = R.id.back_iv
        val backIv = ViewBindings.findChildViewById<ImageView>(view, R.id.back_iv)
        if (backIv != null) {
            id = R.id.category_tv
            val categoryTv = ViewBindings.findChildViewById<TextView>(view, R.id.category_tv)
            if (categoryTv != null) {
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
                                id = R.id.range
                                val range = ViewBindings.findChildViewById<View>(view, R.id.range)
                                if (range != null) {
                                    id = R.id.title_view
                                    val titleView = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title_view)
                                    if (titleView != null) {
                                        id = R.id.viewPager
                                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                                        if (viewPager != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with another root type throws ClassCastException
                                            // rather than the missing-view error.
                                            return ViewPagerBinding2(view as ConstraintLayout, backIv, categoryTv,
                                                radioDay, radioGroup, radioMonth, radioWeek, range, titleView, viewPager)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name string for the id, which makes the
        // exception message readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object{
        const val DEFAULT_TAB = 0
    }
}
