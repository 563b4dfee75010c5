/*
 * Drives the device tab of a companion app for a Bluetooth wearable. It shows whether a device is
 * bound and connected, shows the device's battery level, and shows or hides feature rows according
 * to a device config JSON kept in AppPrefs. Its state comes from three sources that the methods
 * re-read instead of caching: the user JSON in AppPrefs (bind status, name and MAC), the shared
 * BLE connection from the App singleton, and LiveEventBus events that trigger UI refreshes.
 * initView wires the listeners and view-model observers and paints the first state, and
 * afterInitView then subscribes to bus events. Binding starts in onBindTypeSelected and passes
 * through permission checks to either a QR scan, handled in onActivityResult, or the search
 * activity; unbinding runs in onCancel, which clears stored device settings and broadcasts a
 * config update.
 */
package app.adapter2

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentDeviceBinding
import app.ble.BleDeviceConnection
import app.ble.BleTaskPoster
import app.ble.MessagePoster
import app.care.ItemClickListener
import app.care.ToastUtil
import app.dialog.ConnectDeviceFragment
import app.dialog.UnbindDialogFragment
import app.main.ConcatLogUtils
import app.main.IntLogUtils
import app.main.UpdateFlags
import app.observe.BleLogger
import app.observe.JsonUtils
import app.stats.ViewModelProviders as ViewModelUtils
import app.util.AppPrefs
import app.util.LocationUtils
import app.util.LogUtils
import base.BaseVmFragment
import com.google.gson.Gson
import com.huawei.hms.ml.scan.HmsScan
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.DeviceQrModel
import com.velraro.watch.model.db.config.HandupScreenConfig
import com.velraro.watch.model.db.config.NfcCardData
import com.velraro.watch.network.bean.DeviceConfigResp
import com.velraro.watch.network.bean.User
import com.velraro.watch.ui.device.BindDeviceActivity
import com.velraro.watch.ui.device.autotest.AutoTestSettingActivity
import com.velraro.watch.ui.device.camera.CameraActivity
import com.velraro.watch.ui.device.clock.ClockActivity
import com.velraro.watch.ui.device.contacts.ContactSettingActivity
import com.velraro.watch.ui.device.drinkwater.DrinkWaterReminderActivity
import com.velraro.watch.ui.device.heartmonitor.HeartMonitorActivity
import com.velraro.watch.ui.device.nfc.CardBagActivity
import com.velraro.watch.ui.device.nfc.CardBagNoCardActivity
import com.velraro.watch.ui.device.notdisturb.NotDisturbActivity
import com.velraro.watch.ui.device.notify.AppListActivity
import com.velraro.watch.ui.device.nucleic.NucleicAcidCodeActivity
import com.velraro.watch.ui.device.prayer.PrayerActivity
import com.velraro.watch.ui.device.qrcard.QRCardActivity
import com.velraro.watch.ui.device.qrcard.ScanQrcodeActivity
import com.velraro.watch.ui.device.sedentary.SedentaryReminderActivity
import com.velraro.watch.ui.device.unit.UnitSettingActivity
import com.velraro.watch.ui.device.weather.WeatherSettingActivity
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import org.litepal.LitePal
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * The fragment itself is the callback target for the unbind dialog (onOk/onCancel), for the
 * feature-row clicks (onClick) and for EasyPermissions results, which is why `this` is passed in
 * initView and in every permission request.
 */
class DeviceFragment : BaseVmFragment<DeviceViewModel>(R.layout.fragment_device), UnbindDialogFragment.UnbindListener, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * The binding is built from requireView(), so it can only be used while the fragment has a
     * view, and every UI method here assumes that view exists.
     */
    private val binding by viewBinding { fragment: Fragment -> FragmentDeviceBinding.bind(fragment.requireView()) }

    /**
     * applyDeviceConfig reads this flag and keeps the audio pairing banner hidden while it is
     * true; onCancel resets it to false.
     */
    var unbinding = false
    @JvmField var handupScreenConfig: HandupScreenConfig? = null

    //当前连接手机的蓝牙
    lateinit var mBluetoothAdapter: BluetoothAdapter
    /**
     * Shared BLE connection, taken from the application singleton when the fragment is
     * constructed. Its isConnected gates most feature entries, and its connect, onDestroy and
     * pushHandler are used for binding, unbinding and sending commands.
     */
    @JvmField var watchConfig: BleDeviceConnection = App.getInstance().bleConnectHelper
    /**
     * A new dialog is created on every connectDevice call. The connection-result observer checks
     * isInitialized before dismissing it, because no connect may have happened yet.
     */
    private lateinit var connectDeviceDialog: ConnectDeviceFragment
    lateinit var unbindDeviceDialog: UnbindDialogFragment
    /**
     * Scratch list shared by both permission requests. Each use clears it first and then converts
     * it to an array, so entries never carry over between the Bluetooth request and the camera
     * request.
     */
    private val permissionList: MutableList<String> = ArrayList()
    @JvmField var adapter: WatchItemAdapter? = null

    /**
     * No view model is stored in a field; each method asks the ViewModelUtils helper for it at the
     * moment it needs it.
     */
    fun getViewModel(): DeviceViewModel = ViewModelUtils.getViewModel(this, DeviceViewModel::class.java)

    /**
     * The observers below are registered with viewLifecycleOwner, so they stop when the view is
     * destroyed. The initial paint runs last, after every listener is in place.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        //获取当前连接手机的蓝牙
        mBluetoothAdapter = (activity?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

        //蓝牙绑定按钮绑定
        binding.ivMenu.setOnClickListener(DeviceClickListener(this, 0))
        binding.noBindRl.setOnClickListener(DeviceClickListener(this, 1))
        binding.btnGoUnBind.setOnClickListener(DeviceClickListener(this, 2))
        binding.rlMoreBiaopan.setOnClickListener(DeviceClickListener(this, 3))

        // Hot dials are laid out three per row, and item taps go to an ItemClickListener that
        // holds this fragment.
        binding.dialHotRecyclerView.setLayoutManager(GridLayoutManager(requireContext(), 3))
        adapter = WatchItemAdapter(0)
        binding.dialHotRecyclerView.setAdapter(adapter)
        adapter?.setOnItemClickListener(ItemClickListener(this))
        // All of these rows share onClick, which tells them apart by view id.
        binding.findWatch.setOnClickListener(this)
        binding.longDownNotify.setOnClickListener(this)
        binding.waterNotify.setOnClickListener(this)
        binding.noDisturbMode.setOnClickListener(this)
        binding.clockNotify.setOnClickListener(this)
        binding.ciContact.setOnClickListener(this)
        binding.heartTest.setOnClickListener(this)
        binding.ciWeathercast.setOnClickListener(this)
        binding.infoNotice.setOnClickListener(this)
        binding.camera.setOnClickListener(this)
        binding.firmwareUpdate.setOnClickListener(this)
        binding.idCard.setOnClickListener(this)
        binding.collectionCard.setOnClickListener(this)
        binding.nucleicCode.setOnClickListener(this)
        binding.nfcCard.setOnClickListener(this)
        binding.prayer.setOnClickListener(this)
        binding.autoTestSetting.setOnClickListener(this)
        binding.unitSetting.setOnClickListener(this)
        // The low-battery switch uses a shared listener instance, while the hand-raise switch gets
        // a listener tied to this fragment. Both listeners fire again when applyDeviceConfig calls
        // setChecked with a value that differs from the switch.
        binding.lowBatterySwitch.setOnCheckedChangeListener(SettingsCheckedListener.INSTANCE)
        binding.handupScreenSwitch.setOnCheckedChangeListener(ConfigCheckedListener(this))
        binding.audioNotifyView.listener = DeviceNotifyListener(this)

        val vm = getViewModel()
        // All three observers use the same ResultObserver type, told apart by index: 0 for
        // firmware update, 1 for hand-raise config and 2 for hot dial data.
        vm.firmwareUpdateLiveData.observe(viewLifecycleOwner, ResultObserver(this, 0))
        vm.handupScreenConfigLiveData.observe(viewLifecycleOwner, ResultObserver(this, 1))
        vm.dialHotDataLiveData.observe(viewLifecycleOwner, ResultObserver(this, 2))

        //更新蓝牙状态
        updateConnectionUi()
        //读取抬手亮屏配置
        refreshSettings()
        loadDeviceInfo()
        //更新配置显示
        applyDeviceConfig()
    }

    /**
     * Runs after initView, so every view that the bus observers touch already exists. The two
     * sticky subscriptions receive the last posted connection status and battery level straight
     * away, so a fragment created after a connection still shows them.
     */
    override fun afterInitView() {
        LogUtils.log("DeviceFragment-->observeLiveBus")
        //连接设备
        LiveEventBus.get("ble_connect_status", Int::class.javaObjectType).observeSticky(
            this, Observer {
                //读取配置sp，判断是否绑定
                val userJsonStr: String? = AppPrefs.userInfo
                // The user JSON is read again on every event, so a bind or an unbind saved by
                // onCancel is picked up. A missing record or a null parse result means nothing in
                // the view changes.
                val user = if (userJsonStr.isNullOrEmpty()) null else JsonUtils.fromJson(
                    userJsonStr,
                    User::class.java
                )

                user?.apply {
                    ConcatLogUtils.logConcat("DeviceFragment-->observeLiveBus bindStatus=", status, ", it=", it)
                    //status 1 已绑定，2 未绑定；it 1 已连接，2 连接中
                    when (it) {
                        // Connected (1) updates the view only for a bound user (status 1); for any
                        // other status nothing changes.
                        1 -> {
                            if (status == 1) {
                                binding.noBindRl.setVisibility(View.GONE)
                                binding.ivMenu.setVisibility(View.GONE)
                                binding.bindRl.setVisibility(View.VISIBLE)
                                binding.connectStatus.setText(getString(R.string.connected))
                                binding.deviceName.setText(device_name)
                                binding.tvMac.setText(mac_address)
                            }
                        }
                        // Connecting (2): a bound user gets the connecting text with the battery
                        // reset to the placeholder. Any other status dismisses the unbind dialog
                        // and switches back to the unbound layout. Other values such as 0 are
                        // ignored here and handled by the second observer of the same key.
                        2 -> {
                            if (status == 1) {
                                binding.noBindRl.setVisibility(View.GONE)
                                binding.ivMenu.setVisibility(View.GONE)
                                binding.bindRl.setVisibility(View.VISIBLE)
                                binding.connectStatus.setText(getString(R.string.connecting))
                                binding.deviceName.setText(device_name)
                                binding.tvMac.setText(mac_address)
                                binding.tvBattery.setText("--%")
                                binding.ivBattery.setBackgroundResource(R.drawable.ic_device_battery_1)
                            } else {
                                unbindDeviceDialog.dismiss()
                                binding.noBindRl.setVisibility(View.VISIBLE)
                                binding.ivMenu.setVisibility(View.VISIBLE)
                                binding.bindRl.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            })

        //事件：设备电量更新通知
        LiveEventBus.get("ACTION_DEVICE_BATTERY_UPDATE", Int::class.javaObjectType).observeSticky(
            this, Observer {
                // Battery level in percent. For example, 45 falls in the 40 to 59 band and gets
                // icon 3. A value of 19 or below, negatives included, gets icon 1, and exactly 100
                // gets icon 6. A value above 100 keeps the previous icon while the text still
                // shows the number.
                val battery = it
                binding.tvBattery.setText("$battery%")
                if (battery <= 19) {
                    binding.ivBattery.setBackgroundResource(R.drawable.ic_device_battery_1)
                } else if (20 <= battery && battery < 40) {
                    binding.ivBattery.setBackgroundResource(R.drawable.ic_device_battery_2)
                } else if (40 <= battery && battery < 60) {
                    binding.ivBattery.setBackgroundResource(R.drawable.ic_device_battery_3)
                } else if (60 <= battery && battery < 80) {
                    binding.ivBattery.setBackgroundResource(R.drawable.ic_device_battery_4)
                } else if (80 <= battery && battery < 100) {
                    binding.ivBattery.setBackgroundResource(R.drawable.ic_device_battery_5)
                } else if (battery == 100) {
                    binding.ivBattery.setBackgroundResource(R.drawable.ic_device_battery_6)
                }
            })

        //事件：设备协议更新后，UI显示更新
        LiveEventBus.get("ACTION_UPDATE_DEVICE_CONFIG", String::class.java).observe(
            this, Observer<String> {
                // A config change first reshapes the visible rows, then asks again for hand-raise
                // and dial data. onCancel posts this same event after unbinding.
                applyDeviceConfig()
                refreshSettings()
                loadDeviceInfo()
            })

        //事件：连接结果，0--连接失败，1--连接成功，关闭连接弹窗
        LiveEventBus.get("ble_connect_status", Int::class.javaObjectType).observe(
            this, Observer {
                // Second, non-sticky subscription to the connection key. It reacts only to new
                // posts, so an old failure held on the bus does not show its toast again. 0 means
                // failure and 1 success; both close the connect dialog, and failure also shows a
                // retry toast.
                when (it) {
                    0 -> {
                        if (::connectDeviceDialog.isInitialized) connectDeviceDialog.dismiss()
                        Toast.makeText(
                            requireContext(),
                            R.string.tip_bind_fail_retry,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    1 -> {
                        if (::connectDeviceDialog.isInitialized) connectDeviceDialog.dismiss()
                    }
                }
            })

        //事件：扫描到有升级的固件
        LiveEventBus.get("ACTION_FIND_FIRMWARE_NEW_VERSION", Int::class.javaObjectType).observe(
            this, Observer {
                // 0 hides the new-firmware badge and 1 shows it; any other value leaves the badge
                // as it is.
                when (it) {
                    0 -> {
                        binding.firmwareUpdateIvNewVersion.setVisibility(View.GONE)
                    }
                    1 -> {
                        binding.firmwareUpdateIvNewVersion.setVisibility(View.VISIBLE)
                    }
                }
            })

        //事件：收到抬手亮屏数据已更新通知
        LiveEventBus.get("ACTION_HAND_SCREEN_DATA_UPDATE", Int::class.javaObjectType).observe(
            this,
            Observer {
                IntLogUtils.logWithInt("收到抬手亮屏数据已更新通知,enable=", it)
                // An event value of 1 means enabled. With no cached config, the safe calls skip
                // both the update and the save, and only refreshSettings runs, which asks the view
                // model for a fresh copy.
                handupScreenConfig?.isChecked = it == 1
                handupScreenConfig?.save()
                refreshSettings()
            })

        //事件：接收到音频蓝牙配对消息
        LiveEventBus.get("ACTION_AUDIO_BT_PAIRED_UPDATE", Int::class.javaObjectType).observe(
            this,
            Observer {
                IntLogUtils.logWithInt("接收到音频蓝牙配对消息,enable=", it)
                // Only the audio banner depends on pairing, but the whole config view is
                // re-applied to update it.
                applyDeviceConfig()
            })

    }

    //跳转蓝牙搜索绑定页
    @AfterPermissionGranted(100)
    fun jumpToBindDeviceActivity() {
        // EasyPermissions also re-runs this method once every permission in request 100 is
        // granted. The list is rebuilt on each call: Android 12 (VERSION_CODES.S) and later need
        // the Bluetooth scan, advertise and connect permissions plus location, while older
        // versions need only location.
        permissionList.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //蓝牙扫描，连接
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN)
            permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        LogUtils.log("jumpToBindDeviceActivity")
        val context = requireContext()
        val permissions = permissionList.toTypedArray()
        // If every listed permission is already held, the search activity opens at once. Otherwise
        // a rationale dialog asks for the permissions, and this method runs again when all of them
        // are granted.
        if (EasyPermissions.hasPermissions(context, *permissions)) {
            LogUtils.log("jumpToBindDeviceActivity 111")
            startActivity(Intent(activity, BindDeviceActivity::class.java))
        } else {
            LogUtils.log("jumpToBindDeviceActivity 222")
            val permission = permissionList.toTypedArray()
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 100, *permission)
                    .setRationale(R.string.str_location_EasyPermissions)
                    .setPositiveButtonText(R.string.ok)
                    .setNegativeButtonText(R.string.cancel)
                    .build()
            )
        }
    }

    //扫码绑定
    @AfterPermissionGranted(101)
    private fun toSelectScan() {
        // The check here needs only CAMERA. The request below asks for both CAMERA and
        // WRITE_EXTERNAL_STORAGE, and the annotation re-runs this method only after both
        // permissions in request 101 are granted. The scanner opens with request code 111, which
        // onActivityResult matches.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
            startActivityForResult(Intent(requireContext(), ScanQrcodeActivity::class.java), 111)
        } else {
            permissionList.clear()
            permissionList.add(Manifest.permission.CAMERA)
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val permission = permissionList.toTypedArray()
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 101, *permission)
                    .setRationale(R.string.str_location_EasyPermissions)
                    .setPositiveButtonText(R.string.ok)
                    .setNegativeButtonText(R.string.cancel)
                    .build()
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        LogUtils.log("onPermissionsGranted")
    }

    /**
     * Only permanently denied permissions lead to the app-settings dialog, and a plain denial just
     * ends the flow. The dialog uses request code 100 whichever request was denied.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        //权限被永久拒绝时，引导用户到设置页面修改权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle(getString(R.string.str_location_EasyPermissions))
                .setPositiveButton(getString(R.string.ok))
                .setNegativeButton(getString(R.string.cancel))
                .setRequestCode(100)
                .build()
                .show()
        }
    }

    //连接设备
    fun connectDevice(macAddress: String, deviceName: String) {
        // The target device is kept in BindDeviceActivity's static fields, which are shared state.
        // It is set before the log line and the connect call so that both use the same values.
        BindDeviceActivity.macAddress = macAddress
        BindDeviceActivity.deviceName = deviceName
        LogUtils.log("connect macAddress=" + BindDeviceActivity.macAddress + ", deviceName=" + BindDeviceActivity.deviceName)
        // A fresh dialog is shown before connect is called, so the ble_connect_status observer
        // finds it initialized and can dismiss it on either result.
        connectDeviceDialog = ConnectDeviceFragment()
        connectDeviceDialog.show(
            getParentFragmentManager(),
            "connectDeviceDialog"
        )
        watchConfig.connect(BindDeviceActivity.macAddress!!)
    }

    /**
     * Handles only the QR scanner's result: RESULT_OK (-1) with data and request code 111 from
     * toSelectScan. Every other result is ignored after the superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理扫码结果
        if (resultCode == -1 && data != null && requestCode == 111) {
            // A missing scan object shows the parse-failure toast, while a present object whose
            // value is null or empty is dropped without any message.
            val obj: HmsScan? = data.getParcelableExtra("scanResult")
            if (obj != null) {
                val result = obj.originalValue
                BleLogger.log("select qrcode=", result)
                if (result != null && result.isNotEmpty()) {
                    //解析二维码，连接设备
                    try {
                        // The scanned text must parse as a DeviceQrModel with a non-blank mac and
                        // name. Anything else, including text that makes Gson throw, ends in the
                        // tip1 toast instead of a connect.
                        val modeF: DeviceQrModel? = Gson().fromJson(
                            result,
                            DeviceQrModel::class.java
                        )
                        if (modeF != null && !modeF.mac.isBlank() && !modeF.name.isBlank()) {
                            connectDevice(modeF.mac, modeF.name)
                        } else {
                            Toast.makeText(
                                requireContext(),
                                R.string.tip1,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (ee: Exception) {
                        LogUtils.log("解析二维码出现异常，e=" + ee.message)
                        Toast.makeText(
                            requireContext(),
                            R.string.tip1,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.parse_qrcode_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * This button only closes the dialog; the unbind work is done in onCancel.
     */
    override fun onOk(v: View) {
        LogUtils.log("onDialogNegativeClickListener")
        unbindDeviceDialog.dismiss()
    }

    /**
     * Unbind sequence. The unbind task is queued and the connection torn down only when a device
     * is connected, but the audio-pairing prefs are reset in every case, even when no user record
     * is found below.
     */
    override fun onCancel(v: View) {
        LogUtils.log("onDialogPositiveClickListener")
        unbindDeviceDialog.dismiss()
        if (watchConfig.isConnected) {
            //发送解绑命令并断开
            BleTaskPoster.postTask(watchConfig,
                13,
                watchConfig.pushHandler)
            watchConfig.onDestroy()
        }
        AppPrefs.audioMac = ""
        AppPrefs.isFirstShowAudioBtDialog = true
        AppPrefs.isNeglectAudioNotifyView = false

        unbinding = false
        val user: User?
        val userJsonStr = AppPrefs.userInfo
        user = if (userJsonStr.isNullOrEmpty()) null else JsonUtils.fromJson(
            userJsonStr,
            User::class.java
        )

        // Without a stored user the method stops here, leaving the device prefs and the view
        // untouched.
        if (user == null) {
            return
        }
        //修改用户配置信息
        user.status = 2
        // Status 2 marks the user as unbound. It is saved back as JSON before
        // viewModel.unbindDevice is called, so from now on updateConnectionUi and the sticky
        // connection observer read the unbound state.
        val userJson = Gson().toJson(user)
        AppPrefs.userInfo = userJson
        val viewModel = getViewModel()
        viewModel.unbindDevice(user.device_name, user.mac_address)
        //清除当前设备的所有配置
        AppPrefs.deviceProtocolVersion = ""
        AppPrefs.deviceSource = 0
        AppPrefs.deviceProductModel = ""
        AppPrefs.deviceArea = 0
        AppPrefs.deviceVersion = ""
        AppPrefs.deviceDialShape = 0
        AppPrefs.deviceDialWidth = 0
        AppPrefs.deviceDialHeight = 0
        AppPrefs.splashAdMax = 0
        AppPrefs.interstitialAdMax = 0
        AppPrefs.backToFrontAdMode = 0
        AppPrefs.backToFrontAdIntervals = 0
        //UI更新
        updateConnectionUi()
        // updateConnectionUi has just switched to the unbound layout. This post then lets every
        // config observer, this fragment included, re-run applyDeviceConfig, refreshSettings and
        // loadDeviceInfo.
        LiveEventBus.get<Any>("ACTION_UPDATE_DEVICE_CONFIG").post("device_unbind")
    }

    /**
     * Most rows need both watchConfig.isConnected and UpdateFlags.flagOne and otherwise show the
     * not-connected toast. unit_setting and prayer open without that check.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.find_watch -> {
                val shouldVib = watchConfig.isConnected && UpdateFlags.flagOne
                if (!shouldVib) {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                    return
                }
                // Each tap flips toggleFlag, so taps alternate between posting 1 and posting 2,
                // both with the same 9 argument. The flag is kept in the fragment and is not reset
                // anywhere else in this class.
                toggleFlag = !toggleFlag
                if (toggleFlag) {
                    MessagePoster.postMessage(watchConfig, 1, 9, watchConfig.pushHandler)
                } else {
                    MessagePoster.postMessage(watchConfig, 2, 9, watchConfig.pushHandler)
                }
            }

            R.id.long_down_notify -> {
                val shouldSit = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldSit) {
                    val it = Intent(activity, SedentaryReminderActivity::class.java)
                    startActivity(it)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.water_notify -> {
                val shouldDrink = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldDrink) {
                    val it = Intent(activity, DrinkWaterReminderActivity::class.java)
                    startActivity(it)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.no_disturb_mode -> {
                val shouldDnd = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldDnd) {
                    val it = Intent(activity, NotDisturbActivity::class.java)
                    startActivity(it)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.clock_notify -> {
                val shouldAlarm = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldAlarm) {
                    val intentAlarm = Intent(activity, ClockActivity::class.java)
                    startActivity(intentAlarm)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.ci_contact -> {
                val shouldContacts = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldContacts) {
                    val it = Intent(activity, ContactSettingActivity::class.java)
                    startActivity(it)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.heart_test -> {
                val shouldHeart = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldHeart) {
                    val it = Intent(activity, HeartMonitorActivity::class.java)
                    startActivity(it)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.ci_weathercast -> {
                val shouldWeather = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldWeather) {
                    val intent = Intent(activity, WeatherSettingActivity::class.java)
                    startActivity(intent)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.info_notice -> {
                val shouldNotice = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldNotice) {
                    // Checks whether this app is an enabled notification listener. The secure
                    // setting lists the enabled listener components, and a match on the package
                    // name followed by "/" counts. For example, a setting of a.b/a.b.Listener
                    // contains a.b/ for package a.b. A null setting counts as not granted, so the
                    // user is sent to the listener settings screen instead of the app list.
                    val app = requireActivity().getApplicationContext()
                    //检查是否已授权通知监听权限
                    var ret = false
                    val str =
                        Settings.Secure.getString(
                            app.getContentResolver(),
                            "enabled_notification_listeners"
                        )
                    BleLogger.log("isHadNotificationServerPermission-->str=", str)
                    if (null != str) {
                        ret = str.contains(app.getPackageName() + "/")
                    }
                    LogUtils.log("isHadNotificationServerPermission-->ret=" + ret + ",packageName=" + app.getPackageName())
                    if (ret) {
                        startActivity(Intent(activity, AppListActivity::class.java))
                    } else {
                        startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                    }
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.ble_take_pic -> {
                val shouldCamera = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldCamera) {
                    val intent = Intent(activity, CameraActivity::class.java)
                    startActivity(intent)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.auto_test_setting -> {
                val shouldAutoTest = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldAutoTest) {
                    val intent = Intent(activity, AutoTestSettingActivity::class.java)
                    startActivity(intent)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.unit_setting -> {
                val intentDisplay = Intent(activity, UnitSettingActivity::class.java)
                startActivity(intentDisplay)
            }

            R.id.firmware_update -> {
                val shouldDfu = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldDfu) {
                    // Missing prefs fall back to empty strings, and to "0" for the adapter number,
                    // so the view model always gets non-null values. The token is masked in the
                    // log.
                    val token: String = AppPrefs.token ?: ""
                    val versionCode: String = AppPrefs.deviceVersion ?: ""
                    val source = AppPrefs.deviceSource
                    val productModel: String = AppPrefs.deviceProductModel ?: ""
                    val deviceAdapterNumber: String = AppPrefs.deviceAdapterNumber ?: "0"
                    LogUtils.log("checkFirmwareUpdate-->token=" + (if (token.isEmpty()) "" else "***") +
                            ",versionCode=" + versionCode +
                            ",source=" + source +
                            ",productModel=" + productModel +
                            ",deviceAdapterNumber=" + deviceAdapterNumber)

                    val viewModel = getViewModel()
                    viewModel.getFirmwareUpdate(token, versionCode, source, productModel, deviceAdapterNumber)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.id_card -> {
                val shouldCardId = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldCardId) {
                    val intent = Intent(activity, QRCardActivity::class.java)
                    // The ID card row and the collection card row open the same QRCardActivity,
                    // passing KEY_TYPE 0 here and 1 below.
                    intent.putExtra("KEY_TYPE", 0)
                    startActivity(intent)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.collection_card -> {
                val shouldCollect = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldCollect) {
                    val intent = Intent(activity, QRCardActivity::class.java)
                    intent.putExtra("KEY_TYPE", 1)
                    startActivity(intent)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.nucleic_code -> {
                val shouldNucleic = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldNucleic) {
                    val intent = Intent(activity, NucleicAcidCodeActivity::class.java)
                    startActivity(intent)
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.nfc_card -> {
                val shouldNfc = watchConfig.isConnected && UpdateFlags.flagOne
                if (shouldNfc) {
                    val intent: Intent
                    val user: User?
                    val userJsonStr = AppPrefs.userInfo
                    // NFC needs a stored user to look up cards. Without one, the tap does nothing,
                    // not even a toast.
                    user = if (userJsonStr.isNullOrEmpty()) null else JsonUtils.fromJson(
                        userJsonStr,
                        User::class.java
                    )
                    if (user == null) {
                        return
                    }

                    // LitePal query by user id: any saved card opens the card bag, and no card
                    // opens the no-card screen.
                    val cards = LitePal.where("user_id == ?", user.id.toString()).find(NfcCardData::class.java)
                    if (cards.size > 0) {
                        intent = Intent(activity, CardBagActivity::class.java)
                        startActivity(intent)
                    } else {
                        intent = Intent(activity, CardBagNoCardActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.device_no_connected,
                        activity,
                        Toast.LENGTH_SHORT
                    )
                }
            }

            R.id.prayer -> {
                val intent = Intent(activity, PrayerActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Tracks which of the two find messages goes next. It starts false, so the first tap sends 1.
     */
    private var toggleFlag = false

    /**
     * Asks the view model for the hand-raise config. It runs at start, after config updates and
     * after a hand-raise bus event.
     */
    fun refreshSettings() {
        val vm = getViewModel()
        vm.getHandupScreenConfig()
    }

    /**
     * Asks the view model for hot dial data, at start and after each config update.
     */
    fun loadDeviceInfo() {
        val vm = getViewModel()
        vm.getDialHotData()
    }

    /**
     * Works in two passes: first the audio pairing banner, then the feature rows. Every row is
     * hidden before the config is read, so a missing or unparsable config leaves all of them
     * hidden, and rows that were turned off since the last call disappear.
     */
    fun applyDeviceConfig() {
        binding.audioNotifyView.setVisibility(View.GONE)
        // The banner becomes visible only when all of these hold: connected with flagOne,
        // isFirstShowAudioBtDialog false, isNeglectAudioNotifyView false, unbinding false, and
        // isPaired not equal to 1. In every other case it stays hidden.
        val shouldAudioNotify = watchConfig.isConnected && UpdateFlags.flagOne
        if (shouldAudioNotify) {
            if (!AppPrefs.isFirstShowAudioBtDialog) {
                val audioHasPaired = AppPrefs.isNeglectAudioNotifyView
                if (!audioHasPaired && !unbinding) {
                    if (AppPrefs.isPaired == 1) {
                        binding.audioNotifyView.setVisibility(View.GONE)
                    } else {
                        binding.audioNotifyView.setVisibility(View.VISIBLE)
                    }
                }
            }
        }

        binding.ivMydevice.setVisibility(View.GONE)
        binding.cardviewDial.setVisibility(View.GONE)
        binding.findWatch.setVisibility(View.GONE)
        binding.infoNotice.setVisibility(View.GONE)
        binding.camera.setVisibility(View.GONE)
        binding.handupScreen.setVisibility(View.GONE)
        binding.waterNotify.setVisibility(View.GONE)
        binding.longDownNotify.setVisibility(View.GONE)
        binding.noDisturbMode.setVisibility(View.GONE)
        binding.ciWeathercast.setVisibility(View.GONE)
        binding.clockNotify.setVisibility(View.GONE)
        binding.heartTest.setVisibility(View.GONE)
        binding.ciContact.setVisibility(View.GONE)
        binding.firmwareUpdate.setVisibility(View.GONE)
        binding.collectionCard.setVisibility(View.GONE)
        binding.idCard.setVisibility(View.GONE)
        binding.nucleicCode.setVisibility(View.GONE)
        binding.nfcCard.setVisibility(View.GONE)
        binding.autoTestSetting.setVisibility(View.GONE)
        binding.unitSetting.setVisibility(View.GONE)
        binding.lowBatteryRl.setVisibility(View.GONE)

        // The stored protocol config is JSON for DeviceConfigResp. Each configs field equal to 1
        // turns on its row, and any other value keeps the row hidden.
        val deviceProtocolVersionStr: String? = AppPrefs.deviceProtocolVersion
        val config = if (deviceProtocolVersionStr.isNullOrEmpty()) null else JsonUtils.fromJson(
            deviceProtocolVersionStr,
            DeviceConfigResp::class.java
        )

        if (config == null) {
            return
        }
        //是：开启表盘推送 否：关闭表盘推送 1
        if (config.configs.dial_push == 1) {
            binding.cardviewDial.setVisibility(View.VISIBLE)
        }
        //是：开启查找手表 2
        if (config.configs.find_watch == 1) {
            binding.findWatch.setVisibility(View.VISIBLE)
        }
        //是：开启消息通知 3
        if (config.configs.info_notice == 1) {
            binding.infoNotice.setVisibility(View.VISIBLE)
        }
        //是：开启拍照模式 4
        if (config.configs.ble_camera == 1) {
            binding.camera.setVisibility(View.VISIBLE)
        }
        //是：开启抬腕亮屏 5
        if (config.configs.handup_screen == 1) {
            binding.handupScreen.setVisibility(View.VISIBLE)
            // The switch is set only when a config is cached. If the view model has not delivered
            // one yet, the switch keeps its current state until the next call.
            if (handupScreenConfig != null) {
                binding.handupScreenSwitch.setChecked(handupScreenConfig!!.isChecked)
            }
        }
        //是：开启喝水模式 6
        if (config.configs.drinking_water_reminder == 1) {
            binding.waterNotify.setVisibility(View.VISIBLE)
        }
        //是：开启久坐模式 7
        if (config.configs.sedentary_reminder == 1) {
            binding.longDownNotify.setVisibility(View.VISIBLE)
        }
        //是：开启勿扰模式 8
        if (config.configs.do_not_disturb == 1) {
            binding.noDisturbMode.setVisibility(View.VISIBLE)
        }
        //是：开启天气推送 9
        if (config.configs.weather_push == 1) {
            binding.ciWeathercast.setVisibility(View.VISIBLE)
        }
        //是：开启闹钟功能 10
        if (config.configs.alarm_setting == 1) {
            binding.clockNotify.setVisibility(View.VISIBLE)
        }
        //是：开启心率检测 11
        if (config.configs.heart_rate == 1) {
            binding.heartTest.setVisibility(View.VISIBLE)
        }
        //是：开启通讯录推送 12
        if (config.configs.push_contact == 1) {
            binding.ciContact.setVisibility(View.VISIBLE)
        }
        //是：开启OTA固件更新 13
        if (config.configs.dfu_upgrade == 1) {
            // The firmware row also shows the stored version and adapter number. For example,
            // version 1.2 with adapter number 5 reads V1.2(5).
            binding.firmwareUpdate.setVisibility(View.VISIBLE)
            val versionStr: String? = AppPrefs.deviceVersion
            val dfuVersionCode: String? = AppPrefs.deviceAdapterNumber
            binding.firmwareUpdateTvRightText.setText("V$versionStr(${dfuVersionCode})")
        }
        //是：开启收款码 14
        if (config.configs.collection_code == 1) {
            binding.collectionCard.setVisibility(View.VISIBLE)
        }
        //是：开启我的名片码 15
        if (config.configs.mycard_code == 1) {
            binding.idCard.setVisibility(View.VISIBLE)
        }
        //是：开启核酸码 16
        if (config.configs.nucleic_code == 1) {
            binding.nucleicCode.setVisibility(View.VISIBLE)
        }
        //是：开启NFC卡包 17
        if (config.configs.nfc == 1) {
            // The NFC row also needs the phone to report FEATURE_NFC, so a config value of 1 on a
            // phone without NFC keeps the row hidden.
            if (requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
                binding.nfcCard.setVisibility(View.VISIBLE)
            }
        }
        //是：开启查找戒指 18
        if (config.configs.find_ring == 1) {
            // Ring devices reuse the find-watch row under a ring title and show a model image.
            // Unknown or null product models fall back to the generic ring icon, and some variants
            // share an image, such as CSSR20A with CSSR20.
            binding.findWatch.setVisibility(View.VISIBLE)
            binding.findWatch.setTvTitle(getString(R.string.ring_find))
            val deviceProductModel: String? = AppPrefs.deviceProductModel
            if (deviceProductModel != null) {
                when (deviceProductModel) {
                    "CSSR9" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r9)
                    "CSSR10" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r10)
                    "CSSR11" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r11)
                    "CSSR12" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r12)
                    "CSSR15" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r15)
                    "CSSR16" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r16)
                    "CSSR17" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r17)
                    "CSSR18" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r18)
                    "CSSR19" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r19)
                    "CSSR20" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r20)
                    "CSSR20A" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r20)
                    "CSSR21" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r21)
                    "CSSR21A" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r21)
                    "CSSR26" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r26)
                    "CSSR27" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r27)
                    "CSSR9_1" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r9)
                    "CSSR12_1" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r12_1)
                    "CSSR15_2" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r15_2)
                    "CSSR66" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_r16)
                    "CSSGR15" -> binding.ivMydevice.setImageResource(R.drawable.icon_ring_model_gr15)
                    else -> binding.ivMydevice.setImageResource(R.drawable.icon_ring)
                }
            } else {
                binding.ivMydevice.setImageResource(R.drawable.icon_ring)
            }
            binding.ivMydevice.setVisibility(View.VISIBLE)
        }
        //是：开启查找鞋子 19
        if (config.configs.find_shoes == 1) {
            // Shoes also reuse the find-watch row. When find_ring is also 1, this later branch
            // leaves the shoes title in place. The CSSS9 image is set here, but ivMydevice is made
            // visible only in the ring branch.
            binding.findWatch.setVisibility(View.VISIBLE)
            binding.findWatch.setTvTitle(getString(R.string.shoes_find))
            val deviceProductModel: String? = AppPrefs.deviceProductModel
            if (deviceProductModel == "CSSS9") {
                binding.ivMydevice.setImageResource(R.drawable.icon_shoes_model_s9)
            }
        }
        //是：开启自动测量 20
        if (config.configs.auto_test_config == 1) {
            binding.autoTestSetting.setVisibility(View.VISIBLE)
        }
        //是：开启单位设置 21
        if (config.configs.unit_settings == 1) {
            binding.unitSetting.setVisibility(View.VISIBLE)
        }
        //是：开启低电提醒 22
        if (config.configs.low_battery_alert == 1) {
            binding.lowBatteryRl.setVisibility(View.VISIBLE)
            // setChecked fires the low-battery listener set in initView when the stored value
            // differs from the switch's current state.
            binding.lowBatterySwitch.setChecked(AppPrefs.lowBatteryTipFeature)
        }
    }

    /**
     * Paints the bound or unbound layout from the stored user alone, without looking at the live
     * connection, so a bound user shows as connecting until the connection observer reports more.
     * With no stored user, or no parse result, the view is left as it was.
     */
    fun updateConnectionUi() {
        val userJsonStr = AppPrefs.userInfo
        if (userJsonStr.isNullOrEmpty()) {
            return
        }
        val user: User = JsonUtils.fromJson(
            userJsonStr,
            User::class.java
        ) ?: run {
            return
        }
        if (user.status == 1) {
            binding.noBindRl.setVisibility(View.GONE)
            binding.ivMenu.setVisibility(View.GONE)
            binding.bindRl.setVisibility(View.VISIBLE)
            binding.connectStatus.setText(getString(R.string.connecting))
        } else {
            binding.noBindRl.setVisibility(View.VISIBLE)
            binding.ivMenu.setVisibility(View.VISIBLE)
            binding.bindRl.setVisibility(View.GONE)
        }
        // Name, MAC and the battery placeholder are written for either status; a real reading
        // returns with the next battery event.
        binding.deviceName.setText(user.device_name)
        binding.tvMac.setText(user.mac_address)
        binding.tvBattery.setText("--%")
        binding.ivBattery.setBackgroundResource(R.drawable.ic_device_battery_1)
    }

    companion object {

        //选择绑定方式：0 扫码绑定，其它 蓝牙搜索绑定
        @JvmStatic
        fun onBindTypeSelected(fragment: DeviceFragment, type: Int) {
            //判断当前蓝牙是否打开
            if (!fragment.mBluetoothAdapter.isEnabled) {
                // With Bluetooth off, only a toast is shown; the user must turn it on and choose
                // again.
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.str_blecantopen), Toast.LENGTH_SHORT)
                    .show()
            } else if (!LocationUtils.isLocationEnabled(fragment.requireContext())) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.toast_notification_gps),
                    Toast.LENGTH_SHORT
                ).show()
                // The location settings screen is started from the host activity right after the
                // toast.
                fragment.requireActivity().startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else if (type == 0) {
                fragment.toSelectScan()
            } else {
                fragment.jumpToBindDeviceActivity()
            }
        }
    }
}
