/*
 * Receives a list of body temperature readings, logs each one, then hands the whole list to
 * SaveBodyTemperatureContinuation inside a coroutine on the activity's view model, which does the
 * save on the IO dispatcher.
 */
package app.main

import com.velraro.watch.ui.MainActivity
import base.launch
import app.util.LogUtils.log as logi
import callback.ResultCallback
import wearable.bean.BodyTemperatureData

class BodyTemperatureCallback(private val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(obj: Any?) {
        val temperatureList = obj as List<BodyTemperatureData>
        for (bodyTemperatureData in temperatureList) {
            logi("同步体温数据item=$bodyTemperatureData")
        }
        activity.viewModel.launch {
            SaveBodyTemperatureContinuation(activity.viewModel, temperatureList).execute()
        }
    }
}
