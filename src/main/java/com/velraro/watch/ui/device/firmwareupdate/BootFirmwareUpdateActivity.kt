/*
 * Finds a watch in its boot mode over BLE and sends it a firmware file from a stored path.
 * initView reads the version, file path and two MAC addresses from AppPrefs, then calls
 * startScanBoot. That method scans with name filters, and mScanCallback accepts a matching device,
 * stops the scan and passes the device to startDfu. startDfu opens the file and starts an EasyDfu2
 * transfer that reports to BootDfuCallback. The isScanning and isDfuUpdating flags keep one scan
 * and one transfer going at a time. Retries are posted on binding.categoryTv after 15 seconds, and
 * onDestroy stops the scan and cancels the transfer.
 */
package com.velraro.watch.ui.device.firmwareupdate

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.binding.FirmwareUpdateBinding
import app.dialog.CustomProgressDialog
import app.firmware.BootDfuCallback
import app.firmware.LogcatLogger
import app.util.AppPrefs
import app.util.LogUtils
import app.util.StatusBarUtils
import base.BaseActivity
import com.ralmetro.ble.gr.toolbox.app.libfastdfu.EasyDfu2
import com.velraro.app.hwear.R
import com.velraro.watch.App
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class BootFirmwareUpdateActivity : BaseActivity<FirmwareUpdateBinding>() {

    /**
     * Set in startDfu and cleared there only when the file is not found.
     */
    var isDfuUpdating = false

    private var mDfuInstance: EasyDfu2? = null
    /**
     * The device last accepted by mScanCallback, which is also the one passed to startDfu.
     */
    var mDevice: BluetoothDevice? = null

    lateinit var mProgressDialog: CustomProgressDialog
    var mUrl: String? = null
    lateinit var mBluetoothAdapter: BluetoothAdapter
    var mBluetoothLeScanner: BluetoothLeScanner? = null
    /**
     * True while a scan runs or a retry is pending. Both delayed blocks check it, so once a match
     * or onDestroy clears it, no new scan starts.
     */
    var isScanning = false
    lateinit var mBootMacAddress: String
    lateinit var mBootMacAddressNormal: String

    init {
        App.getInstance().bleConnectHelper
    }

    var filePath: String = ""

    private val mScanCallback = object : ScanCallback() {
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            LogUtils.d("onBatchScanResults-->results.size=${results?.size}")
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            LogUtils.d("onScanFailed-->errorCode=$errorCode")
        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            LogUtils.d("onScanResult-->result=$result")
            // 地址与boot地址一致，或与正常地址一致且设备名为boot名称
            if (!result?.device?.address.equals(mBootMacAddress)) {
                if (!result?.device?.address.equals(mBootMacAddressNormal)) {
                    return
                }
                if (!result?.scanRecord?.deviceName.equals("HXZ_BOOT")) {
                    if (!result?.scanRecord?.deviceName.equals("RING_BOOT")) {
                        return
                    }
                }
            }
            LogUtils.d("find target boot, stop scan boot")
            // Stopping here means no further results arrive to match again; isDfuUpdating also
            // blocks a second transfer.
            mBluetoothLeScanner?.stopScan(this)
            isScanning = false
            mDevice = result?.device
            startDfu(mDevice)
        }
    }

    override fun createBinding(): FirmwareUpdateBinding {
        return FirmwareUpdateBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        mProgressDialog = CustomProgressDialog(this)
        mProgressDialog.setMessage(getString(R.string.downloading))
        mProgressDialog.setProgress(0)
        val version = AppPrefs.bootBinVersionCode
        mUrl = intent.getStringExtra("KEY_URL")
        LogUtils.d("FirmwareUpdateActivity-->version=$version,mUrl=$mUrl")
        binding.tvVersion.text = getString(R.string.lastest_version) + ":V" + version
        binding.flBack.setOnClickListener { finish() }
        val path = AppPrefs.bootBinPath ?: ""
        LogUtils.d("dfuUpdate path=$path")
        filePath = path
        mBootMacAddress = AppPrefs.bootMacAddress ?: ""
        mBootMacAddressNormal = AppPrefs.bootMacAddressNormal ?: ""
        LogUtils.d("mBootMacAddress=$mBootMacAddress,mBootMacAddressNormal=$mBootMacAddressNormal")
        startScanBoot()
    }

    /**
     * While isScanning is true, a repeated call only updates the dialog message.
     */
    fun startScanBoot() {
        LogUtils.d("startScanBoot-->isScanning=$isScanning")
        mProgressDialog.setMessage(getString(R.string.scan_booting))
        if (!isScanning) {
            isScanning = true
            val mBluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            mBluetoothAdapter = mBluetoothManager.adapter
            // The scan starts only if enable() returns true and the adapter is already STATE_ON.
            // Otherwise another attempt is made after 15 seconds.
            if (mBluetoothAdapter.enable()) {
                if (mBluetoothAdapter.state == BluetoothAdapter.STATE_ON) {
                    if (mBluetoothLeScanner == null) {
                        mBluetoothLeScanner = mBluetoothAdapter.bluetoothLeScanner
                    }
                    val settings = ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build()
                    // The scanner reports only devices named HXZ_BOOT or RING_BOOT. So a device
                    // matching mBootMacAddress, which the callback accepts without a name check,
                    // still carries one of these names.
                    val filters = ArrayList<ScanFilter>()
                    filters.add(ScanFilter.Builder().setDeviceName("HXZ_BOOT").build())
                    filters.add(ScanFilter.Builder().setDeviceName("RING_BOOT").build())
                    mBluetoothLeScanner?.startScan(filters, settings, mScanCallback)
                    LogUtils.d("================================>startScan mBootMacAddress=$mBootMacAddress")
                    // 15秒内未找到则重新扫描
                    binding.categoryTv.postDelayed({
                        LogUtils.d("scan boot finish isScanning=$isScanning")
                        if (isScanning) {
                            mBluetoothLeScanner?.stopScan(mScanCallback)
                            // isScanning is cleared before startScanBoot, because its guard would
                            // otherwise skip starting the new scan.
                            isScanning = false
                            startScanBoot()
                        }
                    }, 15000L)
                } else {
                    retryScanBootLater()
                }
            } else {
                retryScanBootLater()
            }
        }
    }

    /**
     * Here no scan is running, so only the flag is reset before trying again. If isScanning was
     * cleared in the meantime, for example by onDestroy, no retry happens.
     */
    private fun retryScanBootLater() {
        binding.categoryTv.postDelayed({
            if (isScanning) {
                isScanning = false
                startScanBoot()
            }
        }, 15000L)
    }

    fun startDfu(device: BluetoothDevice?) {
        // isDfuUpdating stays set until the transfer ends or its file can't be opened, so only
        // one matching device starts a transfer at a time.
        LogUtils.d("startDfu-->isDfuUpdating=$isDfuUpdating")
        if (!isDfuUpdating) {
            isDfuUpdating = true
            // Each attempt builds a fresh EasyDfu2 with a logcat logger and a BootDfuCallback
            // bound to this activity.
            mDfuInstance = EasyDfu2()
            mDfuInstance?.setLogger(LogcatLogger())
            mDfuInstance?.setListener(BootDfuCallback(this))
            var inputStream: InputStream? = null
            try {
                // A missing file throws FileNotFoundException. That branch clears isDfuUpdating
                // and shows upgrade_fail, while an IOException leaves the flag unchanged.
                inputStream = FileInputStream(filePath)
                mDfuInstance?.startDfu(this, device, inputStream)
                LogUtils.d("startDfu--> before inputStream.close()")
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                isDfuUpdating = false
                Toast.makeText(this, R.string.upgrade_fail, Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Runs once startDfu returns or throws, and also when opening failed, in which
                // case inputStream is still null.
                inputStream?.close()
                LogUtils.d("startDfu--> after inputStream.close()")
            }
        }
    }

    /**
     * Stops a running scan and clears isScanning, which also keeps any pending delayed block from
     * scanning again. It then cancels the transfer if one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("BootFirmwareUpdateActivity-->onDestroy()")
        if (isScanning) {
            mBluetoothLeScanner?.stopScan(mScanCallback)
            isScanning = false
        }
        mDfuInstance?.cancel()
    }
}
