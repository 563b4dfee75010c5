/*
 * Handles BLE scan callbacks and keeps the activity's deviceList free of duplicate addresses. A
 * new address is appended and the list is handed to the adapter, while a repeated address replaces
 * the stored entry in place. When the scan finishes, it sets new texts on e and f, and makes g
 * visible, relabels it and enables it.
 */
package app.adapter2

import android.view.View
import app.alarm.BleScanner
import app.alarm.ScanDevice
import app.util.LogUtils
import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.BindDeviceActivity

class BindDeviceScanObserver(
    private val activity: BindDeviceActivity
) : BleScanner.ScanListener {
    override fun onDeviceFound(device: ScanDevice?) {
        // The non-null assertion makes a null device throw here, before the list is touched.
        LogUtils.log("onNext-->device=${device!!.device.address}, size=${activity.deviceList.size}")
        var existedDevice = activity.deviceList
            .firstOrNull { it.device.address == device.device.address }
        if (existedDevice == null) {
            LogUtils.log("add mac=${device.device.address}")
            activity.deviceList.add(device)
            // The activity's own list object is passed on every add, so after three new addresses
            // the adapter is given all three entries.
            activity.adapter.setList(activity.deviceList)
        } else {
            // Replace the first entry with the same address; the list is not refreshed
            for (i in activity.deviceList.indices) {
                if (activity.deviceList[i].device.address == device.device.address) {
                    activity.deviceList[i] = device
                    break
                }
            }
        }
    }

    override fun onFinish() {
        LogUtils.log("onFinish")
        activity.binding.e.text = activity.resources.getString(R.string.scan_tip4)
        activity.binding.f.text = activity.resources.getString(R.string.scan_tip5)
        activity.binding.g.visibility = View.VISIBLE
        activity.binding.g.text = activity.getString(R.string.scan_tip3)
        activity.binding.g.isEnabled = true
    }
}
