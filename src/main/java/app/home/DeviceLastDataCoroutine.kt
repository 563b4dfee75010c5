/*
 * Starts a Bluetooth read of the watch's latest health data and hands the result to the home view
 * model's profileData. The read is skipped unless the link is connected and UpdateFlags.flagOne is
 * set.
 */
package app.home

import app.ble.BleSyncRunnable
import callback.ResultCallback
import app.main.UpdateFlags
import com.velraro.watch.App
import wearable.bean.LastDataBean

class DeviceLastDataCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun loadDeviceLastData() {
        val bleManager = App.getInstance().bleConnectHelper

        if (!bleManager.isConnected || !UpdateFlags.flagOne) {
            return
        }

        val callback = DeviceLastDataCallback(viewModel)
        val runnable = BleSyncRunnable(bleManager, callback, 5)
        bleManager.pushHandler.post(runnable)
    }

    class DeviceLastDataCallback(
        private val viewModel: HomeViewModel
    ) : ResultCallback<Any> {

        override fun result(result: Any) {
            // The cast throws a ClassCastException if the runnable ever delivers anything other
            // than a LastDataBean.
            val data = result as LastDataBean
            viewModel.profileData.setValue(data)
        }
    }
}
