/*
 * Shows and edits the drink-water reminder settings. initView fills the minute choices and gives
 * each clickable row its own DrinkWaterClickListener, tagged with an index. The switch gets a
 * ConfigCheckedListener, and both listeners receive this activity. It then observes the view
 * model's configLiveData and launches LoadReminderConfig to load the stored reminder config.
 */
package com.velraro.watch.ui.device.drinkwater

import android.os.Bundle
import app.adapter2.ConfigCheckedListener
import app.binding.ActivityDrinkWaterReminderBinding
import app.observe.UiEventObserver
import app.stats.ViewModelProviders as ViewModelHelper
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.db.config.DrinkWaterReminderConfig
import drinkwater.DrinkWaterClickListener
import drinkwater.DrinkWaterReminderViewModel
import drinkwater.LoadReminderConfig

class DrinkWaterReminderActivity : BaseVmActivity<ActivityDrinkWaterReminderBinding>() {
    /**
     * 可选值：5、10 … 60
     */
    @JvmField val minuteOptions = mutableListOf<Int>()

    @JvmField val repository = App.getInstance().bleConnectHelper

    /**
     * Starts as null and is not assigned in this class, so readers must allow for null.
     */
    @JvmField var config: DrinkWaterReminderConfig? = null

    override fun createBinding(): ActivityDrinkWaterReminderBinding =
        ActivityDrinkWaterReminderBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        for (i in 1..12) {
            minuteOptions.add(i * 5)
        }
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))

        // 第二个参数区分点击的是哪一项
        binding.flBack.setOnClickListener(DrinkWaterClickListener(this, 0))
        binding.tvOk.setOnClickListener(DrinkWaterClickListener(this, 1))
        binding.rlInterval.setOnClickListener(DrinkWaterClickListener(this, 2))
        binding.rlStartTime.setOnClickListener(DrinkWaterClickListener(this, 3))
        binding.rlEndTime.setOnClickListener(DrinkWaterClickListener(this, 4))
        binding.rlNotDisturbStartTime.setOnClickListener(DrinkWaterClickListener(this, 5))
        binding.rlNotDisturbEndTime.setOnClickListener(DrinkWaterClickListener(this, 6))
        binding.commonSwitch.setOnCheckedChangeListener(ConfigCheckedListener(this))

        // The observer is registered, with this activity as lifecycle owner, before the load below
        // is launched.
        ViewModelHelper.getViewModel(this, DrinkWaterReminderViewModel::class.java)
            .configLiveData.observe(this, UiEventObserver(this))
        val viewModel = ViewModelHelper.getViewModel(this, DrinkWaterReminderViewModel::class.java)
        viewModel.launch({//查询数据库数据展示在UI上
            LoadReminderConfig(viewModel).load()
        })

    }

}
