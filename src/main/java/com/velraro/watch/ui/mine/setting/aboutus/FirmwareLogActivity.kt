/*
 * Shows whether firmware logging is on and where the log file sits under the app's external files
 * directory. Back, enable-query, open and close clicks go to FirmwareLogClickListener tagged 0 to
 * 3. The label is redrawn from UpdateFlags.firmwareLogEnabled once in initView and again on every
 * event posted to the firmware-log bus key, so the flag must be set before that event is posted.
 */
package com.velraro.watch.ui.mine.setting.aboutus

import android.os.Bundle
import android.widget.Toast
import app.binding.ActivityFirmwareLogBinding
import app.ble.BleDeviceConnection
import app.main.UpdateFlags
import app.settings.FirmwareLogClickListener
import app.util.StatusBarUtils
import base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.App

class FirmwareLogActivity : BaseActivity<ActivityFirmwareLogBinding>() {
    /**
     * Taken from the application singleton when the activity object is constructed.
     */
    @JvmField var connection: BleDeviceConnection = App.getInstance().bleConnectHelper

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this,resources.getColor(R.color.cl_bg))
        refreshLogButton()
        var file = getExternalFilesDir(null)
        // If getExternalFilesDir returns null, the displayed path begins with the text null.
        val absolutePath = "${file?.absolutePath}/FirmwareLog.txt"
        binding.tvLogPath.setText(absolutePath)
        binding.flBack.setOnClickListener(FirmwareLogClickListener(this, 0))
        binding.getLogEnable.setOnClickListener(FirmwareLogClickListener(this, 1))
        binding.openLog.setOnClickListener(FirmwareLogClickListener(this, 2))
        binding.closeLog.setOnClickListener(FirmwareLogClickListener(this, 3))
    }

    override fun afterCreate() {
        // Any Int posted on this key triggers a refresh. The posted value is ignored, and the
        // label is recomputed from UpdateFlags.firmwareLogEnabled.
        LiveEventBus.get("ACTION_FIRMWARE_LOG_ENABLE_DATA_UPDATE", Int::class.javaObjectType)
            .observe(this) {
                refreshLogButton()
            }
    }
    /**
     * Returns the current connection state, and when disconnected it also shows a short toast, so
     * callers can simply stop on false.
     */
    fun isConnected(): Boolean {
         return if (connection.isConnected) {
            true
        } else {
             Toast.makeText(this, "连接已断开，请重新连接", Toast.LENGTH_SHORT).show()
            false
        }
    }
        fun refreshLogButton() {
            // The label shows the OK text when logging is on and the close text otherwise.
            if (UpdateFlags.firmwareLogEnabled) {
                binding.tvLogEnable.text = getString(R.string.set_location_btn_ok)
            } else {
                binding.tvLogEnable.text = getString(R.string.close)
            }
        }

    override fun createBinding(): ActivityFirmwareLogBinding {
        return ActivityFirmwareLogBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
