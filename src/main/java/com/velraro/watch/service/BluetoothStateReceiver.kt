/*
 * Reacts to the Bluetooth adapter being switched off or on. Turning it off tears down the shared
 * BLE connector and posts a notice on the ACTION_BLE_FEATURE_OFF bus channel; turning it on asks
 * BleConnector to reconnect.
 */
package com.velraro.watch.service

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.BleConnector
import app.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.watch.App

/**
 * 广播接收器:监控蓝牙开关
 */
class BluetoothStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        val action: String? = intent.action
        if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
            // A missing extra defaults to STATE_OFF and is handled as a switch-off; transitional
            // states match neither branch and are ignored.
            val bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
            when(bluetoothState){
                BluetoothAdapter.STATE_OFF->{

                    LogUtils.log("蓝牙已关闭")
                    val connector = App.getInstance().bleConnectHelper
                    connector.onDestroy()
                    LiveEventBus.get<String>("ACTION_BLE_FEATURE_OFF").post("ble off")
                }
                BluetoothAdapter.STATE_ON->{
                    LogUtils.log("蓝牙已打开")
                    BleConnector.connectBle()
                }
            }
        }
    }
}
