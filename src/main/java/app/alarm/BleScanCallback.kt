/*
 * Receives Android BLE scan callbacks and posts each single scan result to the scanner's
 * main-thread handler as a BleTaskRunnable; batch results are only passed to the base class.
 */
package app.alarm

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import app.ble.BleTaskRunnable
import app.util.LogUtils

class BleScanCallback constructor(val receiver: BleScanner) : ScanCallback() {

  override fun onBatchScanResults(results: MutableList<ScanResult>?) {
    super.onBatchScanResults(results)
  }

  override fun onScanFailed(errorCode: Int) {
    super.onScanFailed(errorCode)
    // Only the registration-failure code is logged, as scanning too often; every other error code
    // is ignored.
    if (errorCode == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
      LogUtils.log("扫描太频繁")
    }
  }

  override fun onScanResult(callbackType: Int, result: ScanResult?) {
    super.onScanResult(callbackType, result)
    receiver.mMainHandler.post(BleTaskRunnable(result, receiver))
  }

  companion object {
    const val NONE = 0
  }
}
