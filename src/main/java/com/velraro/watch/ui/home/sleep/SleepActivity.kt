/*
 * Shows the sleep page: three SleepDimFragment pages for day, week and month in a ViewPager2 whose
 * swiping is disabled, so pages change only through the top RadioGroup in onCheckedChanged.
 * initView also wires the description and back buttons through SleepNavListener with indices 0 and
 * 1. It sends sendCommandTwo with sleepMode when the device is connected at that moment.
 */
package com.velraro.watch.ui.home.sleep

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import base.BaseVmActivity
import app.ble.BleDeviceConnection
import com.velraro.app.hwear.R
import com.velraro.watch.App
import app.binding.ViewPagerHomeBinding
import app.sleep.SleepDimFragment
import app.sleep.SleepNavListener
import app.sleep.SleepPageChangeListener
import app.sleep.SleepPagerAdapter
import app.util.StatusBarUtils
import java.util.ArrayList

class SleepActivity : BaseVmActivity<ViewBinding>(),
    RadioGroup.OnCheckedChangeListener {
    /**
     * Filled in initView in day, week, month order, which matches pages 0, 1 and 2 chosen in
     * onCheckedChanged.
     */
    val fragments: MutableList<Fragment> = ArrayList()

    var healthManager: BleDeviceConnection = App.getInstance().bleConnectHelper
    /**
     * Sent to sendCommandTwo once when the page opens. Unlike the pressure page, no device config
     * is checked first.
     */
    val sleepMode:Int = 0x01
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        // 顶部 RadioGroup tabs 联动
        (binding as ViewPagerHomeBinding).radioGroup.setOnCheckedChangeListener(this)


        // 初始化 Fragments
        fragments.add(SleepDimFragment.newInstance("day"))
        fragments.add(SleepDimFragment.newInstance("week"))
        fragments.add(SleepDimFragment.newInstance("month"))

        // 设置 ViewPager2 Adapter
        (binding as ViewPagerHomeBinding).viewPager.adapter = SleepPagerAdapter(this)
        (binding as ViewPagerHomeBinding).viewPager.registerOnPageChangeCallback(SleepPageChangeListener(this))
        (binding as ViewPagerHomeBinding).viewPager.isUserInputEnabled = false // 禁用左右滑动
        (binding as ViewPagerHomeBinding).viewPager.setCurrentItem(0, false)

        (binding as ViewPagerHomeBinding).tvDesc.setOnClickListener(
            SleepNavListener(
                this, 0
            )
        )
        (binding as ViewPagerHomeBinding).backIv.setOnClickListener(
            SleepNavListener(
                this, 1
            )
        )
        // If the device is not connected when the page opens, the command is not sent and nothing
        // here sends it later.
        if (healthManager.isConnected){
            healthManager.sendCommandTwo(sleepMode)
        }

    }

    /**
     * Unknown ids change nothing, and false switches pages without a scroll animation.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radioDay -> {
                (binding as ViewPagerHomeBinding).viewPager.setCurrentItem(0, false)
            }

            R.id.radioWeek -> {
                (binding as ViewPagerHomeBinding).viewPager.setCurrentItem(1, false)
            }

            R.id.radioMonth -> {
                (binding as ViewPagerHomeBinding).viewPager.setCurrentItem(2, false)
            }
        }
    }

    /**
     * Must return ViewPagerHomeBinding, the type every cast of binding in this class assumes.
     */
    override fun createBinding(): ViewBinding = ViewPagerHomeBinding.inflate(layoutInflater)

    companion object {

        // Gives code outside the class the typed binding without repeating the cast.
        fun getBinding(act: SleepActivity): ViewPagerHomeBinding =
            act.binding as ViewPagerHomeBinding
    }
}
