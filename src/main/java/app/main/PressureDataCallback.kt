package app.main

import callback.ResultCallback
import app.util.LogUtils
import com.velraro.watch.ui.MainActivity
import wearable.bean.ListItemE

/**
 * Receives the automatic pressure samples from the watch, logs them and
 * hands them to the view model for saving.
 * Same shape as [BloodOxygenDataCallback] with a different item type.
 */
class PressureDataCallback(private val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(data: Any?) {
        // A null or non-list value throws here; element types are not checked until the items are
        // read.
        @Suppress("UNCHECKED_CAST")
        val list = data as List<ListItemE>
        val sb = StringBuilder()
        sb.append("同步自动压力数据,size=${list.size}\n")
        for (item in list) {
            sb.append("$item \n")
        }
        LogUtils.log(sb.toString())

        // An empty list is still logged and passed on for saving.
        activity.viewModel.launch({ savePressureWork(activity.viewModel, list) })
    }
}
