/*
 * Shows ECG history as three pages (day, week and month) in a ViewPager whose page is chosen only
 * through a radio group. initView fills the page list, attaches the adapter and page-change
 * callback, turns off swiping and opens the first page. onCheckedChanged then maps each radio
 * button to a fixed page index. Every access casts binding to ViewPagerBinding, which
 * createBinding supplies.
 */
package com.velraro.watch.ui.home.ecg.ecghistory

import android.os.Bundle
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.velraro.app.hwear.R

import app.util.StatusBarUtils

import app.binding.ViewPagerBinding

import app.history.EcgHistoryDimFragment
import app.history.EcgHistoryPageChangeCallback
import app.history.EcgHistoryPagerAdapter

import dial.BackClickListener

import base.BaseActivity

class EcgHistoryActivity : BaseActivity<ViewBinding>(), RadioGroup.OnCheckedChangeListener {
    /**
     * Pages are added in the order day, week, month, and onCheckedChanged's indices 0, 1 and 2
     * rely on that order.
     */
    val fragments: MutableList<Fragment> = mutableListOf<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        (this.binding as ViewPagerBinding).radioGroup.setOnCheckedChangeListener(this)
        this.fragments.add(EcgHistoryDimFragment.newInstance("day"))
        this.fragments.add(EcgHistoryDimFragment.newInstance("week"))
        this.fragments.add(EcgHistoryDimFragment.newInstance("month"))
        (this.binding as ViewPagerBinding).viewPager.adapter = EcgHistoryPagerAdapter(this)
        (this.binding as ViewPagerBinding).viewPager.registerOnPageChangeCallback(EcgHistoryPageChangeCallback(this))
        (this.binding as ViewPagerBinding).viewPager.isUserInputEnabled = false
        (this.binding as ViewPagerBinding).viewPager.setCurrentItem(0, false)
        (this.binding as ViewPagerBinding).backIv.setOnClickListener(BackClickListener(this))
    }

    /**
     * Any other checked id leaves the page unchanged because the when has no else branch. Passing
     * false switches pages without the scroll animation.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radioDay -> (this.binding as ViewPagerBinding).viewPager.setCurrentItem(0, false)
            R.id.radioWeek -> (this.binding as ViewPagerBinding).viewPager.setCurrentItem(1, false)
            R.id.radioMonth -> (this.binding as ViewPagerBinding).viewPager.setCurrentItem(2, false)
        }
    }

    /**
     * Every cast of binding to ViewPagerBinding in this class depends on this return type.
     */
    override fun createBinding(): ViewBinding {
        return ViewPagerBinding.inflate(layoutInflater)
    }
}
