package app.main

import callback.ResultCallback
import app.util.LogUtils
import com.velraro.watch.ui.MainActivity
import wearable.bean.ListItemA

/**
 * Receives a List<BloodOxygenData> of automatic blood-oxygen samples from
 * the device, logs them and hands them to the view model for saving.
 */
class BloodOxygenDataCallback(private val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = data as List<ListItemA>
        val sb = StringBuilder()
        sb.append("同步自动血氧数据,size=${list.size}\n")
        for (item in list) {
            sb.append("$item \n")
        }
        LogUtils.log(sb.toString())

        // Saving goes through SaveBloodOxygenCoroutine, which moves the database work onto the IO
        // dispatcher.
        activity.viewModel.launch({ SaveBloodOxygenCoroutine(activity.viewModel, list).save() })
    }
}
