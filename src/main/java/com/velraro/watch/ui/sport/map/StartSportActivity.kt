/*
 * Runs a sport-recording screen: a three-stage flip animation leads into a countdown, then
 * location events arriving over LiveEventBus are filtered, appended to a PathRecordModel and
 * turned into distance, calories, pace and a three-bar signal display. A main-looper Handler
 * reacts to the update-time message by formatting elapsed time and broadcasting a SportEvent. For
 * devices whose stored config has sport2 equal to 1, that same Handler pushes the mapped sport
 * type over BLE on every fifth update-time message. pathRecordModel is created in initView and
 * read by the location observer, the Handler and refreshData, so it must exist before any of them
 * runs. Location starts only after EasyPermissions confirms both location permissions.
 */
package com.velraro.watch.ui.sport.map

import sportstart.FirstFlipAnimatorListener
import app.sport.color.HeartRateResultCallback
import sportstart.SecondFlipAnimatorListener
import app.sport.color.ShowSportButtonAnimationListener
import app.sport.color.ShowSportViewsAnimationListener
import app.sport.color.StartCountdownAnimatorListener
import app.sport.color.StartSportClickListener
import app.sport.color.StartSportColorHelper
import app.sport.color.StartSportViewModel
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.network.bean.DeviceConfigResp
import app.ble.BleDeviceConnection
import app.ble.BleSyncRunnable
import base.BaseVmActivity
import app.util.AppPrefs
import app.util.LogUtils
import app.util.StatusBarUtils
import app.util.WatchUtils
import databinding.ActivityStartSportBinding
import id.LocationEvent
import record.PathRecordModel
import id.SportEvent
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import app.observe.JsonUtils
import common.ProgressCallback
import location.LocationHelper
import app.care.ActionObserver
import record.SportMath
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.stats.ViewModelProviders as ViewModelHelper

class StartSportActivity : BaseVmActivity<ActivityStartSportBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * Read from the intent extra "type"; values 1 to 4 choose the title text and the BLE sport
     * code, and any other value gets no title and is sent as code 0.
     */
    @JvmField var sportType = 0
    @JvmField var startTime: Long = 0
    var isSportStarted = false
    lateinit var pathRecordModel: PathRecordModel
    var sportTimer: Timer? = null

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and can write to views;
     * only messages whose what equals updateTimeWhat (1) are handled, all others are ignored.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == updateTimeWhat) {
                val tvTime = binding.q
                tvTime.text =
                    SimpleDateFormat("HH:mm:ss").run {
                        timeZone = TimeZone.getTimeZone("GMT+00:00")
                        format(pathRecordModel.elapsedTime)
                    }
                val location = pathRecordModel.locationList
                var accuracy = 0f
                // With no recorded point yet the event carries accuracy 0, otherwise the accuracy
                // of the newest kept point.
                if (!location.isNullOrEmpty()) {
                    accuracy = pathRecordModel.locationList[pathRecordModel.locationList.size - 1].accuracy
                }
                // The time field is the text just written to binding.q, so listeners get exactly
                // the string shown on screen.
                val sportEvent = SportEvent(accuracy, pathRecordModel.totalDistance, binding.q.text.toString())

                LiveEventBus.get<SportEvent>("ACTION_UPDATE_SPORT_EVENT").post(sportEvent)

                // pollCount only advances while connected and sport2 is 1, so ticks spent
                // disconnected do not count toward the fifth push.
                if (bleConnection.isConnected) {
                    if (deviceConfig != null && deviceConfig!!.configs.sport2 == 1) {
                        // 每计时 5 次向设备推送一次运动类型
                        pollCount++
                        if (pollCount == 5) {
                            pollCount = 0
                            // Pushes the 0-based code from mapSportType, e.g. sportType 3 is sent
                            // as 2.
                            val transValue = mapSportType(sportType)
                            bleConnection.pushDataB(transValue,2)
                        }
                    }
                }
            }
        }
    }
    lateinit var progressDialog: ProgressDialog

    lateinit var animationClose1: Animation
    lateinit var animationShow: Animation
    lateinit var animationClose2: Animation

    override fun afterCreate() {
        // The observer is tied to this activity's lifecycle, so events stop being delivered once
        // the activity is destroyed.
        LiveEventBus
            .get("ACTION_LOCATION_CHANGE", LocationEvent::class.java)
            .observe(this) {
                LogUtils.log("StartSportActivity observeEvent-->ACTION_LOCATION_CHANGE it=" + it)

                var recordLocation = false // 是否记录定位点
                // 第一个数据点
                if (pathRecordModel.locationList.isEmpty()) {
                    // 第一个数据点默认extraValue = 0f
                    it.extraValue = 0f
                    pathRecordModel.locationList.add(it)
                    pathRecordModel.totalDistance = 0f
                    pathRecordModel.recordSpeed(0f)
                    recordLocation = true
                    LogUtils.log("B:第一个数据点：" + it.longitude + "    " + it.latitude)
                } else {
                    // Distance is measured from the last kept point, not the last received one, so
                    // slow drift still accumulates: points 4 m, 8 m and 12 m away are dropped,
                    // dropped, then kept.
                    val lastLocationData = pathRecordModel.locationList[pathRecordModel.locationList.size - 1]
                    val movingDistance = SportMath.distanceBetween(lastLocationData, it)

                    LogUtils.log("B:distance=$movingDistance")
                    if (movingDistance < 10) {
                        LogUtils.log("B：移动小于10米就不记录:" + it.longitude + "," + it.latitude)
                    } else {
                        // 累加lastLocationData本身的extraValue，构成当前点的extraValue
                        val time = ((it.createTime - lastLocationData.createTime) / 1000).toFloat()
                        var speed = 0f
                        if (time == 0f) {
                            speed = 0f
                        } else {
                            speed = movingDistance / time
                        }
                        // extraValue is the running distance along the kept path, e.g. a previous
                        // value of 120 and a 15 m move give 135.
                        it.extraValue = lastLocationData.extraValue + movingDistance

                        // 添加里程差，更新里程值
                        pathRecordModel.locationList.add(it)
                        // Total distance is recomputed by summing every consecutive pair of kept
                        // points instead of adding movingDistance, so the cost of each kept point
                        // grows with the length of the list.
                        var distanceTotal = 0f
                        val list = pathRecordModel.locationList
                        if (!list.isNullOrEmpty()) {
                            var start: LocationEvent
                            var end: LocationEvent
                            var i = 0
                            while (i < list.size - 1) {
                                start = list[i]
                                end = list[i + 1]
                                distanceTotal += SportMath.distanceBetween(start, end)
                                i++
                            }
                        }
                        pathRecordModel.totalDistance = distanceTotal
                        pathRecordModel.recordSpeed(speed)
                        LogUtils.log("B：记录:" + it.longitude + "," + it.latitude + "    movingDistance = " + movingDistance)
                        recordLocation = true
                    }
                }

                // 进行数据处理，更新到界面
                if (recordLocation) {
                    LiveEventBus
                        .get<LocationEvent>("ACTION_VALID_LOCATION_CHANGE")
                        .post(it)
                }
                refreshData()
            }
    }

    /**
     * Does nothing when WatchUtils.getUser() returns null, so the distance, calorie and pace
     * fields keep their previous text.
     */
    private fun refreshData() {
        val user = WatchUtils.getUser()
        if (user != null) {
            binding.m.text =
                WatchUtils.formatDistance(pathRecordModel.totalDistance.toInt())

            // A blank weight string becomes 0 and then falls through to the 60 default below.
            var userWeigh = if (user.weight.isBlank()) 0f else user.weight.toFloat()
            // A weight of 0, or none set, is replaced by 60 before the calorie calculation.
            if (userWeigh == 0f) {
                userWeigh = 60f
            }
            val calorieBurn = SportMath.calculateCalories(userWeigh, pathRecordModel.totalDistance)
            // The English locale forces a '.' decimal separator whatever the device locale is,
            // e.g. 12.3456 shows as 12.35.
            val format = String.format(Locale.ENGLISH, "%.2f", calorieBurn)
            binding.l.text = format

            LogUtils.log("refreshData speed=" + pathRecordModel.speed)
            // speed is converted to km/h by multiplying by 3.6; below 4 km/h pace shows "---",
            // e.g. 1.0 m/s is 3.6 km/h, while 2.5 m/s is 9 km/h and gives 1000 / 2.5 = 400 seconds
            // per km.
            if (pathRecordModel.speed * 3600 / 1000 < 4) {
                binding.o.text = "---"
            } else {
                // 显示配速
                val secondsPerKilometer = if (pathRecordModel.speed != 0f) (1000 / pathRecordModel.speed).toInt() else 0
                binding.o.text = WatchUtils.formatPace(secondsPerKilometer)
            }

            // 按最后一个定位点的 accuracy 点亮三格信号
            if (!pathRecordModel.locationList.isNullOrEmpty()) {
                val locationData = pathRecordModel.locationList[pathRecordModel.locationList.size - 1]
                val accuracy = locationData.accuracy
                // Each bar has its own threshold: d is lit above 0, e at 100 or more, f at 200 or
                // more, so an accuracy of 150 lights d and e and greys f.
                if (accuracy > 0) {
                    StartSportColorHelper.setBackgroundColor(this,R.color.white, binding.d)
                } else {
                    StartSportColorHelper.setBackgroundColor(this,R.color.color_7d868d, binding.d)
                }

                if (accuracy >= 100) {
                    StartSportColorHelper.setBackgroundColor(this,R.color.white, binding.e)
                } else {
                    StartSportColorHelper.setBackgroundColor(this,R.color.color_7d868d, binding.e)
                }

                if (accuracy < 200) {
                    StartSportColorHelper.setBackgroundColor(this,R.color.color_7d868d, binding.f)
                } else {
                    StartSportColorHelper.setBackgroundColor(this,R.color.white, binding.f)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.black))

        sportType = intent.getIntExtra("type", 0)
        pathRecordModel = PathRecordModel()
        // The stored string is parsed as JSON into DeviceConfigResp; a null or empty value leaves
        // deviceConfig null, which turns off both the heart-rate sync below and the periodic
        // sport-type push in the Handler.
        val deviceProtocolVersion = AppPrefs.deviceProtocolVersion
        deviceConfig =
            if (deviceProtocolVersion != null && deviceProtocolVersion.isNotEmpty()) {
                JsonUtils.fromJson(deviceProtocolVersion, DeviceConfigResp::class.java)
            } else {
                null
            }

        // Built here but not shown here; setCancelable(false) and setCanceledOnTouchOutside(false)
        // keep it on screen until code dismisses it.
        progressDialog = ProgressDialog(this).apply {
            setTitle(getString(R.string.sport_record_uploading))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // Only 0 (metric) and 1 (English) set the unit label; any other value leaves the layout's
        // text.
        when (AppPrefs.metricEnglishUnit) {
            0 -> {
                binding.n.text = getString(R.string.unit_distance)

            }
            1 -> {
                binding.n.text = getString(R.string.unit_distance_en)
            }
        }

        when (sportType) {
            1 -> binding.r.text = resources.getString(R.string.sport_run)
            2 -> binding.r.text = resources.getString(R.string.sport_walk)
            3 -> binding.r.text = resources.getString(R.string.sport_climb)
            4 -> binding.r.text = resources.getString(R.string.sport_ride)
        }
        binding.b.setListener(ProgressCallback(this))

        // One listener class serves all three buttons, told apart by the index 0, 1 or 2 passed
        // with the activity.
        binding.i.setOnClickListener(StartSportClickListener(this, 0))

        binding.j.setOnClickListener(StartSportClickListener(this, 1))

        binding.g.setOnClickListener(StartSportClickListener(this, 2))

        // btn_close is loaded twice because an Animation holds a single listener; sharing one
        // instance would let the second setAnimationListener call replace the first.
        animationClose1 =
            AnimationUtils.loadAnimation(this, R.anim.btn_close)
        animationShow =
            AnimationUtils.loadAnimation(this, R.anim.btn_show)
        animationClose2 =
            AnimationUtils.loadAnimation(this, R.anim.btn_close)

        animationClose1.setAnimationListener(ShowSportButtonAnimationListener(this))
        animationClose2.setAnimationListener(ShowSportViewsAnimationListener(this))

        // The returned view model is not used again; the uploadResult observer registered on it is
        // what matters.
        val viewModel = ViewModelHelper.getViewModel(
            this,
            StartSportViewModel::class.java
        ).apply {
            uploadResult.observe(
                this@StartSportActivity,
                ActionObserver(this, this@StartSportActivity)
            )
        }

        if (deviceConfig != null) {
            if (deviceConfig!!.configs.sport2 == 1) {
                // Posted on the connection's pushHandler with argument 8 whenever sport2 is 1;
                // unlike the Handler's push, isConnected is not checked here.
                bleConnection.pushHandler.post(BleSyncRunnable(bleConnection, HeartRateResultCallback(this), 8))
            }
        }

        // Starting state: c is visible and the j, i and b controls stay hidden until the animation
        // listeners reveal them.
        binding.c.visibility = View.VISIBLE
        binding.j.visibility = View.GONE
        binding.i.visibility = View.GONE
        binding.b.visibility = View.GONE


        // Each stage needs its own ObjectAnimator because each carries a different listener; all
        // three sweep binding.h from -90 to 90 degrees over animationDuration.
        val flip1 =
            ObjectAnimator.ofFloat(binding.h, "rotationY", -90f, 90f)
        flip1.duration = animationDuration
        flip1.interpolator = DecelerateInterpolator()
        flip1.addListener(FirstFlipAnimatorListener(this))

        val flip2 =
            ObjectAnimator.ofFloat(binding.h, "rotationY", -90f, 90f)
        flip2.duration = animationDuration
        flip2.interpolator = DecelerateInterpolator()
        flip2.addListener(SecondFlipAnimatorListener(this))

        val flip3 =
            ObjectAnimator.ofFloat(binding.h, "rotationY", -90f, 90f)
        flip3.duration = animationDuration
        flip3.interpolator = DecelerateInterpolator()
        flip3.addListener(StartCountdownAnimatorListener(this))

        // Played one after another after a 500 ms delay, so with 1000 ms stages the last flip ends
        // about 3.5 s after start and its listener begins the countdown.
        val set = AnimatorSet().apply {
            playSequentially(flip1, flip2, flip3)
            startDelay = 500
        }
        set.start()
    }

    /**
     * Location starts only if both permissions are already held. Otherwise this method requests
     * them.
     */
    fun requestLocationPermission() {
        if (EasyPermissions.hasPermissions(
                this@StartSportActivity,
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            // The LocationHelper singleton is registered as its own client's listener before
            // startLocation, so fixes reach it from the first update.
            val helper = LocationHelper.getInstance()
            LogUtils.log("startLocation: isStarted = " + helper.locationClient.isStarted)
            helper.locationClient.setLocationListener(helper)
            helper.locationClient.startLocation()
        } else {
            // Uses request code INITIAL_VALUE (0); the result comes back through
            // onRequestPermissionsResult below.
            EasyPermissions.requestPermissions(
                this@StartSportActivity,
                resources.getString(R.string.str_location_EasyPermissions),
                INITIAL_VALUE,
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Both permissions are checked again because this callback can fire when only part of the
        // request was granted; once both are held, requestLocationPermission takes its starting
        // branch.
        if (EasyPermissions.hasPermissions(
                this@StartSportActivity,
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            requestLocationPermission()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            val rationale = resources.getString(R.string.str_location_EasyPermissions)
            val positiveButton = resources.getString(R.string.ok)
            val negativeButton = resources.getString(R.string.cancel)
            // The str_location text is the rationale; rationale_ask_again is used only when it is empty.
            val another_rationale = if (TextUtils.isEmpty(rationale)) {
                getString(R.string.rationale_ask_again)
            } else {
                rationale
            }
            val title_another_rationale = getString(R.string.title_settings_dialog)
            // Empty app strings fall back to the platform's own OK and Cancel labels.
            val title_positiveButton =
                if (TextUtils.isEmpty(positiveButton)) getString(android.R.string.ok) else positiveButton
            val title_negativeButton =
                if (TextUtils.isEmpty(negativeButton)) getString(android.R.string.cancel) else negativeButton

            AppSettingsDialog.Builder(this)
                .setRationale(another_rationale)
                .setTitle(title_another_rationale)
                .setPositiveButton(title_positiveButton)
                .setNegativeButton(title_negativeButton)
                .setRequestCode(100)
                .build()
                .show()
        }
    }

    override fun createBinding(): ActivityStartSportBinding {
        return ActivityStartSportBinding.inflate(getLayoutInflater())
    }

    /**
     * Left empty without calling super, so the back button never closes this screen.
     */
    override fun onBackPressed() {
    }

    /**
     * Counts update ticks for the Handler's BLE push; it is reset to 0 each time it reaches 5.
     */
    var pollCount = 0
    @JvmField var deviceConfig: DeviceConfigResp? = null
    /**
     * Maps the 1-based sport types to 0-based device codes; unknown values fall back to 0, the
     * same code as run.
     */
    fun mapSportType(sportType: Int): Int {
        return when (sportType) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            else -> 0 // run
        }
    }


    /**
     * Taken from the App singleton when the activity is constructed and shared by the Handler and
     * the heart-rate sync in initView.
     */
    @JvmField var bleConnection: BleDeviceConnection = App.getInstance().getBleConnectHelper()

    companion object {
        const val INITIAL_VALUE = 0
        // Lets the listener classes, which only hold the activity, reach its view binding.
        fun bindingOf(activity: StartSportActivity): ActivityStartSportBinding {
            return activity.binding
        }
    }

    /**
     * Length in milliseconds of each of the three flip stages.
     */
    val animationDuration: Long = 1000

    /**
     * The what code that whatever sends the periodic update must use for the Handler to refresh
     * time and push BLE data.
     */
    val updateTimeWhat = 1
}
