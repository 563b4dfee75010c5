/*
 * Adapts the legacy LeScanCallback by posting each found device, its RSSI and raw scan record to
 * the scanner's main handler as a LeScanTask.
 */
package app.alarm

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import app.media.LeScanTask

class LeScanCallbackImpl constructor(val receiver: BleScanner) :
  BluetoothAdapter.LeScanCallback {
  override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
    receiver.mMainHandler.post(LeScanTask(device, scanRecord, receiver, rssi))
  }
}
