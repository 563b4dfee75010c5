package app.main

import callback.ResultCallback
import app.util.LogUtils
import com.velraro.watch.ui.MainActivity
import wearable.bean.HeartRateData2

/**
 * Receives the automatic heart-rate samples synced from the watch, logs them and saves them in the background.
 */
class HeartRateDataCallback(private val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = data as List<HeartRateData2>
        LogUtils.log("同步自动心率数据,size=${list.size}\n" + list.joinToString(" \n"))
        activity.viewModel.launch({ SaveHeartRateContinuation(activity.viewModel, list).execute() })
    }
}
