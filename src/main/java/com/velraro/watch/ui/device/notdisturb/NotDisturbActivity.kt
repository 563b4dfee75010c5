/*
 * Shows the do-not-disturb settings and reloads them on demand. refreshConfig runs a
 * NotDisturbLoader inside NotDisturbViewModel's launch, and the ViewModel's configData reaches the
 * screen through UiEventObserver. A refresh happens once in initView and again whenever
 * ACTION_NOT_DISTURB_DATA_UPDATE is posted. Back, OK, start time and end time share
 * NotDisturbClickListener with indexes 0 to 3.
 */
package com.velraro.watch.ui.device.notdisturb

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import base.BaseVmActivity
import base.launch
import app.binding.ActivityNotDisturbBinding
import app.ble.BleDeviceConnection
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.db.config.NotDisturbConfig
import app.adapter2.ConfigCheckedListener
import app.ui.notdisturb.NotDisturbClickListener
import app.ui.notdisturb.NotDisturbLoader
import app.ui.notdisturb.NotDisturbViewModel
import app.observe.UiEventObserver
import app.util.StatusBarUtils
import app.stats.ViewModelProviders

class NotDisturbActivity : BaseVmActivity<ActivityNotDisturbBinding>() {
    val repository: BleDeviceConnection = App.getInstance().bleConnectHelper

    /**
     * Exposed to Java as a plain field; null until something assigns it.
     */
    @JvmField var notDisturbConfig: NotDisturbConfig? = null
    override fun afterCreate() {
        // The posted Int is ignored, so any update event reloads the config while the activity is
        // alive.
        LiveEventBus.get("ACTION_NOT_DISTURB_DATA_UPDATE", Int::class.javaObjectType)
            .observe(this) {
                refreshConfig()
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        binding.flBack.setOnClickListener(
            NotDisturbClickListener(this, 0)
        )
        binding.tvOk.setOnClickListener(
            NotDisturbClickListener(this, 1)
        )
        binding.commonSwitch.setOnCheckedChangeListener(
            ConfigCheckedListener(this)
        )
        binding.rlStartTime.setOnClickListener(
            NotDisturbClickListener(this, 2)
        )
        binding.rlEndTime.setOnClickListener(
            NotDisturbClickListener(this, 3)
        )

        // Attached before the first refreshConfig below, so the loaded config reaches the screen.
        ViewModelProviders.get(this, NotDisturbViewModel::class.java)
            .configData.observe(this, UiEventObserver(this))

        refreshConfig()
    }

    fun refreshConfig() {
        // The ViewModel is looked up on each call rather than kept in a field.
        val model = ViewModelProviders.get(this, NotDisturbViewModel::class.java)
        model.launch { NotDisturbLoader(model).execute() }
    }

    override fun createBinding(): ViewBinding {
        return ActivityNotDisturbBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
