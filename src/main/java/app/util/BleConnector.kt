/*
 * Starts or repairs the Bluetooth LE link to the user's bound watch, using the MAC address from
 * the saved user profile. It does nothing unless a user is stored, the status is 1, the address is
 * non-empty, isBoot2 is false and, on Android 12 or later, BLUETOOTH_CONNECT is granted. It then
 * reconnects, skips, or starts a new connection through the app-wide BLE helper.
 */
package app.util

import android.Manifest
import android.os.Build
import android.text.TextUtils
import app.main.IntLogUtils
import app.main.UpdateFlags
import app.observe.BleLogger
import app.observe.JsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.watch.App
import com.velraro.watch.network.bean.User

object BleConnector {
    fun connectBle() {
        val strUser = AppPrefs.userInfo
        val user = if (strUser.isNullOrEmpty()) null else JsonUtils.fromJson(strUser, User::class.java)

        LogUtils.log( "connectBle user=$user")

        user?.let {
            val bindStatus = it.status
            IntLogUtils.logWithInt( "connectBle bindStatus=", bindStatus)

            // Any status other than 1 ends the method here without connecting.
            if (bindStatus == 1) {
                val macAddress = it.mac_address
                LogUtils.log("connectBle macAddress=$macAddress,isBoot=${AppPrefs.isBoot2()}")
                if (!TextUtils.isEmpty(macAddress) && !AppPrefs.isBoot2()) {

                    // BLUETOOTH_CONNECT is a runtime permission from Android 12 on
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || pub.devrel.easypermissions.EasyPermissions.hasPermissions(App.instance.applicationContext, Manifest.permission.BLUETOOTH_CONNECT)) {

                        // A connected link is torn down and connected again while
                        // UpdateFlags.flagOne is false; when the flag is true, nothing is done.
                        if (App.instance.getBleConnectHelper().isConnected) {
                            if (!UpdateFlags.flagOne) {
                                LogUtils.log("已连接,但service没有发现，断开之前连接，重新连接-->macAddress=$macAddress")
                                // isConnected is cleared before the GATT disconnect, so the helper
                                // is already marked disconnected when connect is called again.
                                App.instance.getBleConnectHelper().apply { isConnected = false; bluetoothGatt?.disconnect() }
                                App.instance.getBleConnectHelper().connect(macAddress)

                            } else {
                                BleLogger.log( "已连接,service也发现了，无需连接-->macAddress=", macAddress)
                            }
                        } else {
                            LogUtils.log("未连接,重新连接-->macAddress=$macAddress")
                            App.instance.getBleConnectHelper().connect(macAddress)
                            // The value 3 is posted on "ble_connect_status" only on this
                            // fresh-connect path, never after a reconnect.
                            val waitTime = 3
                            LiveEventBus.get<Int>("ble_connect_status").post(waitTime)
                        }
                    }
                }
            }
        }
    }
}
