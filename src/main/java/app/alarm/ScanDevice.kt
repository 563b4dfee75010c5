/*
 * Holds the BluetoothDevice found by a scan, set by the constructor and reassignable afterwards
 * through the var property.
 */
package app.alarm

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord

class ScanDevice {

  constructor(
    bluetoothDevice: BluetoothDevice,
    rssi: Int,
    scanRecord: ByteArray?,
    complete: Boolean,
    record: ScanRecord?
  ) {
    device = bluetoothDevice
  }

  var device: BluetoothDevice
}
