/*
 * Shows calorie statistics in a three-page ViewPager holding day, week and month fragments.
 * Swiping is turned off, so a radio group switches the pages. initView builds the fragment list
 * before it attaches the adapter and page callback, then opens the day page. onCheckedChanged maps
 * each radio button id to a page index. When the watch is connected, initView also sends one sync
 * command with syncType.
 */
package com.velraro.watch.ui.home.calories

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.binding.ActivityCaloriesBinding
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R
import com.velraro.watch.App
import dial.BackClickListener
import ui.calories.CaloriesDimFragment
import ui.calories.CaloriesPageChangeListener
import ui.calories.CaloriesPagerAdapter

class CaloriesActivity : BaseActivity<ActivityCaloriesBinding>(), RadioGroup.OnCheckedChangeListener {
    val fragments: MutableList<Fragment> = ArrayList()
    var deviceConfig = App.instance.getBleConnectHelper()
    val syncType = 2

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        binding.radioGroup.setOnCheckedChangeListener(this)

        // Order matters: the day, week and month fragments sit at indices 0, 1 and 2, which are
        // the page indices onCheckedChanged selects.
        fragments.add(CaloriesDimFragment.newInstance("day"))
        fragments.add(CaloriesDimFragment.newInstance("week"))
        fragments.add(CaloriesDimFragment.newInstance("month"))

        binding.viewPager.adapter = CaloriesPagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(CaloriesPageChangeListener(this))
        // Swipes cannot change the page, so the radio group drives page changes.
        binding.viewPager.isUserInputEnabled = false

        // Passing false jumps straight to the day page with no scroll animation.
        binding.viewPager.setCurrentItem(0, false)

        binding.imageView.setOnClickListener(BackClickListener(this))

        // Request calories data only while the watch is connected
        if (deviceConfig.isConnected) {
            deviceConfig.sendCommandTwo(syncType)
        }
    }

    override fun createBinding(): ActivityCaloriesBinding {
        return ActivityCaloriesBinding.inflate(layoutInflater)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // An id outside the three radio buttons matches no branch and leaves the current page as
        // it is.
        when (checkedId) {
            R.id.radioDay -> {
                binding.viewPager.setCurrentItem(0, false)
            }

            R.id.radioWeek -> {
                binding.viewPager.setCurrentItem(1, false)
            }

            R.id.radioMonth -> {
                binding.viewPager.setCurrentItem(2, false)
            }
        }

    }
}
