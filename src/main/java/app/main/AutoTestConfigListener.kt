package app.main

import com.velraro.watch.ui.MainActivity
import app.util.AppPrefs
import app.util.LogUtils
import callback.ResultCallback
import wearable.bean.AlarmItem

class AutoTestConfigListener(@JvmField val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(data: Any?) {
        val list: List<AlarmItem> = data as List<AlarmItem>
        LogUtils.log("listenAutoTestConfig-->data.size=" + list.size)
        // The reply is applied only when it holds exactly six items. Any other size leaves every
        // stored setting unchanged.
        if (list.size == 6) {
            for (item: AlarmItem in list) {
                // A state of 1 means enabled, and any other value turns the feature off.
                val isEnabled: Boolean = item.state == 1
                // Types 0 to 5 each map to one measurement and its interval. Other types are
                // ignored.
                when (item.type) {
                    0 -> {
                        AppPrefs.setAutoTestHeartFeature(isEnabled)
                        AppPrefs.setAutoTestHeartInterval2(item.interval)
                    }
                    1 -> {
                        AppPrefs.setAutoTestBloodOxygenFeature(isEnabled)
                        AppPrefs.setAutoTestBloodOxygenInterval2(item.interval)
                    }
                    3 -> {
                        AppPrefs.setAutoTestBodyTemperatureFeature(isEnabled)
                        AppPrefs.setAutoTestBodyTemperatureInterval2(item.interval)
                    }
                    5 -> {
                        AppPrefs.setAutoTestPressureFeature(isEnabled)
                        AppPrefs.setAutoTestPressureInterval2(item.interval)
                    }
                    2 -> {
                        AppPrefs.setAutoTestBloodPressureFeature(isEnabled)
                        AppPrefs.setAutoTestBloodPressureInterval2(item.interval)
                    }
                    4 -> {
                        AppPrefs.setAutoTestHrvFeature(isEnabled)
                        AppPrefs.setAutoTestHrvInterval2(item.interval)
                    }
                }
            }
        }
    }

}
