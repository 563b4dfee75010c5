package app.alarm

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Scans for BLE devices for a given time. Each result goes to the listener on the main thread
 * (through BleScanCallback and BleTaskRunnable); onFinish follows when the time is up or the scan
 * is stopped.
 */
class BleScanner(context: Context) {
    interface ScanListener {
        fun onDeviceFound(device: ScanDevice?)
        fun onFinish()
    }

    @JvmField val mMainHandler = Handler(Looper.getMainLooper())
    @JvmField var scanListener: ScanListener? = null
    private val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val callback = BleScanCallback(this)
    private var scanning = false
    private val timeout = Runnable { stopScan() }

    fun setListener(listener: ScanListener?) {
        scanListener = listener
    }

    /** Starts a scan that stops by itself after timeoutMillis. A scan already running is restarted. */
    @SuppressLint("MissingPermission")
    fun startScan(timeoutMillis: Long) {
        val scanner = adapter?.bluetoothLeScanner ?: return
        if (scanning) stopScan()
        scanning = true
        scanner.startScan(callback)
        mMainHandler.postDelayed(timeout, timeoutMillis)
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        mMainHandler.removeCallbacks(timeout)
        if (!scanning) return
        scanning = false
        adapter?.bluetoothLeScanner?.stopScan(callback)
        scanListener?.onFinish()
    }
}
