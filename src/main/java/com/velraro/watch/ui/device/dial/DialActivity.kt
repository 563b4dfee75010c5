/*
 * Dial screen with two tabs, hot dials and the user's own dials, shown as fragment pages in a
 * ViewPager2 that a TabLayout follows; the back frame gets BackClickListener.
 */
package com.velraro.watch.ui.device.dial

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseVmActivity
import app.binding.ActivityDialBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.velraro.app.hwear.R
import dial.BackClickListener
import dial.DialPagerAdapter
import dial.DialTabFactory
import app.dialhot.DialHotFragment
import dial.mine.DialMineFragment
import app.util.StatusBarUtils

class DialActivity : BaseVmActivity<ActivityDialBinding>() {

    companion object{
        const val defaultTab = 0
    }

    /**
     * Filled in initView before the pager adapter is created, with one fragment per tab.
     */
    val fragments = mutableListOf<Fragment>()

    override fun createBinding() = ActivityDialBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        binding.flBack.setOnClickListener(BackClickListener(this))
        // Fragments are added in the same order as the tab titles below (hot, then mine), so each
        // tab's position matches its page.
        fragments.add(DialHotFragment())
        fragments.add(DialMineFragment())
        binding.viewPager.adapter = DialPagerAdapter(this)
        // attach has to run after the adapter is set, because TabLayoutMediator throws when the
        // ViewPager2 has no adapter; it builds one tab per page and titles it through
        // DialTabFactory.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DialTabFactory(listOf(resources.getString(R.string.dial_hot), resources.getString(
            R.string.dial_mine)))).attach()
    }
}
