package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IndicatorUpdateCoroutine(
    private val viewModel: HomeViewModel,
    private val tag: String,
    private val step: Int,
    private val totalCalorie: Int,
    private val sleepTime: Int,
    private val heartRate: Int,
    private val distance: Int,
    private val hrv: Int,
    private val ecg: Int,
    private val bloodOxygen: Int,
    private val bodyTemperature: Float,
    private val pressure: Int
) {

    /**
     * The repository write runs on Dispatchers.IO. Its result is then set on responseData back on
     * the caller's context, only after the write returns.
     */
    suspend fun update() {
        val data = viewModel.responseData
        val mineRepository = viewModel.repository
        val data2 = withContext(Dispatchers.IO) {
            mineRepository.addOrUpdateIndicators(
                tag,
                step,
                totalCalorie,
                sleepTime,
                heartRate,
                distance,
                hrv,
                ecg,
                bloodOxygen,
                bodyTemperature,
                pressure
            )
        }
        data.setValue(data2)
    }
}
