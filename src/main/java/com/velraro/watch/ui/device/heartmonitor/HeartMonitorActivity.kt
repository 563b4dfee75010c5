/*
 * Heart monitor settings screen. It builds its binding by hand and wires the fl_back, tv_ok and
 * rl_start_time views and the switch to listeners. It observes HeartMonitorViewModel's config
 * through UiEventObserver and then launches LoadHeartMonitorConfig to fill it.
 */
package com.velraro.watch.ui.device.heartmonitor

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.adapter2.ConfigCheckedListener
import app.ble.BleDeviceConnection
import databinding.ActivityHeartMonitorBinding
import app.heartmonitor.HeartMonitorClickListener
import app.heartmonitor.HeartMonitorViewModel
import app.heartmonitor.LoadHeartMonitorConfig
import app.observe.UiEventObserver
import app.stats.ViewModelProviders as ViewModelUtils
import app.util.StatusBarUtils
import base.BaseVmActivity
import base.BaseViewModel
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.db.config.CaltaRoConfig

class HeartMonitorActivity : BaseVmActivity<ActivityHeartMonitorBinding>() {
    /**
     * Set once in init from the App's BLE connection helper.
     */
    @JvmField var appStore: BleDeviceConnection
    /**
     * Starts null, and this class never assigns it, so any reader must handle null.
     */
    @JvmField var config: CaltaRoConfig? = null
    /**
     * Declared without an initializer, so init must assign it before initView appends to it.
     */
    @JvmField val frequencies: MutableList<Int>

    override fun initView(bundle: Bundle?) {
        // Frequency options: 30 and 60
        for (i in 1..2) {
            frequencies.add(i * 30)
        }
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        // HeartMonitorClickListener gets an index per view (0, 1 or 2) to tell the three clicks
        // apart.
        binding.flBack.setOnClickListener(HeartMonitorClickListener(this, 0))
        binding.tvOk.setOnClickListener(HeartMonitorClickListener(this, 1))
        binding.commonSwitch.setOnCheckedChangeListener(ConfigCheckedListener(this))
        binding.rlStartTime.setOnClickListener(HeartMonitorClickListener(this, 2))
        // The observer is attached before the load is launched, so the loaded config reaches
        // UiEventObserver.
        ViewModelUtils.getViewModel(this, HeartMonitorViewModel::class.java).config.observe(this, UiEventObserver(this))
        val p = ViewModelUtils.getViewModel(this, HeartMonitorViewModel::class.java)
        p.launch({ LoadHeartMonitorConfig(p).loadConfig() })
    }

    /**
     * Inflates activity_heart_monitor without a parent and looks up each required view in turn;
     * the first missing one stops the checks and is named in the thrown exception.
     */
    override fun createBinding(): ActivityHeartMonitorBinding {
        val inflate = layoutInflater.inflate(R.layout.activity_heart_monitor, null as ViewGroup?, false)
        // id of the view being looked up, reported if it is missing
        var i = R.id.category_tv
        val categoryTv: TextView? = inflate.findViewById(R.id.category_tv)
        if (categoryTv != null) {
            i = R.id.common_switch
            val commonSwitch: SwitchCompat? = inflate.findViewById(R.id.common_switch)
            if (commonSwitch != null) {
                i = R.id.fl_back
                val fl_back: FrameLayout? = inflate.findViewById(R.id.fl_back)
                if (fl_back != null) {
                    i = R.id.iv_right_start_time
                    val ivStart: ImageView? = inflate.findViewById(R.id.iv_right_start_time)
                    if (ivStart != null) {
                        i = R.id.rl_start_time
                        val rlStart: RelativeLayout? = inflate.findViewById(R.id.rl_start_time)
                        if (rlStart != null) {
                            i = R.id.title_view
                            val titleView: RelativeLayout? = inflate.findViewById(R.id.title_view)
                            if (titleView != null) {
                                i = R.id.tv_frequency
                                val frequency_tv: TextView? = inflate.findViewById(R.id.tv_frequency)
                                if (frequency_tv != null) {
                                    i = R.id.tv_ok
                                    val ok: TextView? = inflate.findViewById(R.id.tv_ok)
                                    if (ok != null) {
                                        // All eight views were found; the root must be a
                                        // LinearLayout or the cast throws.
                                        return ActivityHeartMonitorBinding(inflate as LinearLayout, categoryTv, commonSwitch, fl_back, ivStart, rlStart, titleView, frequency_tv, ok)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i then holds that view's id, e.g. R.id.tv_ok
        // if only the last view is missing.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
    }

    companion object {
        @JvmField val DEFAULT_VALUE = 0
    }

    /**
     * Runs during construction, so appStore and frequencies are set before any lifecycle call such
     * as initView.
     */
    init {
        appStore = App.getInstance().getBleConnectHelper()
        frequencies = ArrayList()
    }
}
