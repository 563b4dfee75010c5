package com.velraro.watch.ui.device.daldedor

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseVmActivity
import app.binding.ActivityDaldeDorBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.velraro.app.hwear.R
import daldedor.BackClickListener
import daldedor.DaldeDorPagerAdapter
import daldedor.DaldeDorTabFactory
import app.jaltelor.DialHotFragment
import daldedor.mine.DialMineFragment
import app.util.StatusBarUtils

class DaldeDorActivity : BaseVmActivity<ActivityDaldeDorBinding>() {

    companion object{
        const val defaultTab = 0
    }

    val fragments = mutableListOf<Fragment>()

    override fun createBinding() = ActivityDaldeDorBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        binding.flBack.setOnClickListener(BackClickListener(this))
        // Fragments are added in the same order as the tab titles below (hot, then mine), so each
        // tab's position matches its page.
        fragments.add(DialHotFragment())
        fragments.add(DialMineFragment())
        binding.viewPager.adapter = DaldeDorPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DaldeDorTabFactory(listOf(resources.getString(R.string.dial_hot), resources.getString(
            R.string.dial_mine)))).attach()
    }
}
