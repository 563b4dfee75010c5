package app.main

import callback.ResultCallback
import app.util.LogUtils
import com.velraro.watch.ui.MainActivity
import wearable.bean.ListItemC

/**
 * Receives the automatic HRV values synced from the watch, logs them and saves them in the background.
 */
class HrvDataCallback(private val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = data as List<ListItemC>
        LogUtils.log("同步自动HRV数据,size=${list.size}\n" + list.joinToString(" \n"))
        activity.viewModel.launch({ saveHrvWork(activity.viewModel, list) })
    }
}
