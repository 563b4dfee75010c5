/*
 * Takes a list of alarm items from a result callback and copies each item's on/off state and
 * interval into the auto-test settings in AppPrefs. The list is used only when it holds exactly
 * six items. Each item's type number picks which measurement's pair of settings is written.
 */
package app.main

import com.velraro.watch.ui.MainActivity
import app.util.AppPrefs
import app.util.LogUtils
import callback.ResultCallback
import wearable.bean.AlarmItem

class AutoTestConfigListener(@JvmField val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(data: Any?) {
        // The cast expects the callback to deliver a list of AlarmItem.
        val list: List<AlarmItem> = data as List<AlarmItem>
        LogUtils.log("listenAutoTestConfig-->data.size=" + list.size)
        // Any other size, including an empty list, leaves every setting unchanged.
        if (list.size == 6) {
            for (item: AlarmItem in list) {
                // Only state 1 counts as enabled, so 0 or any other value turns the feature off.
                val isEnabled: Boolean = item.state == 1
                // A type outside 0 to 5 matches no branch and is skipped. If two items share a
                // type, the later item's values replace the earlier ones.
                when (item.type) {
                    0 -> {
                        AppPrefs.autoTestHeartFeature = isEnabled
                        AppPrefs.autoTestHeartInterval = item.interval
                    }
                    1 -> {
                        AppPrefs.autoTestBloodOxygenFeature = isEnabled
                        AppPrefs.autoTestBloodOxygenInterval = item.interval
                    }
                    3 -> {
                        AppPrefs.autoTestBodyTemperatureFeature = isEnabled
                        AppPrefs.autoTestBodyTemperatureInterval = item.interval
                    }
                    5 -> {
                        AppPrefs.autoTestPressureFeature = isEnabled
                        AppPrefs.autoTestPressureInterval = item.interval
                    }
                    2 -> {
                        AppPrefs.autoTestBloodPressureFeature = isEnabled
                        AppPrefs.autoTestBloodPressureInterval = item.interval
                    }
                    4 -> {
                        AppPrefs.autoTestHrvFeature = isEnabled
                        AppPrefs.autoTestHrvInterval = item.interval
                    }
                }
            }
        }
    }

}
