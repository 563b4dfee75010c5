/*
 * Turns watch connection events into app state. Each callback sets UpdateFlags.flagOne, which is
 * true only after onReady and false after the other three. Each callback except onReady shows a
 * notification through MainActivity.showNotification and posts a code on "ble_connect_status": 1
 * for connected, 2 for disconnected and 0 for a failed connect. onReady queues the device sync
 * tasks on bleManager.pushHandler. It then sets activity.isReady.
 */
package app.main

import app.ble.BleSyncRunnable
import app.ble.BleTaskPoster
import app.ble.MessagePoster
import app.ble.UserInfoWriter
import callback.ConnectionListener
import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import app.util.WatchUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.User
import com.velraro.watch.ui.MainActivity
import com.velraro.watch.ui.device.BindDeviceActivity
import wearable.bean.PowerRecord

/**
 * Reacts to the watch's BLE connection state: updates the notification,
 * broadcasts the connection status and runs the setup once the services
 * are discovered.
 */
class BleConnectionCallback(private val activity: MainActivity) : ConnectionListener {
    override fun onConnected() {
        UpdateFlags.flagOne = false
        val userInfoString = AppPrefs.userInfo
        // With no stored user JSON this returns early, so no notification is shown and no status 1
        // is posted.
        val user: User? = if (userInfoString.isNullOrEmpty()) null else JsonUtils.fromJson(userInfoString, User::class.java)
        if (user == null) return

        val bindStatus = user.status
        IntLogUtils.logWithInt("MainActivity--> onConnectionSuccess bindStatus=", bindStatus)
        // Any status other than 1 counts as unbound. The saved copy is rewritten with status 1
        // even when BindDeviceActivity holds no MAC or name, in which case both become empty
        // strings. The server bind call runs only when both values are non-null.
        if (bindStatus != 1) {
            user.mac_address = BindDeviceActivity.macAddress ?: ""
            user.device_name = BindDeviceActivity.deviceName ?: ""
            user.status = 1
            AppPrefs.userInfo = Gson().toJson(user)

            val deviceName = BindDeviceActivity.deviceName
            val macAddress = BindDeviceActivity.macAddress
            if (deviceName != null && macAddress != null) {
                activity.viewModel.launch({ bindDevice(activity.viewModel, deviceName, macAddress) })
            }
        }

        val notificationText = activity.resources.getString(R.string.notification_desc_connected)
        MainActivity.showNotification(activity, notificationText)
        LiveEventBus.get<Int>("ble_connect_status").post(1)
    }

    override fun onDisconnected() {
        UpdateFlags.flagOne = false
        LogUtils.log("MainActivity--> disConnection")
        val notificationText = activity.resources.getString(R.string.notification_desc_disconnected)
        MainActivity.showNotification(activity, notificationText)
        LiveEventBus.get<Int>("ble_connect_status").post(2)
    }

    override fun onConnectFailed() {
        UpdateFlags.flagOne = false
        LogUtils.log("MainActivity--> onConnectionFail")
        val notificationText = activity.resources.getString(R.string.notification_desc_disconnected)
        MainActivity.showNotification(activity, notificationText)
        LiveEventBus.get<Int>("ble_connect_status").post(0)
    }

    override fun onReady() {
        UpdateFlags.flagOne = true
        LogUtils.log("MainActivity--> discoveredServices")

        System.currentTimeMillis()
        val bleManager = activity.bleManager
        // These tasks are posted to pushHandler in this order, each with its own numeric argument.
        // requestBattery is called directly on bleManager instead of being posted.
        bleManager.pushHandler.post(BleSyncRunnable(bleManager, AutoTestConfigListener(activity), 22))
        bleManager.requestBattery(BatteryCallback())
        bleManager.pushHandler.post(BleSyncRunnable(bleManager, DeviceInfoCallback(activity), 19))
        BleTaskPoster.postTask(bleManager, 14, bleManager.pushHandler)

        // The language code from WatchUtils is passed to the watch through MessagePoster.
        val languageCode: Int = WatchUtils.getLanguageCode(activity)
        MessagePoster.postMessage(bleManager, languageCode, 13, bleManager.pushHandler)
        bleManager.pushHandler.post(BleSyncRunnable(bleManager, BatteryCallback2(activity), 21))

        LiveEventBus.get<String>("action_discovered_services").post("discovered_services")

        // The user profile is only sent to the watch when sex, birthday, height and weight are all set
        val user = WatchUtils.getUser()
        if (user != null) {
            LogUtils.log("user=$user")
            // Every check below runs, so each missing field is logged, and any one of them clears
            // the flag.
            var sendUserInfo: Boolean
            if (user.sex == 0) {
                LogUtils.log("性别未设置，不发送用户信息到固件端")
                sendUserInfo = false
            } else {
                sendUserInfo = true
            }
            val birthday = user.birthday
            if (birthday == null || birthday.isEmpty()) {
                LogUtils.log("生日未设置，不发送用户信息到固件端")
                sendUserInfo = false
            }
            if (user.height == 0) {
                LogUtils.log("身高设置，不发送用户信息到固件端")
                sendUserInfo = false
            }
            val weight = user.weight
            if (weight == null || weight.isEmpty()) {
                LogUtils.log("体重未设置，不发送用户信息到固件端")
                sendUserInfo = false
            }
            if (sendUserInfo) {
                // The sex value is lowered by one, so 1 is sent as 0 and 2 as 1. A value of 0
                // never reaches here.
                val sex = user.sex - 1
                val height = user.height
                // Weight is sent in tenths and truncated: "65.56" becomes 655.6 and then 655.
                val weightValue = (user.weight.toFloat() * 10).toInt()
                // The birthday is read as year-month-day: "1990-05-07" gives 1990, 5 and 7.
                val split = user.birthday.split('-')
                val userBean = PowerRecord(
                    sex,
                    height,
                    weightValue,
                    Integer.parseInt(split[0]),
                    Integer.parseInt(split[1]),
                    Integer.parseInt(split[2])
                )
                LogUtils.log("连接设备成功后，发送用户信息到固件端userBean=$userBean")
                bleManager.pushHandler.post(UserInfoWriter(bleManager, userBean, 0))
            }
        }
        // This flag is set once the tasks are queued, not once the watch has finished handling
        // them.
        activity.isReady = true
    }


}
