/*
 * Builds the device system-settings screen on the app-wide BleDeviceConnection taken from
 * App.instance. During initView it posts one BleSyncRunnable, built with the value 13, to that
 * connection's pushHandler, so the result reaches a SystemCmdCallback holding this Activity. The
 * back view and five setting rows each get a FirmwareSettingClickListener with its own code from 0
 * to 5.
 */
package com.velraro.watch.ui.mine.setting.firmwaresystem

import android.os.Bundle
import base.BaseActivity
import app.ble.BleDeviceConnection
import app.ble.BleSyncRunnable
import com.velraro.app.hwear.R
import com.velraro.watch.App
import databinding.ActivityFirmwareSystemSettingBinding
import app.firmware.listener.FirmwareSettingClickListener
import app.firmware.listener.SystemCmdCallback
import app.util.StatusBarUtils

class FirmwareSystemSettingActivity : BaseActivity<ActivityFirmwareSystemSettingBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    // 获取设置控制器实例
    var settingsController: BleDeviceConnection = App.instance.bleConnectHelper

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        // 设置点击事件
        binding.flBack.setOnClickListener(FirmwareSettingClickListener(this, 0))
        // 通过连接的 Handler 投递请求，结果回调到 SystemCmdCallback
        val controller = settingsController
        // The callback keeps a reference to this Activity so the command's result can be shown on
        // this screen.
        val callback = SystemCmdCallback(this)
        // post only queues the runnable, so it runs later on the handler's looper, not inside this
        // call; the click listeners below are attached without waiting for the result.
        controller.pushHandler.post(BleSyncRunnable(controller, callback, 13))
        // Codes 1 to 5 go, in order, to the reboot, close, format, delete-personal-info and
        // delete-pairing rows.
        binding.rlSystemReboot.setOnClickListener(FirmwareSettingClickListener(this, 1))

        binding.rlSystemClose.setOnClickListener(FirmwareSettingClickListener(this, 2))

        binding.rlSystemFormat.setOnClickListener(FirmwareSettingClickListener(this, 3))

        binding.rlDeletePersonInfo.setOnClickListener(FirmwareSettingClickListener(this, 4))

        // 删除配对信息
        binding.rlDeletePairInfo.setOnClickListener(FirmwareSettingClickListener(this, 5))
    }

    override fun createBinding(): ActivityFirmwareSystemSettingBinding {
        return ActivityFirmwareSystemSettingBinding.inflate(layoutInflater)
    }
}
