package app.main

import callback.ResultCallback
import app.util.LogUtils
import com.velraro.watch.ui.MainActivity
import wearable.bean.SleepBean

/**
 * Receives the sleep records synced from the watch, logs them and saves them in the background.
 */
class SleepDataCallback(private val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = data as List<SleepBean>
        LogUtils.log("同步睡眠数据,size=${list.size}\n" + list.joinToString(" \n"))
        activity.viewModel.launch({ saveSleepWork(activity.viewModel, list) })
    }
}
