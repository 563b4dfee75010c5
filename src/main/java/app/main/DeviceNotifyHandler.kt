/*
 * Handles feature-setting notifications from the device, choosing a case by opCode. According to
 * their logs, the cases cover the raise-to-wake switch, do-not-disturb, the five alarms, audio
 * Bluetooth pairing and the firmware log switch. Each case updates local state, such as viewModel
 * configs saved to the database, AppPrefs or UpdateFlags, and then posts a value on its own
 * LiveEventBus key for observing screens. Any other opCode is ignored.
 */
package app.main

import wearable.bean.FeatureConfigBean
import callback.ResultCallback
import app.util.AppPrefs
import app.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.watch.ui.MainActivity
import java.util.Locale
import org.litepal.extension.saveAll

class DeviceNotifyHandler(
        private val activity: MainActivity
) : ResultCallback<Any> {

    override fun result(data: Any) {
        // Any data other than a FeatureConfigBean throws ClassCastException.
        val featureConfigBean = data as FeatureConfigBean
        when (featureConfigBean.opCode) {
            6 -> {
                LogUtils.log("收到设备端发来的通知，抬手亮屏开关状态=" + featureConfigBean.enable)
                val enable = featureConfigBean.enable
                LiveEventBus.get<Int>("ACTION_HAND_SCREEN_DATA_UPDATE").post(enable)
            }
            7 -> {
                LogUtils.log("收到设备端发来的通知，免打扰开关状态=" + featureConfigBean.enable)
                // Only enable == 1 counts as on, and any other value turns the switch off before
                // the config is saved.
                activity.viewModel.notDisturbConfig.isChecked = featureConfigBean.enable == 1
                activity.viewModel.notDisturbConfig.save()
                val enable = featureConfigBean.enable
                LiveEventBus.get<Int>("ACTION_NOT_DISTURB_DATA_UPDATE").post(enable)
            }
            8 -> {
                // The clock string carries one character per alarm, and only '1' means on.
                BuilderLogUtils.appendLog(StringBuilder("收到设备端发来的通知，5个闹钟开关为"), featureConfigBean.clock)
                // Characters 0 to 4 map to clockId values 1 to 5. For example, "10100" checks
                // alarms 1 and 3 and unchecks 2, 4 and 5. Reminders with other ids are left
                // unchanged. When a listed id is present, the string must have at least five
                // characters.
                for (clockConfig in activity.viewModel.clockReminders) {
                    if (clockConfig.clockId == 1) {
                        clockConfig.isChecked = featureConfigBean.clock[0] == '1'
                    } else if (clockConfig.clockId == 2) {
                        clockConfig.isChecked = featureConfigBean.clock[1] == '1'
                    } else if (clockConfig.clockId == 3) {
                        clockConfig.isChecked = featureConfigBean.clock[2] == '1'
                    } else if (clockConfig.clockId == 4) {
                        clockConfig.isChecked = featureConfigBean.clock[3] == '1'
                    } else if (clockConfig.clockId == 5) {
                        clockConfig.isChecked = featureConfigBean.clock[4] == '1'
                    }
                }
                // The whole reminder list is persisted after the loop, including entries that did
                // not change.
                activity.viewModel.clockReminders.saveAll()
                val enable = featureConfigBean.enable
                // The bus receives the bean's enable value, not the clock string.
                LiveEventBus.get<Int>("ACTION_CLOCK_REMINDER_DATA_UPDATE").post(enable)
            }
            9 -> {
                // audioMac must hold at least 12 characters, which are read as six two-character
                // pairs.
                val str1 = featureConfigBean.audioMac.substring(0, 2)
                val str2 = featureConfigBean.audioMac.substring(2, 4)
                val str3 = featureConfigBean.audioMac.substring(4, 6)
                val str4 = featureConfigBean.audioMac.substring(6, 8)
                val str5 = featureConfigBean.audioMac.substring(8, 10)
                val str6 = featureConfigBean.audioMac.substring(10, 12)
                // The pairs are joined in reverse order with colons and uppercased. For example,
                // "aabbccddeeff" becomes "FF:EE:DD:CC:BB:AA". The result is only logged.
                val audioMac = "$str6:$str5:$str4:$str3:$str2:$str1".uppercase(Locale.getDefault())
                BuilderLogUtils.appendLog(
                        StringBuilder("收到设备端发来的通知，音频蓝牙配对状态=").append(featureConfigBean.enable)
                                .append(",audioMac=").append(audioMac).append(",phoneMac="),
                        featureConfigBean.phoneMac
                )
                // The raw enable value is stored as the pairing state.
                AppPrefs.isPaired = featureConfigBean.enable
                // When paired, the first-show flag is cleared, and an open pairing dialog is
                // dismissed.
                if (featureConfigBean.enable == 1) {
                    AppPrefs.setFirstShowAudioBtDialog2(false)
                    LogUtils.log("已配对，无需弹出弹窗，audioBtDialog.isShowing=" + activity.dialog?.isShowing)
                    if (activity.dialog != null && activity.dialog!!.isShowing) {
                        if (activity.dialog != null) {
                            activity.dialog!!.dismiss()
                        }
                        AppPrefs.setFirstShowAudioBtDialog2(false)
                    }
                } else {
                    // When not paired, the dialog opens only while the first-show flag is still
                    // true and the activity has a dialog.
                    val isFirstShowAudioBtDialog: Boolean =
                            AppPrefs.isFirstShowAudioBtDialog
                    if (isFirstShowAudioBtDialog) {
                        if (activity.dialog != null) {
                            activity.dialog!!.show()
                        }
                    }
                }
                val isPaired = featureConfigBean.enable
                LiveEventBus.get<Int>("ACTION_AUDIO_BT_PAIRED_UPDATE").post(isPaired)
            }
            129 -> {
                LogUtils.log("收到设备端发来的通知，Log日志开关状态=" + featureConfigBean.enable)
                // This flag controls whether FirmwareLogUploadHandler appends device logs to its
                // file.
                UpdateFlags.firmwareLogEnabled = featureConfigBean.enable == 1
                val enable = featureConfigBean.enable
                LiveEventBus.get<Int>("ACTION_FIRMWARE_LOG_ENABLE_DATA_UPDATE").post(enable)
            }
        }
    }
}
