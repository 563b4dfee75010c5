/*
 * Runs a firmware update over Bluetooth LE. initView reads the version and download URL from the
 * intent, stores the version in AppPrefs and attaches FirmwareClickListener to the frame and the
 * button. startScanBoot turns on the adapter, scans for devices advertising either boot name, and
 * posts ScanStopTask to run after 15 seconds. When scanCallback finds the target, it stops the
 * scan and calls startDfu, which streams the file at binPath into a new EasyDfu2. The isScanning
 * and isDfuUpdating flags stop each stage from starting twice, and onDestroy stops a running scan
 * and cancels the update.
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

import com.ralmetro.ble.gr.toolbox.app.libfastdfu.EasyDfu2
import com.velraro.app.hwear.R
import com.velraro.watch.App

import app.ble.BleDeviceConnection
import app.binding.RelativeFrameBinding
import app.dialog.CustomProgressDialog
import firmware.FirmwareClickListener
import app.firmware.FirmwareDfuCallback
import app.firmware.LogcatLoggerAlt
import app.firmware.ScanStopTask
import app.main.IntLogUtils
import app.util.AppPrefs
import app.util.LogUtils
import app.util.StatusBarUtils

import base.BaseVmActivity

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList

class FirmwareUpdateActivity : BaseVmActivity<RelativeFrameBinding>() {
    companion object {
        const val F = 0
        /**
         * Callers must set binPath first. btDevice is passed unchanged to EasyDfu2.startDfu, even
         * when it is null.
         */
        fun startDfu(mActivity: FirmwareUpdateActivity, btDevice: BluetoothDevice?) {
            LogUtils.log("startDfu-->isDfuUpdating=${mActivity.isDfuUpdating}")
            if (mActivity.isDfuUpdating) {
                return
            }
            // The flag is set before any other work, so a second call during an update returns at
            // the guard above.
            mActivity.isDfuUpdating = true
            // Each call that gets past the guard replaces easyDfu with a new instance, tied to a
            // new FirmwareDfuCallback for this activity.
            mActivity.easyDfu = EasyDfu2()
            mActivity.easyDfu!!.setLogger(LogcatLoggerAlt())
            mActivity.easyDfu?.setListener(FirmwareDfuCallback(mActivity))
            var inputStream: FileInputStream? = null
            try {
                // A missing or unreadable bin file is printed and clears isDfuUpdating, so a later
                // attempt can start again; startDfu then returns normally.
                inputStream = FileInputStream(mActivity.binPath)
                mActivity.easyDfu?.startDfu(mActivity, btDevice, inputStream)
                LogUtils.log("startDfu--> before inputStream.close()")
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                mActivity.isDfuUpdating = false
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The stream is closed once easyDfu.startDfu returns or throws. If the file could
                // not be opened, inputStream is still null and nothing is closed.
                inputStream?.close()
                LogUtils.log("startDfu--> after inputStream.close()")
            }
        }

        /**
         * mBootMacAddress and mMacAddress must be set before this call, because the log below and
         * scanCallback read these lateinit fields and throw if either is unset.
         */
        fun startScanBoot(mActivity: FirmwareUpdateActivity) {
            LogUtils.log("startScanBoot-->isScanning=${mActivity.isScanning}")
            val msg = mActivity.getString(R.string.scan_booting)
            // The message changes before the guard, so a repeated call during a scan still updates
            // the dialog text but starts no second scan.
            mActivity.mProgressDialog.setMessage(msg)
            if (mActivity.isScanning) {
                return
            }
            mActivity.isScanning = true
            //Initializes Bluetooth adapter.
            val bluetoothManager = mActivity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            mActivity.mBluetoothAdapter = bluetoothManager.adapter
            // enable() can return true while the adapter is still turning on. The state check then
            // rejects anything but STATE_ON, clears isScanning and returns without scanning, so
            // the caller has to try again.
            val bool = mActivity.mBluetoothAdapter!!.enable()
            if (!(bool && mActivity.mBluetoothAdapter!!.state == BluetoothAdapter.STATE_ON)) {
                mActivity.isScanning = false
                return
            }
            // The scanner is fetched once and reused, so stopScan in the callback and in onDestroy
            // runs on the same instance that started the scan.
            if (mActivity.bluetoothLeScanner == null) {
                mActivity.bluetoothLeScanner = mActivity.mBluetoothAdapter!!.bluetoothLeScanner
            }

            val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
            // A device matches if it fits any filter in the list, so either boot name is accepted.
            val filters = ArrayList<ScanFilter>()
            val scanFilter1 = ScanFilter.Builder().setDeviceName("HXZ_BOOT").build()
            filters.add(scanFilter1)
            val scanFilter2 = ScanFilter.Builder().setDeviceName("RING_BOOT").build()
            filters.add(scanFilter2)

            mActivity.bluetoothLeScanner?.startScan(filters, scanSettings, mActivity.scanCallback)

            LogUtils.log("================================>startScan mBootMacAddress=${mActivity.mBootMacAddress}")
            val binding = mActivity.binding as RelativeFrameBinding
            // ScanStopTask is posted to the button's handler, so it runs on the main thread 15000
            // ms after the scan starts, whether or not a device was found.
            binding.btnFirmwareUpdate.postDelayed(ScanStopTask(mActivity), 15_000)
        }
    }

    //升级过程中做一个标记，避免多次调用startDfu重复触发升级
    var isDfuUpdating = false
    var easyDfu: EasyDfu2? = null
    lateinit var mProgressDialog: CustomProgressDialog
    var url: String? = null
    var bootDevice: BluetoothDevice? = null
    private lateinit var mBluetoothAdapter: BluetoothAdapter

    var bluetoothLeScanner: BluetoothLeScanner? = null
    var isScanning = false
    lateinit var mMacAddress: String
    lateinit var mBootMacAddress: String

    /**
     * This value is read from the App instance when the activity object is built, before initView
     * runs.
     */
    val bleConnection: BleDeviceConnection = App.getInstance().bleConnectHelper

    var binPath = ""
    // 添加扫描回调
    val scanCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            IntLogUtils.logWithInt("onScanFailed-->errorCode=", errorCode)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            LogUtils.log("onBatchScanResults-->results.size=${results?.size}")
        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            LogUtils.log("onScanResult-->result=$result")
            val bootAddress = result?.device?.address
            // A result whose address equals mBootMacAddress is accepted at once. Any other result
            // is accepted only if its address equals mMacAddress and its scan record carries one
            // of the two boot names. For example, a device at mMacAddress that advertises a
            // different name is ignored.
            if (bootAddress != mBootMacAddress) {
                val address = result?.device?.address
                if (address != mMacAddress) return
                if (result?.scanRecord?.deviceName != "HXZ_BOOT" && result?.scanRecord?.deviceName != "RING_BOOT") {
                    return
                }
            }
            LogUtils.log("find target boot, stop scan boot")
            // Stopping the scan here ends further results for this callback. Clearing isScanning
            // lets a later startScanBoot scan again.
            bluetoothLeScanner?.stopScan(this) // 找到目标boot设备，停止扫描
            isScanning = false
            bootDevice = result?.device
            startDfu(this@FirmwareUpdateActivity, bootDevice)
        }
    }

    override fun initView(mActivity: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        mProgressDialog = CustomProgressDialog(this)
        mProgressDialog.setMessage(getString(R.string.downloading))
        mProgressDialog.setProgress(0)

        val version = intent.getStringExtra("KEY_VERSION")
        AppPrefs.bootBinVersionCode = version.orEmpty()
        url = intent.getStringExtra("KEY_URL")
        LogUtils.log("FirmwareUpdateActivity-->version=$version,mUrl=$url")
        // If the KEY_VERSION extra is absent, version is null, so the label reads "Vnull" and an
        // empty string is stored in AppPrefs.
        binding.secondText.text = "${getString(R.string.lastest_version)}:V$version"
        binding.frameContainer.setOnClickListener(FirmwareClickListener(this, F))
        binding.btnFirmwareUpdate.setOnClickListener(FirmwareClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.log("FirmwareUpdateActivity-->onDestroy()")
        // A scan is stopped only if one is running. An update is cancelled only if easyDfu exists,
        // and it stays null until startDfu gets past its guard.
        if (isScanning) {
            bluetoothLeScanner?.stopScan(scanCallback)
            isScanning = false
        }
        easyDfu?.cancel()
    }

    override fun createBinding(): RelativeFrameBinding {
        return RelativeFrameBinding.inflate(layoutInflater)
    }
}
