/*
 * Lets the user bind a Bluetooth LE device, either by picking it from a scan list or by scanning a
 * QR code. initView sets up the list and starts a scan through BleScanner. Before scanning, it
 * checks location permissions, and on Android 12 and later also the Bluetooth permissions,
 * requesting any missing ones with code 17. Either path ends in connectDevice, which stores the
 * MAC and name, shows a connecting dialog and asks the shared BleDeviceConnection to connect. The
 * result comes back on the "ble_connect_status" event bus. Because connectDeviceDialog is
 * lateinit, connectDevice must run before any status event arrives.
 */
package com.velraro.watch.ui.device

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.BindDeviceScanObserver
import app.adapter2.BleScanAdapter
import app.alarm.BleScanner
import app.alarm.ScanDevice
import app.binding.RecyclerLayoutBinding
import app.ble.BleDeviceConnection
import app.dialog.ConnectDeviceFragment
import app.observe.BleLogger
import app.util.LogUtils
import app.util.StatusBarUtils
import base.BaseActivity
import com.google.gson.Gson
import com.huawei.hms.ml.scan.HmsScan
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.DeviceQrModel
import com.velraro.watch.ui.device.qrcard.ScanQrcodeActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 *     desc   : 绑定设备和扫码绑定
 */

class BindDeviceActivity : BaseActivity<RecyclerLayoutBinding>(), BleScanAdapter.OnConnectClickListener,
    EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    lateinit var adapter: BleScanAdapter

    lateinit var connectDeviceDialog: ConnectDeviceFragment

    lateinit var mBleScanHelper: BleScanner

    val permissionList: MutableList<String> = ArrayList()
    /**
     * 30 * 1000 = 30000, converted to Long and passed to every startScan call on BleScanner.
     */
    var scanTimeout = 30 * 1000

    /**
     * Cleared at the start of every startScan.
     */
    val deviceList = ArrayList<ScanDevice>()
    var bleConnector: BleDeviceConnection = App.getInstance().getBleConnectHelper()

    companion object {
        // Kept in the companion, so it is shared by all instances; it holds the last device passed
        // to connectDevice and is read by the success log.
        var macAddress: String? = null
        var deviceName: String? = null
    }

    /**
     * EasyPermissions calls this method again once the camera permission for code 123 is granted,
     * so the QR scanner opens without a second tap.
     */
    @AfterPermissionGranted(123)
    fun toSelectScan() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Request code 111 is the one onActivityResult checks for a QR result.
            startActivityForResult(Intent(this, ScanQrcodeActivity::class.java), 111)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera_qrcode), 123, Manifest.permission.CAMERA)
        }
    }

    override fun createBinding(): RecyclerLayoutBinding {
        return RecyclerLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = BleScanAdapter(this)
        binding.recyclerView.adapter = adapter

        binding.imageView.setOnClickListener {
            finish()
        }

        // Works as the rescan button; the isEnabled check ignores taps after it has been disabled.
        binding.fourthText.setOnClickListener {
            if (it.isEnabled) {
                it.visibility = View.GONE
                it.isEnabled = false
                binding.secondText.text = resources.getText(R.string.scan_tip1)
                binding.thirdText.text = resources.getText(R.string.scan_tip2)
                startScan()
            }
        }

        binding.firstText.setOnClickListener {
            toSelectScan()
        }

        // 初始化mBleScanHelper
        mBleScanHelper = BleScanner(this)
        mBleScanHelper.setListener(BindDeviceScanObserver(this))

        // 开始扫描
        startScan()
    }

    override fun afterCreate() {
        // javaObjectType gives the boxed Integer class that the bus is keyed on; observing with
        // this activity as owner stops delivery after destroy.
        LiveEventBus.get("ble_connect_status", Int::class.javaObjectType).observe(this, Observer { e ->
            when (e) {
                0 -> {
                    // Status 0 means the connection failed: the dialog closes, a retry toast
                    // shows, and the user stays on the list.
                    connectDeviceDialog.dismiss()
                    Toast.makeText(this, R.string.tip_bind_fail_retry, Toast.LENGTH_SHORT).show()
                }

                1 -> {
                    LogUtils.log("connect macAddress=$macAddress, deviceName=$deviceName connect success")
                    connectDeviceDialog.dismiss()
                    finish()
                }

                else -> {}
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    // PermissionCallbacks implementation
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Code 17 comes from startScan. The whole list is checked again because this callback also
        // fires when only some of the permissions were granted.
        if (requestCode == 17 && EasyPermissions.hasPermissions(this, *permissionList.toTypedArray())) {
            mBleScanHelper.startScan(scanTimeout.toLong())
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings dialog appears only when the user chose never to be asked again; otherwise
        // a denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // This will display a dialog directing them to enable the permission in app settings.
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    override fun onConnectClick(bleDevice: ScanDevice) {
        val macAddress: String = bleDevice.device.address
        val deviceName: String = bleDevice.device.name
        connectDevice(macAddress, deviceName)
    }

    fun connectDevice(macAddress: String, deviceName: String) {
        // The companion fields are set before connecting, so the success handler logs this device.
        Companion.macAddress = macAddress
        Companion.deviceName = deviceName
        LogUtils.log("connect macAddress=$macAddress, deviceName=$deviceName")
        connectDeviceDialog = ConnectDeviceFragment()
        connectDeviceDialog.show(supportFragmentManager, "connectDeviceDialog")
        bleConnector.connect(macAddress)
    }

    fun startScan() {
        LogUtils.log("startScan")
        // From here, the tips are set and the rescan button is hidden whether the scan starts now
        // or waits for permission.
        deviceList.clear()
        // Android 12 (S) and later also require the runtime Bluetooth scan, advertise and connect
        // permissions; older versions need only location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN)
            permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
            var permissionFlag = true
            for (permission in permissionList) {
                // The check stops at the first permission not granted and requests the whole list.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionFlag = false
                    break
                }
            }
            if (permissionFlag) {
                mBleScanHelper.startScan(scanTimeout.toLong())
            } else {
                // Requested with code 17; onRequestPermissionsResult passes the answer to
                // EasyPermissions, which calls onPermissionsGranted to start the scan.
                requestPermissions(permissionList.toTypedArray(), 17)
            }
        } else {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
            var permissionFlag = true
            for (permission in permissionList) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionFlag = false
                    break
                }
            }
            if (permissionFlag) {
                mBleScanHelper.startScan(scanTimeout.toLong())
            } else {
                requestPermissions(permissionList.toTypedArray(), 17)
            }
        }
        binding.secondText.text = resources.getString(R.string.scan_tip1)
        binding.thirdText.text = resources.getString(R.string.scan_tip2)
        binding.fourthText.visibility = View.GONE
        binding.fourthText.isEnabled = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans and results without data are ignored.
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == 111) {
                val hmsScan: HmsScan? = data.getParcelableExtra("scanResult")
                if (null != hmsScan) {
                    val qrContext = hmsScan.getOriginalValue()
                    BleLogger.log("select qrcode=", qrContext)
                    // An empty payload is silently ignored; a missing HmsScan shows
                    // parse_qrcode_failed instead.
                    if (null != qrContext && qrContext.isNotEmpty()) {
                        try {
                            //转换为DeviceQrModel数据
                            val gson = Gson()
                            // The payload must be JSON with mac and name fields. Text that is not
                            // JSON throws and is caught below, and a literal JSON null yields
                            // null.
                            val deviceQrModel = gson.fromJson(qrContext, DeviceQrModel::class.java)
                            // A blank MAC or name gets the same tip1 toast as a parse error.
                            if (null == deviceQrModel || deviceQrModel.mac.isBlank() || deviceQrModel.name.isBlank()
                            ) {
                                Toast.makeText(this@BindDeviceActivity, R.string.tip1, Toast.LENGTH_SHORT).show()
                            } else {
                                //进入连接
                                connectDevice(deviceQrModel.mac, deviceQrModel.name)
                            }
                        } catch (e: Exception) {
                            LogUtils.log("解析二维码出现异常，e=${e.message}")
                            Toast.makeText(this@BindDeviceActivity, R.string.tip1, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Toast.makeText(this, R.string.parse_qrcode_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.log("BindDeviceActivity--> onDestroy")
        // Stops the scan so that BleScanner no longer reports to the observer that holds this
        // activity.
        mBleScanHelper.stopScan()

    }

}
