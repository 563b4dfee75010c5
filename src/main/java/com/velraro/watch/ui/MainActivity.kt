/*
 * Hosts the app's main screen: a non-swiping pager of tab fragments driven by a bottom navigation
 * menu whose tab set depends on whether the user is a tourist. During setup it subscribes to the
 * view model's result streams and to app-wide LiveEventBus events, and attaches the BLE connection
 * callback. It then launches the remote data checks and starts the foreground service. After a
 * device config arrives, it checks firmware and requests location permission, whose fixes feed
 * AMap reverse geocoding and then a weather search while pushWeather is true. initView must run
 * before requestLocationPermission, since it assigns the lateinit locationManager.
 */
package com.velraro.watch.ui

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import com.amap.api.services.geocoder.RegeocodeResult as w_2
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.DeviceConfigResp
import com.velraro.watch.service.ForcegroundService
import app.alarm.AlarmPlayer
import base.BaseVmActivity
import base.launch
import app.ble.BleCommandTask
import app.ble.MessagePoster
import app.care.CareFragment
import androidx.core.content.ContextCompat
import databinding.ActivityMainBinding
import app.adapter2.DeviceFragment
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.google.gson.Gson
import app.home.HomeFragment
import app.main.AdConfigObserver
import app.main.BleConnectionCallback
import app.main.syncBloodOxygen
import app.main.syncBloodPressure
import main.CheckDeviceSourceRemote
import app.main.CheckEcgRemoteCoroutine
import app.main.CheckHeartRateRemoteCoroutine
import app.main.CheckHrvRemoteCoroutine
import app.main.checkNeedGetPressureDataFromRemote
import app.main.checkNeedGetSleepDataFromRemote
import app.main.checkNeedGetStepDataFromRemote
import app.main.CheckTemperatureRemoteTask
import app.main.FetchFirmwareUpdate
import app.main.FetchVersionUpdate
import app.main.FifthTabMenuListener
import app.main.FirmwareUpdateFailTip
import app.main.FirmwareVersionObserver
import app.main.FirstTabMenuListener
import app.main.FirstTabMenuListener2
import app.main.MainViewModel
import app.main.MainActivityObserver
import app.main.MainMenuItemListener
import app.main.MainPageChangeListener
import app.main.MainPagerAdapter
import app.main.MenuSwitchListener
import app.main.OnMenuTabClickListener
import app.main.SecondTabMenuListener
import app.main.SecondTabMenuListener2
import app.main.ThirdTabMenuListener
import app.main.UpdateFlags
import main.WeatherSearchListener
import ui.mine.MineFragment
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.dialog.TwoButtonDialog
import pub.devrel.easypermissions.PermissionRequest
import app.sport.SportFragment
import app.util.BleConnector
import app.util.ActivityFinisher
import app.util.AppPrefs
import app.util.LogUtils
import app.util.StatusBarUtils
import app.util.WatchUtils
import app.stats.ViewModelProviders
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import java.text.SimpleDateFormat

class MainActivity : BaseVmActivity<ActivityMainBinding>(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    companion object  {
        const val DEFAULT_INDEX = 0

        /**
         * Posts the app's single ongoing notification (id 1), so each call replaces the previous
         * text instead of stacking a new entry.
         */
        @JvmStatic
        fun showNotification(activity: MainActivity, desc:String) {
            val notificationManager =
                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channelId = "CHANNEL_ID"
            // 创建通知栏渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // Channels exist only from Android O; re-creating an existing channel id does not
                // add a second channel.
                notificationManager.createNotificationChannel(channel)
            }

            val intent = Intent(activity, MainActivity::class.java)

            // Android 12 and later require an explicit mutability flag on a PendingIntent, so
            // FLAG_IMMUTABLE is passed there and no flags before.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    activity,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    activity, 0, intent, 0
                )
            }

            val builder = NotificationBuilder(activity, channelId)
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setContentTitle(activity.resources.getString(R.string.notification_title))
            builder.setContentText(desc)
            builder.setContentIntent(pendingIntent)

            val notification = builder.build()

            // FLAG_NO_CLEAR keeps the entry from being removed by the user's clear-all action.
            notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
            notificationManager.notify(1, notification)
        }

        /**
         * Precondition: it.data must be a non-null DeviceConfigResp; otherwise the !! throws a
         * NullPointerException or the cast throws a ClassCastException before anything is stored.
         */
        @JvmStatic
        fun onDeviceConfigReceived(activity: MainActivity, it: ApiResult<*>) {
            LogUtils.log("deviceConfigResp--> it=${it.data}")
            val deviceConfigResp = it.data!! as DeviceConfigResp
            val json = Gson().toJson(deviceConfigResp)
            // The whole response is stored as Gson JSON, and this happens before the update event
            // is posted.
            AppPrefs.deviceProtocolVersion = json

            LiveEventBus.get<String>("ACTION_UPDATE_DEVICE_CONFIG").post("device_config")
            // Firmware is checked first, then location permission is asked for, which starts the
            // location-to-weather chain.
            activity.checkFirmwareUpdate()
            activity.requestLocationPermission()
        }
    }

    /**
     * Assigned in initView; any access before that throws, including from
     * requestLocationPermission.
     */
    lateinit var locationManager: LocationManager
    /**
     * Holds the first known fix; stays null until getLastKnownLocation or the listener supplies
     * one, which decides whether the listener geocodes immediately.
     */
    var lastLocation: Location? = null
    /**
     * Captured once from the App singleton when the activity is constructed; initView installs
     * this activity's connection callback on it.
     */
    val bleManager = App.getInstance().bleConnectHelper
    /**
     * Built in initView; the safe call means an open-dialog event arriving earlier does nothing.
     */
    var dialog: TwoButtonDialog? = null

    /** MyViewPager页面填充Fragment列表*/
    val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Horizontal 0–100 progress dialog that cannot be cancelled by back or outside touch;
     * configured in initView only.
     */
    lateinit var mProgressDialog: ProgressDialog

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Every subscription is tied to this activity's lifecycle through observe(this), so none
     * outlives it.
     */
    private fun observeEvents() {
        LiveEventBus.get<String>("ACTION_WEATHER_CONFIG_CHANGE", String::class.java).observe(this) {
            LogUtils.log("observeEvent-->ACTION_WEATHER_CONFIG_CHANGE it=$it")
            viewModel.loadWeatherPushConfig()
        }

        // Besides the notification, it re-broadcasts a connection status value of 2 on
        // ble_connect_status for other listeners.
        LiveEventBus.get<String>("ACTION_BLE_FEATURE_OFF", String::class.java).observe(this) {
            LogUtils.log("observeEvent-->ACTION_BLE_STATE_OFF it=$it")
            showNotification(this, resources.getString(R.string.notification_desc_disconnected))
            LiveEventBus.get<Int>("ble_connect_status").post(2)
        }

        LiveEventBus.get<String>("action_update_clock", String::class.java).observe(this) {
            LogUtils.log("observeEvent-->ACTION_UPDATE_CLOCK it=$it")
            viewModel.loadClockList()
        }

        // The Int payload is ignored; any post simply reloads the do-not-disturb config.
        LiveEventBus.get<Int>("ACTION_NOT_DISTURB_DATA_UPDATE", Int::class.javaObjectType).observe(this) {
            viewModel.loadNotDisturbConfig()
        }

        LiveEventBus.get<Int>("ACTION_OPEN_AUDIO_BT_DIALOG", Int::class.javaObjectType).observe(this) {
            LogUtils.log("收到打开audioBT弹框消息")
            dialog?.show()
        }
    }

    /**
     * Event subscriptions are registered here, apart from initView's view and view model setup.
     */
    override fun afterCreate() {
        observeEvents()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))

        // Both buttons clear the first-show flag, so the dialog's first-show preference is off
        // whichever one is pressed.
        dialog = object : TwoButtonDialog(
            this
        ) {
            override fun onLeftClick() {
                AppPrefs.setFirstShowAudioBtDialog2(false)
                LiveEventBus.get<Int>("ACTION_AUDIO_BT_PAIRED_UPDATE").post(0)
            }

            // Posts a BLE message through the manager's push handler, then opens the system
            // Bluetooth settings screen.
            override fun onRightClick() {
                AppPrefs.setFirstShowAudioBtDialog2(false)
                MessagePoster.postMessage(bleManager, 1, 12, bleManager.pushHandler)
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
        }

        // Cleared first so that running initView again does not append a second set of pages.
        fragments.clear()
        val fragment1 = HomeFragment()
        val fragment2 = SportFragment()
        val fragment3 = DeviceFragment()
        val fragment4 = CareFragment()
        val fragment5 = MineFragment()

        // Tourists get four pages without CareFragment; offscreenPageLimit equals the page count
        // so every page stays alive off screen.
        if (AppPrefs.isTourist) {
            fragments.add(fragment1)
            fragments.add(fragment2)
            fragments.add(fragment3)
            fragments.add(fragment5)
            binding.viewPager.offscreenPageLimit = 4
        } else {
            fragments.add(fragment1)
            fragments.add(fragment2)
            fragments.add(fragment3)
            fragments.add(fragment4)
            fragments.add(fragment5)
            binding.viewPager.offscreenPageLimit = 5
        }

        binding.viewPager.setScanScroll(false)
        binding.viewPager.setAdapter(MainPagerAdapter(this, supportFragmentManager))
        binding.viewPager.addOnPageChangeListener(MainPageChangeListener(this))
        // A null tint list makes the tab icons draw with their own drawable colours instead of the
        // menu's tint.
        binding.bottomNavigation.itemIconTintList = null
        val menu = binding.bottomNavigation.menu

        // Menu items are added in the same order as the fragments above, so item position matches
        // page index; only the tourist items are made checkable.
        if (AppPrefs.isTourist) {
            var menuItem = menu.add(resources.getString(R.string.tab_home))
            menuItem.setIcon(resources.getDrawable(R.drawable.tab_home))
            menuItem.setEnabled(true)
            menuItem.setCheckable(true)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            menuItem.setOnMenuItemClickListener(FirstTabMenuListener2(this))

            menuItem = menu.add(resources.getString(R.string.tab_sport))
            menuItem.setIcon(resources.getDrawable(R.drawable.tab_sport))
            menuItem.setEnabled(true)
            menuItem.setCheckable(true)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            menuItem.setOnMenuItemClickListener(SecondTabMenuListener2(this))

            menuItem = menu.add(resources.getString(R.string.tab_device))
            menuItem.setIcon(resources.getDrawable(R.drawable.tab_device))
            menuItem.setEnabled(true)
            menuItem.setCheckable(true)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            menuItem.setOnMenuItemClickListener(ThirdTabMenuListener(this))

            menuItem = menu.add(resources.getString(R.string.tab_mine))
            menuItem.setIcon(resources.getDrawable(R.drawable.tab_mine))
            menuItem.setEnabled(true)
            menuItem.setCheckable(true)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            menuItem.setOnMenuItemClickListener(FifthTabMenuListener(this))
        } else {
            var menuItem = menu.add(resources.getString(R.string.tab_home))
            menuItem.setIcon(resources.getDrawable(R.drawable.tab_home))
            menuItem.setEnabled(true)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            menuItem.setOnMenuItemClickListener(MainMenuItemListener(this))

            menuItem = menu.add(resources.getString(R.string.tab_sport))
            menuItem.setIcon(resources.getDrawable(R.drawable.tab_sport))
            menuItem.setEnabled(true)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            menuItem.setOnMenuItemClickListener(FirstTabMenuListener(this))

            menuItem = menu.add(resources.getString(R.string.tab_device))
            menuItem.setIcon(resources.getDrawable(R.drawable.tab_device))
            menuItem.setEnabled(true)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            menuItem.setOnMenuItemClickListener(SecondTabMenuListener(this))

            menuItem = menu.add(resources.getString(R.string.tab_care))
            menuItem.setIcon(resources.getDrawable(R.drawable.tab_care))
            menuItem.setEnabled(true)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            menuItem.setOnMenuItemClickListener(OnMenuTabClickListener(this))

            menuItem = menu.add(resources.getString(R.string.tab_mine))
            menuItem.setIcon(resources.getDrawable(R.drawable.tab_mine))
            menuItem.setEnabled(true)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            menuItem.setOnMenuItemClickListener(MenuSwitchListener(this))
        }

        mProgressDialog = ProgressDialog(this)
        mProgressDialog.setCancelable(false)
        mProgressDialog.setCanceledOnTouchOutside(false)
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        mProgressDialog.max = 100
        mProgressDialog.progress = 0
        mProgressDialog.setMessage(getString(R.string.downloading))

        // From here the BLE manager reports connection changes to this activity.
        bleManager.connectionStateManager = BleConnectionCallback(this)

        // The viewModel getter does a provider lookup on every access, so a local copy is used for
        // the many calls below.
        val viewModel = this.viewModel
        // Each result stream gets its own MainActivityObserver, distinguished by the integer
        // passed with this activity.
        viewModel.deviceConfigResult.observe(this, MainActivityObserver(this, 0))
        viewModel.weatherPushEnabled.observe(this, MainActivityObserver(this, 1))
        viewModel.versionUpdateResult.observe(this, MainActivityObserver(this, 2))
        viewModel.firmwareUpdateResult.observe(this, MainActivityObserver(this, 3))
        viewModel.adConfigResult.observe(this, AdConfigObserver.INSTANCE)
        viewModel.firmwareInfoResult.observe(this, FirmwareVersionObserver.INSTANCE)
        viewModel.appVersionResult.observe(this, MainActivityObserver(this, 4))
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 1000 ms after initView the bound watch is connected, if there is one.
        handler.postDelayed({ BleConnector.connectBle() }, 1000L)

        // Each remote data check is launched as its own job; none is awaited here, so initView
        // returns without waiting for them.
        viewModel.launch { checkNeedGetStepDataFromRemote(viewModel) }
        viewModel.launch { CheckHeartRateRemoteCoroutine(viewModel).invokeSuspend() }
        viewModel.launch { CheckHrvRemoteCoroutine(viewModel).invokeSuspend() }
        viewModel.launch { syncBloodOxygen(viewModel) }
        viewModel.launch { syncBloodPressure(viewModel) }
        viewModel.launch { checkNeedGetSleepDataFromRemote(viewModel) }
        viewModel.launch { CheckTemperatureRemoteTask(viewModel).execute() }
        viewModel.launch { CheckEcgRemoteCoroutine(viewModel).invokeSuspend() }
        viewModel.launch { checkNeedGetPressureDataFromRemote(viewModel) }

        // A missing token is sent as an empty string rather than skipping the version check.
        val token = AppPrefs.token ?: ""
        val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        LogUtils.log("getVersionUpdate-->token=${token},versionCode=$versionCode")
        viewModel.launch { FetchVersionUpdate(viewModel, token, versionCode).fetch() }
        // The current count is read from a per-day key suffixed with today's date in yyyy-MM-dd
        // form, so the count falls back to 0 on each new day.
        LogUtils.log(
            "checkLoadInterstitialAd-->maxNum=${AppPrefs.interstitialAdMax}" +
                    ",curNum=${AppPrefs.readInt("KEY_INTERSTITIAL_AD_${SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())}", 0)}"
        )
        val source = AppPrefs.deviceSource
        viewModel.launch { CheckDeviceSourceRemote(viewModel, source).invoke(this) }
        startForegroundService(Intent(applicationContext, ForcegroundService::class.java))

        // The language code is pushed to the watch and firmware is checked only when a device is
        // already connected and UpdateFlags.flagTwo is set.
        if (bleManager.isConnected && UpdateFlags.flagTwo) {
            LogUtils.log("setLanguage=========================================>")
            val language = WatchUtils.getLanguageCode(this)
            bleManager.pushHandler.post(BleCommandTask(bleManager, language, 13))
            checkFirmwareUpdate()
        }

        // When the isBoot preference is set, the firmware update failure tip is shown on this
        // screen.
        if (AppPrefs.isBoot) {
            FirmwareUpdateFailTip(this).show()
        }

        // The version is uploaded when none was stored or when it differs, e.g. stored "1.2.0"
        // with current "1.3.0" uploads, while equal names skip the upload.
        val lastAppVersion = AppPrefs.lastAppVersion ?: ""
        val currentVersionName = packageManager.getPackageInfo(packageName, 0).versionName
        LogUtils.log("lastAppVersion=$lastAppVersion")
        if (lastAppVersion.isEmpty()) {
            viewModel.uploadAppVersion()
        } else if (lastAppVersion != currentVersionName) {
            viewModel.uploadAppVersion()
        }

        // Do-not-disturb and clock data also load at startup, not only when their bus events
        // arrive.
        viewModel.loadNotDisturbConfig()
        viewModel.loadClockList()
    }

    /**
     * Public so the companion's device-config handler and the connected-device path in initView
     * can both trigger it; all inputs come from preferences.
     */
    fun checkFirmwareUpdate() {
        val token = AppPrefs.token ?: ""
        val versionCode = AppPrefs.deviceVersion ?: ""
        val source = AppPrefs.deviceSource
        val productModel = AppPrefs.deviceProductModel ?: ""
        // Missing strings become empty, except the adapter number, which defaults to "0".
        val deviceAdapterNumber = AppPrefs.deviceAdapterNumber ?: "0"
        LogUtils.log("checkFirmwareUpdate-->token=${token},versionCode=${versionCode},source=${source}," +
                "productModel=${productModel},deviceAdapterNumber=${deviceAdapterNumber}")
        viewModel.launch { FetchFirmwareUpdate(viewModel, token, versionCode, source, productModel, deviceAdapterNumber).fetch() }
    }

    /**
     * d is latitude and d2 longitude, in that order, as LatLonPoint takes them; the result is
     * asynchronous and continues into a weather search.
     */
    fun reverseGeocode(d: Double, d2: Double) {
        // 通过lt、ln 获取所在城市
        val geocodeSearch = GeocodeSearch(this)
        val listener = object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: w_2?, rCode: Int) {
                // A failed code or a null address ends the chain silently, so no weather query is
                // made for that fix.
                if (rCode != AMapException.CODE_AMAP_SUCCESS) return
                val regeocodeAddress = regeocodeResult?.regeocodeAddress ?: return
                val formatAddress = regeocodeAddress.formatAddress

                val city = regeocodeAddress.city

                val district = regeocodeAddress.district

                LogUtils.log("onRegeocodeSearched-->regeocodeAddress=$regeocodeAddress,formatAddress=$formatAddress,city=$city,district=$district")
                // The weather query is keyed by city name only; district and formatted address are
                // just logged.
                val weatherSearchQuery = WeatherSearchQuery(city, 1)
                val weatherSearch = WeatherSearch(this@MainActivity)
                // The listener is given the city so the weather result can be tied to the place
                // that was looked up.
                weatherSearch.setOnWeatherSearchListener(WeatherSearchListener(this@MainActivity, city))
                weatherSearch.setQuery(weatherSearchQuery)
                weatherSearch.searchWeatherAsyn()
            }

            // Forward geocoding is never requested here, so this callback has nothing to handle.
            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
            }
        }
        geocodeSearch.setOnGeocodeSearchListener(listener)
        val latLonPoint = LatLonPoint(d, d2)
        // Search radius is 10 with coordinates typed as gps, matching the raw fix from
        // LocationManager.
        val regeocodeQuery = RegeocodeQuery(latLonPoint, 10.0f, "gps")
        geocodeSearch.getFromLocationAsyn(regeocodeQuery)
    }


    /**
     * EasyPermissions re-invokes this method when request 1000 is granted, so the location branch
     * runs without a second call.
     */
    @AfterPermissionGranted(1000)
    private fun requestLocationPermission() {
        LogUtils.log("requestLocationPermission")
        // A request is made only when both fine and coarse are denied; holding either one goes
        // straight to the network provider.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
        ) {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1000, *arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
                    .setRationale(R.string.str_location_EasyPermissions)
                    .setPositiveButtonText(R.string.ok)
                    .setNegativeButtonText(R.string.cancel)
                    .build()
            )
        } else {
            // The cached network fix gives an immediate geocode when weather push is on, before
            // any live update arrives.
            lastLocation = locationManager!!.getLastKnownLocation("network")
            if (lastLocation != null) {
                LogUtils.log("getLastKnownLocation lat=${lastLocation?.latitude},lon=${lastLocation?.longitude}")
                if (pushWeather) {
                    reverseGeocode(lastLocation!!.latitude, lastLocation!!.longitude)
                }
            }
            // Updates come at most every 10 s and after at least 1 m of movement; calling again
            // with the same listener replaces its earlier registration.
            locationManager!!.requestLocationUpdates("network", 10000L, 1.0f, locationListener)
        }
    }

    var pushWeather = false

    /**
     * Created with no Looper, so it binds to the thread creating the activity, and delayed posts
     * run there.
     */
    var handler = Handler()

    override fun onPermissionsGranted(i: Int, list: List<String>) {

    }

    /**
     * Only a permanent denial leads to the app-settings dialog; ordinary denials do nothing.
     */
    override fun onPermissionsDenied(i: Int, list: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            val title = resources.getString(R.string.str_location_EasyPermissions)
            val positiveButton = resources.getString(R.string.ok)
            val negativeButton = resources.getString(R.string.cancel)
            // Each text falls back to a default when its resource string is empty; the settings
            // screen result comes back with request code 100.
            AppSettingsDialog.Builder(this)
                .setThemeResId(-1)
                .setRationale(getString(R.string.rationale_ask_again))
                .setTitle(if (TextUtils.isEmpty(title)) getString(R.string.title_settings_dialog) else title)
                .setPositiveButton(if (TextUtils.isEmpty(positiveButton)) getString(android.R.string.ok) else positiveButton)
                .setNegativeButton(if (TextUtils.isEmpty(negativeButton)) getString(android.R.string.cancel) else negativeButton)
                .setRequestCode(100)
                .build()
                .show()
        }
    }

    override fun onRationaleAccepted(i: Int) {

    }

    override fun onRationaleDenied(i: Int) {

    }

    /**
     * Starts at 0, so the first back press always shows the tip, because the current time is far
     * more than 2000 ms past zero.
     */
    var lastBackPressTime = 0L

    /**
     * A second press within 2000 ms exits, e.g. presses at t and t+1500 finish all activities,
     * while t+2500 shows the tip again and restarts the window.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            ActivityFinisher.finishAll()
            finish()
        } else {
            val tip = resources.getString(R.string.exit_tip)
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the location listener and stops any current alarm sound, so neither
        // continues after the screen is destroyed.
        locationManager.removeUpdates(locationListener)
        AlarmPlayer.current?.stop()
    }

    /**
     * "device" selects page 2, the device tab in both tourist and full layouts; a null, empty or
     * any other type returns to page 0.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val type = intent?.getStringExtra("type")
        LogUtils.log("onNewIntent-->type=$type")
        if (type.isNullOrEmpty()) {
            binding.viewPager.setCurrentItem(0, false)
            binding.bottomNavigation.selectedItemId = R.id.action_home
        } else if (type == "device") {
            binding.viewPager.setCurrentItem(2, false)
            binding.bottomNavigation.selectedItemId = R.id.action_device
        } else {
            binding.viewPager.setCurrentItem(0, false)
            binding.bottomNavigation.selectedItemId = R.id.action_home
        }
    }

    override fun onRequestPermissionsResult(
        i: Int,
        strArr: Array<String>,
        iArr: IntArray
    ) {
        super.onRequestPermissionsResult(i, strArr, iArr)
        // Forwards results so EasyPermissions can call the granted and denied callbacks and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(i, strArr, iArr, this)
    }

    /**
     * Resolved through ViewModelProviders on each read rather than cached in a field.
     */
    val viewModel: MainViewModel
        get() = ViewModelProviders.get(this, MainViewModel::class.java)

    var isReady = false

    /**
     * Does nothing unless pushWeather is true, so location fixes only cost a geocode while weather
     * push is enabled.
     */
    val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (pushWeather) {
                // With no earlier fix, the first one is kept and geocoded at once, without the
                // time check.
                if (lastLocation == null) {
                    lastLocation = location
                    reverseGeocode(location.latitude, lastLocation!!.longitude)
                } else {
                    val pushWeatherTime = AppPrefs.pushWeatherTime
                    val restTime = System.currentTimeMillis() - pushWeatherTime
                    LogUtils.log("MainActivity-->${location.longitude},${location.latitude},pushWeather=$pushWeather, restTime=$restTime")
                    // Later fixes geocode only after more than 30 minutes (1,800,000 ms) since
                    // pushWeatherTime, e.g. 20 minutes gives restTime 1,200,000 and is skipped.
                    if (restTime > 1000 * 60 * 30) {
                        reverseGeocode(location.latitude, location.longitude)
                    }
                }
            }
        }

        // Provider and status changes are ignored; only actual fixes matter here.
        override fun onProviderDisabled(s: String) {
        }

        override fun onProviderEnabled(s: String) {
        }

        override fun onStatusChanged(s: String?, i: Int, bundle: Bundle?) {
        }
    }
}
