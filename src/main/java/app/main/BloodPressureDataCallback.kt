package app.main

import callback.ResultCallback
import app.util.LogUtils
import com.velraro.watch.ui.MainActivity
import wearable.bean.BloodPressureData2

/**
 * Receives the automatic blood pressure samples from the watch, logs them
 * and hands them to the view model for saving.
 * Same shape as [BloodOxygenDataCallback] and [PressureDataCallback].
 */
class BloodPressureDataCallback(private val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(data: Any?) {
        // A null or non-list value throws here; element types are not checked until the items are
        // read.
        @Suppress("UNCHECKED_CAST")
        val list = data as List<BloodPressureData2>
        val sb = StringBuilder()
        sb.append("同步自动血压数据,size=${list.size}\n")
        for (item in list) {
            sb.append("$item \n")
        }
        LogUtils.log(sb.toString())

        // An empty list is still logged and passed on for saving.
        activity.viewModel.launch({ SaveBloodPressureContinuation(activity.viewModel, list).execute() })
    }
}
