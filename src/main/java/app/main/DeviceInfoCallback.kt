/*
 * Stores the watch's reported identity and dial metrics in AppPrefs, starts the remote source
 * check and the firmware update check, then decides whether to upload firmware info. The upload
 * runs only when a user is stored in AppPrefs and the version last recorded under that user's MAC
 * address is empty or differs from the current protocol version.
 */
package app.main

import com.velraro.watch.network.bean.User
import base.launch
import com.velraro.watch.ui.MainActivity
import app.util.AppPrefs
import app.util.LogUtils.log as logi
import app.observe.JsonUtils
import callback.ResultCallback
import main.CheckDeviceSourceRemote
import wearable.bean.DeviceInfoBean

class DeviceInfoCallback(private val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(obj: Any?) {
        val deviceInfoBean = obj as DeviceInfoBean
        AppPrefs.deviceSource = deviceInfoBean.source
        AppPrefs.deviceProductModel = deviceInfoBean.model
        AppPrefs.deviceArea = deviceInfoBean.area
        AppPrefs.deviceVersion = deviceInfoBean.firmwareVersion
        AppPrefs.deviceDialShape = deviceInfoBean.dialShape
        AppPrefs.deviceDialWidth = deviceInfoBean.dialWidth
        AppPrefs.deviceDialHeight = deviceInfoBean.dialHeight
        AppPrefs.deviceAdapterNumber = deviceInfoBean.adaptationNum
        logi(
            "source=" + deviceInfoBean.source + ", model=" + deviceInfoBean.model + ",area=" + deviceInfoBean.area + ",firmwareVersion=" + deviceInfoBean.firmwareVersion + ",adapterNum=" +
            deviceInfoBean.adaptationNum
        )
        // The feature config and the firmware update check for this watch run whatever the
        // version check below decides.
        activity.viewModel.launch {
            CheckDeviceSourceRemote(activity.viewModel, deviceInfoBean.source).invoke(this)
        }
        activity.checkFirmwareUpdate()
        val userInfoStr = AppPrefs.userInfo
        // A missing or empty userInfo string means no logged-in user, so the upload decision is
        // skipped entirely.
        val user = if (userInfoStr.isNullOrEmpty()) {
            null
        } else {
            JsonUtils.fromJson(userInfoStr, User::class.java)
        }
        if (user != null) {
            // Compared with deviceProtocolVersion, not with the firmwareVersion stored above.
            val currentFirmwareVersion = AppPrefs.deviceProtocolVersion
            val macAddress = user.mac_address
            // The key includes the MAC address, so each bound watch keeps its own last version,
            // and the empty default means none was recorded.
            val lastFirmwareVersion = AppPrefs.prefs.getString(
                "KEY_LAST_FIRMWARE_VERSION_$macAddress",
                ""
            )
            logi(
                "uploadFirmwareVersion-->macAddress=$macAddress,curFirmwareVersion=$currentFirmwareVersion,lastFirmwareVersion=" +
                lastFirmwareVersion
            )

            // Example: a stored empty string uploads, a stored value equal to the current one
            // skips, and any other stored value uploads again.
            if (lastFirmwareVersion !== null) {
                if (lastFirmwareVersion.isEmpty()) {
                    activity.viewModel.uploadFirmwareInfo()
                } else if (lastFirmwareVersion != currentFirmwareVersion) {
                    activity.viewModel.uploadFirmwareInfo()
                }
            }
        }
    }
}
