package com.velraro.watch.ui.device.clock

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityClockBinding
import app.ble.BleDeviceConnection
import app.clock.ClockAdapter
import app.clock.ClockViewModel
import app.clock.ClockListLoader
import app.clock.DeleteClockDialog
import app.care.ItemClickListener
import app.observe.UiEventObserver
import app.stats.ViewModelProviders as ViewModelUtils
import app.util.LogUtils
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.db.config.BravaZoConfig
import com.velraro.watch.ui.device.clock.edit.ClockEditActivity

/**
 * Alarm list: a tap opens the alarm in ClockEditActivity, a long press asks to delete it, and the
 * add button opens ClockEditActivity without a clock id, which takes the first free slot.
 */
class ClockActivity : BaseVmActivity<ActivityClockBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var adapter: ClockAdapter
    /** Set by UiEventObserver from each list that ClockListLoader publishes. */
    lateinit var reminderConfigs: List<BravaZoConfig>
    val deviceManager: BleDeviceConnection = App.getInstance().bleConnectHelper

    override fun createBinding() = ActivityClockBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        adapter = ClockAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(ItemClickListener(this))
        adapter.setOnItemLongClickListener { _, _, position ->
            DeleteClockDialog(this, adapter, position).show()
            true
        }
        binding.flBack.setOnClickListener { finish() }
        binding.ivAddAlarm.setOnClickListener {
            startActivity(Intent(this, ClockEditActivity::class.java))
        }
        // The observer is attached before the first load so that load's list reaches it.
        ViewModelUtils.getViewModel(this, ClockViewModel::class.java).clockConfigs
            .observe(this, UiEventObserver(this))
        loadClocks()
    }

    override fun afterCreate() {
        // Saving or deleting an alarm posts this event; the list is read again from the database.
        LiveEventBus.get<String>("action_update_clock", String::class.java).observe(this) {
            LogUtils.log("observeEvent-->ACTION_UPDATE_CLOCK it=$it")
            loadClocks()
        }
    }

    fun loadClocks() {
        ClockListLoader(ViewModelUtils.getViewModel(this, ClockViewModel::class.java)).load()
    }
}
