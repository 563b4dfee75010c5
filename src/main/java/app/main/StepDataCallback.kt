package app.main

import callback.ResultCallback
import app.util.LogUtils
import com.velraro.watch.ui.MainActivity
import wearable.bean.SegmentStepBean

/**
 * Receives the step segments synced from the watch, logs them and saves them in the background.
 */
class StepDataCallback(private val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = data as List<SegmentStepBean>
        LogUtils.log("同步分段计步数据,size=${list.size}\n" + list.joinToString(" \n"))
        activity.viewModel.launch({ SaveStepCoroutine(activity.viewModel, list).execute() })
    }
}
