/*
 * Sends one snapshot of health indicators to the server off the main thread and publishes the
 * response through the home view model's responseData. The values are fixed at construction, so
 * each upload needs its own instance.
 */
package app.home

import app.network.coroutines.addOrUpdateIndicators
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.BaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IndicatorUpdateCoroutine(
    private val viewModel: HomeViewModel,
    private val tag: String,
    private val step: Int,
    private val totalCalorie: Int,
    private val sleepTime: Int,
    private val heartRate: Int,
    private val hrv: Int,
    private val bloodOxygen: Int,
    private val highPressure: Int,
    private val lowPressure: Int,
    private val bodyTemperature: Float,
    private val pressure: Int
) {

    suspend fun update() {
        val data = viewModel.responseData
        // The network call runs on Dispatchers.IO. setValue then runs after withContext returns,
        // back on the caller's dispatcher.
        val data2 = withContext(Dispatchers.IO) {
            addOrUpdateIndicators(
                tag,
                step,
                totalCalorie,
                sleepTime,
                heartRate,
                hrv,
                bloodOxygen,
                highPressure,
                lowPressure,
                bodyTemperature,
                pressure
            )
        }
        // Unchecked cast: a result of another type only fails later, when an observer reads it as
        // ApiResult<BaseResp>.
        @Suppress("UNCHECKED_CAST")
        data.setValue(data2 as ApiResult<BaseResp>)
    }
}
