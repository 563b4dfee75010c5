/*
 * Queues a full BLE data sync when the user selects a page of the main pager. onPageSelected
 * checks the activity's isReady flag and the BLE connection state. If the checks pass, it clears
 * isReady and posts twelve BleSyncRunnable tasks onto pushHandler. Clearing the flag means later
 * page changes queue nothing until isReady is set true again. The scroll callbacks do nothing.
 */
package app.main

import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.velraro.watch.ui.MainActivity
import app.ble.BleSyncRunnable
import app.util.LogUtils

class MainPageChangeListener(private val activity: MainActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        Log.i("bb", "onPageSelected-->position=$position")

        // 获取 needSync 标记
        val isSync = activity.isReady
        // The connection is read only once, here. If the link drops after this check, all twelve
        // tasks are still posted.
        val isConnected = activity.bleManager.isConnected

        LogUtils.log("syncFirmwareDataInHomePage-->needSyncFirmwareDataInHomePage=$isSync")

        // A sync batch is queued only when BLE is connected, UpdateFlags.flagOne is set and
        // the activity is ready.
        if (isConnected && UpdateFlags.flagOne && isSync) {
            // Cleared before posting, so each time isReady is set true at most one batch gets
            // queued. Nothing in this listener sets it back.
            activity.isReady = false

            // All runnables go onto pushHandler's queue and run there one after another in the
            // order posted. The trailing numbers are passed to BleSyncRunnable unchanged.
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, SleepDataCallback(activity), 10))
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, StepDataCallback(activity), 6))
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, HeartRateDataCallback(activity), 12))
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, HrvDataCallback(activity), 11))
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, PressureDataCallback(activity), 14))
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, BloodOxygenDataCallback(activity), 0))
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, BloodPressureDataCallback(activity), 1))
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, BodyTemperatureCallback(activity), 15))
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, SportDataCallback(activity), 16))
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, BleCommandHandler(activity), 2))
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, DeviceNotifyHandler(activity), 7))
            // This is the only task whose callback is built without the activity.
            activity.bleManager.pushHandler.post(BleSyncRunnable(activity.bleManager, FirmwareLogUploadHandler(), 18))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
