/*
 * Backs the main screen by reading the logged-in user's health records from the LitePal database,
 * sending records not yet sent to the server, and loading per-user settings. Every fetch method
 * runs its query on Dispatchers.IO and returns the list. Every upload method follows one cycle:
 * read the cached user from AppPrefs, select that user's rows whose is_upload flag is 0, convert
 * them to upload items, send them as JSON with the stored token, and flag them as sent only when
 * the response code is 200. The settings loaders work inside launch blocks and either set LiveData
 * fields or replace plain fields, so plain fields hold their new values only after the launched
 * block has run. The remote repository is built lazily and shared through getService.
 */
package app.main

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.network.coroutines.RemoteRepository
import app.network.coroutines.pressureDataUploadSuspend
import app.network.coroutines.uploadAppInfo
import app.network.coroutines.uploadBloodOxygenData
import app.network.coroutines.uploadBloodPressureData
import app.network.coroutines.uploadFirmwareInfoRequest
import app.network.coroutines.uploadHeartRateRequest
import app.network.coroutines.uploadHrvRequest
import app.network.coroutines.uploadSleepData
import app.network.coroutines.uploadStepData
import app.network.coroutines.uploadTemperatureData
import app.network.coroutines.uploadWearSportData
import app.util.AppPrefs
import app.util.LogUtils
import app.observe.JsonUtils
import com.velraro.watch.model.db.BloodOxygenData
import com.velraro.watch.model.db.BloodPressureData
import com.velraro.watch.model.db.HeartRateData
import com.velraro.watch.model.db.HrvData
import com.velraro.watch.model.db.PressureData
import com.velraro.watch.model.db.SleepData
import com.velraro.watch.model.db.SportData
import com.velraro.watch.model.db.StepData
import com.velraro.watch.model.db.TemperatureData
import com.velraro.watch.model.db.config.BravaZoConfig
import com.velraro.watch.model.db.config.NotDisturbConfig
import com.velraro.watch.model.db.config.WeatherConfig
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.AdConfigResp
import com.velraro.watch.network.bean.BaseResp
import com.velraro.watch.network.bean.DeviceConfigResp
import com.velraro.watch.network.bean.FirmwareUpdateResp
import com.velraro.watch.network.bean.UploadBloodOxygenItem
import com.velraro.watch.network.bean.UploadBloodPressureItem
import com.velraro.watch.network.bean.UploadHeartItem
import com.velraro.watch.network.bean.UploadHrvItem
import com.velraro.watch.network.bean.UploadPressureItem
import com.velraro.watch.network.bean.UploadSleepItem
import com.velraro.watch.network.bean.UploadStepItem
import com.velraro.watch.network.bean.UploadTemperatureItem
import com.velraro.watch.network.bean.UploadWearSportItem
import com.velraro.watch.network.bean.User
import com.velraro.watch.network.bean.VersionUpdateResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

/**
 * The application is handed straight to BaseViewModel; this class adds no constructor logic of its
 * own.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {
    var deviceConfigResult = MutableLiveData<ApiResult<DeviceConfigResp>>()
    /**
     * Set by loadWeatherPushConfig from the stored WeatherConfig row, or true when that row had to
     * be created.
     */
    var weatherPushEnabled = MutableLiveData<Boolean>()
    /**
     * Set by uploadFirmwareInfo with the response of the firmware-info request.
     */
    var firmwareInfoResult = MutableLiveData<BaseResp>()
    /**
     * Set by uploadAppVersion with the response of the app-info request.
     */
    var appVersionResult = MutableLiveData<BaseResp>()
    var versionUpdateResult = MutableLiveData<ApiResult<VersionUpdateResp>>()
    var firmwareUpdateResult = MutableLiveData<ApiResult<FirmwareUpdateResp>>()
    var adConfigResult = MutableLiveData<ApiResult<AdConfigResp>>()
    /**
     * Starts as a fresh, unsaved NotDisturbConfig and is replaced by the stored or newly created
     * row once loadNotDisturbConfig's block runs. It is a plain field, so nothing is notified of
     * the swap.
     */
    var notDisturbConfig:NotDisturbConfig=NotDisturbConfig()
    /**
     * loadClockList replaces the whole list rather than filling it. Code that kept a reference to
     * the earlier list still sees the old contents.
     */
    var clockReminders: ArrayList<BravaZoConfig> = ArrayList()

    /**
     * lazy builds RemoteRepository on the first getService call and returns the same instance
     * afterwards. Its default synchronized mode means concurrent first calls still create only one
     * instance.
     */
    private val serviceLazy = lazy { RemoteRepository() }

    /**
     * Like the other fetch methods, this moves the database read to Dispatchers.IO and resumes the
     * caller with the result, so a main-thread coroutine can call it without blocking.
     */
    suspend fun fetchBloodOxygenData(userId: String): List<BloodOxygenData> {
        return withContext(Dispatchers.IO) { QueryBloodOxygenCoroutine(userId).invokeSuspend() }
    }

    suspend fun fetchBloodPressureData(userId: String): List<BloodPressureData> {
        return withContext(Dispatchers.IO) { queryBloodPressure(userId) }
    }

    suspend fun fetchPressureData(userId: String): List<PressureData> {
        // select limits the query to the pressure column, so the returned PressureData objects
        // carry that value from the database while the other columns are not loaded.
        return withContext(Dispatchers.IO) { LitePal.select("pressure").where("user_id == ?", userId).find(PressureData::class.java) }
    }

    suspend fun fetchTemperatureData(userId: String): List<TemperatureData> {
        // Returns TemperatureData rows through EcgQueryCoroutine. fetchWearTemperatureData below
        // returns the same type through queryTemperature.
        return withContext(Dispatchers.IO) { EcgQueryCoroutine(userId).invokeSuspend() }
    }

    suspend fun fetchHeartRateData(userId: String): List<HeartRateData> {
        return withContext(Dispatchers.IO) { HeartRateQueryCoroutine(userId).invokeSuspend() }
    }

    suspend fun fetchHrvData(userId: String): List<HrvData> {
        return withContext(Dispatchers.IO) { hrvDataQuery(userId) }
    }

    suspend fun fetchWearTemperatureData(userId: String): List<TemperatureData> {
        return withContext(Dispatchers.IO) { queryTemperature(userId) }
    }

    suspend fun fetchSleepData(userId: String): List<SleepData> {
        // Loads every column of every sleep row for the user. The user id is bound to the ?
        // placeholder, not pasted into the condition text.
        return withContext(Dispatchers.IO) { LitePal.where("user_id == ?", userId).find(SleepData::class.java) }
    }

    suspend fun fetchStepData(userId: String): List<StepData> {
        return withContext(Dispatchers.IO) { LitePal.where("user_id == ?", userId).find(StepData::class.java) }
    }

    suspend fun fetchSportData(userId: String): List<SportData> {
        // Uses query() on SportDataQueryCoroutine, whereas the other coroutine-style helpers here
        // are called through invokeSuspend.
        return withContext(Dispatchers.IO) { SportDataQueryCoroutine(userId).query() }
    }

    /**
     * Sends the user's unsent blood-oxygen readings. Example: with three rows at is_upload == 0
     * and a response code of 200, all three are flagged and saved, so the next call finds none and
     * returns before any request. With any other code none are flagged, and the same three are
     * sent again next time.
     */
    suspend fun uploadBloodOxygen() {
        val userInfo = AppPrefs.userInfo
        // A null or empty userInfo string means no user is logged in, so nothing is queried or
        // sent.
        val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
        currentUser ?: return
        // Unlike the fetch methods, this query and the later saveAll run on whatever dispatcher
        // the caller is using. Selecting only is_upload == 0 keeps rows the server already
        // accepted from being resent.
        val outerUploadList = LitePal.where("user_id == ? and is_upload == 0", currentUser.id.toString())
            .find(BloodOxygenData::class.java)
        // Returning on an empty result avoids a request that carries an empty list.
        if (outerUploadList.size <= 0) return
        val uploadList = ArrayList<UploadBloodOxygenItem>()
        outerUploadList.forEach {
            uploadList.add(UploadBloodOxygenItem(it.user_id, it.create_time, it.blood_oxygen))
        }
        // A missing token is sent as an empty string instead of skipping the request.
        val bloodOxygenUpload = uploadBloodOxygenData(
            token = AppPrefs.getToken2() ?: "",
            data = ListJsonUtils.toJsonLogged(uploadList, "uploadBloodOxygenToNet-->start")
        )
        // Only code 200 counts as accepted. The flag update touches exactly the rows read above,
        // so rows written after that query stay unflagged until the next run.
        val logCode = RespCodeLogger.logAndGetCode("uploadBloodOxygenToNet-->ret= ", bloodOxygenUpload)
        if (logCode == 200) {
            outerUploadList.forEach {
                it.is_upload = true
            }
            // saveAll writes the changed flags back. Without it the same rows would be selected
            // and sent again on the next upload.
            LitePal.saveAll(outerUploadList)
        }
    }

    /**
     * Same send-then-flag cycle as uploadBloodOxygen, with both high_pressure and low_pressure
     * copied into each item.
     */
    suspend fun uploadBloodPressure() {
        val userInfo = AppPrefs.userInfo
        val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
        currentUser ?: return
        val outerUploadList = LitePal.where("user_id == ? and is_upload == 0", currentUser.id.toString())
            .find(BloodPressureData::class.java)
        if (outerUploadList.size <= 0) return
        val uploadList = ArrayList<UploadBloodPressureItem>()
        outerUploadList.forEach {
            uploadList.add(
                UploadBloodPressureItem(
                    it.user_id,
                    it.create_time,
                    it.high_pressure,
                    it.low_pressure
                )
            )
        }
        val bloodPressureUpload = uploadBloodPressureData(
            token = AppPrefs.getToken2() ?: "",
            data = ListJsonUtils.toJsonLogged(uploadList, "uploadBloodPressureToNet-->start")
        )
        val logCode = RespCodeLogger.logAndGetCode("uploadBloodPressureToNet-->ret= ", bloodPressureUpload)
        if (logCode == 200) {
            outerUploadList.forEach {
                it.is_upload = true
            }
            LitePal.saveAll(outerUploadList)
        }
    }

    /**
     * Same cycle for heart-rate rows. The value returned by uploadHeartRateRequest is called with
     * this view model and the result is cast to BaseResp. If that cast throws, the method exits
     * before any row is flagged.
     */
    suspend fun uploadHeartRate() {
        val userInfo = AppPrefs.userInfo
        val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
        currentUser ?: return
        val outerUploadList = LitePal.where("user_id == ? and is_upload == 0", currentUser.id.toString())
            .find(HeartRateData::class.java)
        if (outerUploadList.size <= 0) return
        val uploadList = ArrayList<UploadHeartItem>()
        outerUploadList.forEach {
            uploadList.add(
                UploadHeartItem(
                    it.user_id,
                    it.create_time,
                    it.heart_rate
                )
            )
        }
        val heartRateUpload = uploadHeartRateRequest(
            token = AppPrefs.getToken2() ?: "",
            data = ListJsonUtils.toJsonLogged(uploadList, "uploadHeartRateToNet-->start")
        )(this) as BaseResp
        val logCode = RespCodeLogger.logAndGetCode("uploadHeartRateToNet-->ret= ", heartRateUpload)
        if (logCode == 200) {
            outerUploadList.forEach {
                it.is_upload = true
            }
            LitePal.saveAll(outerUploadList)
        }
    }

    /**
     * Same cycle for HRV rows, with the same call-then-cast handling of the request result as
     * uploadHeartRate.
     */
    suspend fun uploadHrv() {
        val userInfo = AppPrefs.userInfo
        val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
        currentUser ?: return
        val outerUploadList = LitePal.where("user_id == ? and is_upload == 0", currentUser.id.toString())
            .find(HrvData::class.java)
        if (outerUploadList.size <= 0) return
        val uploadList = ArrayList<UploadHrvItem>()
        outerUploadList.forEach {
            uploadList.add(
                UploadHrvItem(
                    it.user_id,
                    it.create_time,
                    it.hrv
                )
            )
        }
        val hrvUpload = uploadHrvRequest(
            token = AppPrefs.getToken2() ?: "",
            data = ListJsonUtils.toJsonLogged(uploadList, "uploadHrvToNet-->start")
        )(this) as BaseResp
        val logCode = RespCodeLogger.logAndGetCode("uploadHrvToNet-->ret= ", hrvUpload)
        if (logCode == 200) {
            outerUploadList.forEach {
                it.is_upload = true
            }
            LitePal.saveAll(outerUploadList)
        }
    }

    /**
     * Same cycle for pressure rows. The request result is cast to BaseResp before its code is
     * read, so a result of another type throws and leaves every row unflagged.
     */
    suspend fun uploadPressure() {
        val userInfo = AppPrefs.userInfo
        val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
        currentUser ?: return
        val outerUploadList = LitePal.where("user_id == ? and is_upload == 0", currentUser.id.toString())
            .find(PressureData::class.java)
        if (outerUploadList.size <= 0) return
        val uploadList = ArrayList<UploadPressureItem>()
        outerUploadList.forEach {
            uploadList.add(
                UploadPressureItem(
                    it.user_id,
                    it.create_time,
                    it.pressure
                )
            )
        }
        val pressureUpload = pressureDataUploadSuspend(
            token = AppPrefs.getToken2() ?: "",
            data = ListJsonUtils.toJsonLogged(uploadList, "uploadPressureToNet-->start")
        ) as BaseResp
        val logCode = RespCodeLogger.logAndGetCode("uploadPressureToNet-->ret= ", pressureUpload)
        if (logCode == 200) {
            outerUploadList.forEach {
                it.is_upload = true
            }
            LitePal.saveAll(outerUploadList)
        }
    }

    /**
     * Same cycle for sleep rows. These items are keyed by statistic_time instead of create_time,
     * and each row's sleep_detail_list is passed into its item as is.
     */
    suspend fun uploadSleep() {
        val userInfo = AppPrefs.userInfo
        val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
        currentUser ?: return
        val outerUploadList = LitePal.where("user_id == ? and is_upload == 0", currentUser.id.toString())
            .find(SleepData::class.java)
        if (outerUploadList.size <= 0) return
        val uploadList = ArrayList<UploadSleepItem>()
        outerUploadList.forEach {
            uploadList.add(
                UploadSleepItem(
                    it.user_id, it.statistic_time, it.start_sleep_hour, it.start_sleep_minute,
                    it.end_sleep_hour, it.end_sleep_minute, it.total_times,
                    it.deep_sleep_times, it.light_sleep_times, it.wakeup_times, it.sleep_detail_list
                )
            )
        }
        val sleepUpload = uploadSleepData(
            token = AppPrefs.getToken2() ?: "",
            data = ListJsonUtils.toJsonLogged(uploadList, "uploadSleepToNet-->start")
        )
        val logCode = RespCodeLogger.logAndGetCode("uploadSleepToNet-->ret= ", sleepUpload)
        if (logCode == 200) {
            outerUploadList.forEach {
                it.is_upload = true
            }
            LitePal.saveAll(outerUploadList)
        }
    }

    /**
     * Same cycle for step rows. Each item carries the row's step count and calorie value.
     */
    suspend fun uploadStep() {
        val userInfo = AppPrefs.userInfo
        val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
        currentUser ?: return
        val outerUploadList = LitePal.where("user_id == ? and is_upload == 0", currentUser.id.toString())
            .find(StepData::class.java)
        if (outerUploadList.size <= 0) return
        val uploadList = ArrayList<UploadStepItem>()
        outerUploadList.forEach {
            uploadList.add(
                UploadStepItem(
                    it.user_id, it.create_time, it.step, it.calorie
                )
            )
        }
        val stepUpload = uploadStepData(
            token = AppPrefs.getToken2() ?: "",
            data = ListJsonUtils.toJsonLogged(uploadList, "uploadStepToNet-->start")
        )
        val logCode = RespCodeLogger.logAndGetCode("uploadStepToNet-->ret= ", stepUpload)
        if (logCode == 200) {
            outerUploadList.forEach {
                it.is_upload = true
            }
            LitePal.saveAll(outerUploadList)
        }
    }

    /**
     * Same cycle for TemperatureData rows. The query takes every unsent temperature row for the
     * user, whichever fetch method reads them.
     */
    suspend fun uploadTemperature() {
        val userInfo = AppPrefs.userInfo
        val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
        currentUser ?: return
        val outerUploadList = LitePal.where("user_id == ? and is_upload == 0", currentUser.id.toString())
            .find(TemperatureData::class.java)
        if (outerUploadList.size <= 0) return
        val uploadList = ArrayList<UploadTemperatureItem>()
        outerUploadList.forEach {
            uploadList.add(
                UploadTemperatureItem(
                    it.user_id,
                    it.create_time,
                    it.temperature
                )
            )
        }
        val temperatureUpload = uploadTemperatureData(
            token = AppPrefs.getToken2() ?: "",
            data = ListJsonUtils.toJsonLogged(uploadList, "uploadTemperatureToNet-->start")
        )
        val logCode = RespCodeLogger.logAndGetCode("uploadTemperatureToNet-->ret= ", temperatureUpload)
        if (logCode == 200) {
            outerUploadList.forEach {
                it.is_upload = true
            }
            LitePal.saveAll(outerUploadList)
        }
    }

    /**
     * Same cycle for sport rows. Each item carries type, step, calorie, distance, duration and
     * sport_detail_list. The request result is cast to BaseResp, as in uploadPressure.
     */
    suspend fun uploadWearSport() {
        val userInfo = AppPrefs.userInfo
        val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
        currentUser ?: return
        val outerUploadList = LitePal.where("user_id == ? and is_upload == 0", currentUser.id.toString())
            .find(SportData::class.java)
        if (outerUploadList.size <= 0) return
        val uploadList = ArrayList<UploadWearSportItem>()
        outerUploadList.forEach {
            uploadList.add(
                UploadWearSportItem(
                    it.user_id, it.create_time, it.type, it.step, it.calorie, it.distance, it.duration, it.sport_detail_list
                )
            )
        }
        val sportUpload = uploadWearSportData(
            token = AppPrefs.getToken2() ?: "",
            data = ListJsonUtils.toJsonLogged(uploadList, "uploadWearSportToNet-->start")
        ) as BaseResp
        val logCode = RespCodeLogger.logAndGetCode("uploadWearSportToNet-->ret= ", sportUpload)
        if (logCode == 200) {
            outerUploadList.forEach {
                it.is_upload = true
            }
            LitePal.saveAll(outerUploadList)
        }
    }

    /**
     * Reads the user's weather-push switch for display. On first use it creates and saves a row
     * with isChecked = true, so a user without a stored row sees the switch on and later calls
     * find that row.
     */
    fun loadWeatherPushConfig() {
        launch({
            val userInfo = AppPrefs.userInfo
            val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
            currentUser ?: return@launch
            val userId = currentUser.id.toString()
            // 查询用户的天气推送配置，用于同步开关显示。
            var config = LitePal.where("userId == ?", userId).findFirst(WeatherConfig::class.java)
            if (config == null) {
                config = WeatherConfig()
                // The id was turned into a string for the query and is parsed back to Int here to
                // fill the row's userId.
                config.userId = userId.toInt()
                config.isChecked = true
                config.save()
            }
            // 写回 LiveData。
            weatherPushEnabled.value = config.isChecked
        })
    }

    /**
     * Reports the installed app version. A null versionName is sent as an empty string, and the
     * response goes into appVersionResult.
     */
    fun uploadAppVersion() {
        launch({
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            appVersionResult.value =
                uploadAppInfo(
                    AppPrefs.getToken2() ?: "",
                    packageInfo.versionName ?: "",
                    1
                )
        })
    }

    /**
     * Needs a logged-in user because device_name and mac_address come from the cached User.
     * Firmware version and product model fall back to empty strings when AppPrefs has none stored.
     */
    fun uploadFirmwareInfo() {
        launch({
            val userInfo = AppPrefs.userInfo
            val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
            currentUser ?: return@launch
            firmwareInfoResult.value =
                uploadFirmwareInfoRequest(
                    AppPrefs.getToken2() ?: "",
                    AppPrefs.getDeviceVersion2() ?: "",
                    AppPrefs.getDeviceProductModel2() ?: "",
                    AppPrefs.getDeviceSource2(),
                    currentUser.device_name,
                    currentUser.mac_address,
                    1
                )(this) as BaseResp
        })
    }

    /**
     * Loads the user's stored alarms sorted by clockId in ascending order and stores them in
     * clockReminders. Nothing is created when the user has no rows.
     */
    fun loadClockList() {
        launch({
            val userInfo = AppPrefs.userInfo
            val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
            currentUser ?: return@launch
            // 从数据库查询本地保存的闹钟列表。
            val dataList = LitePal.where("userId == ?", currentUser.id.toString())
                .order("clockId asc")
                .find(BravaZoConfig::class.java)
            LogUtils.log("dataList=$dataList")
            Log.i("bb", "2222  size=${dataList.size}")
            // LitePal 返回的列表强转为 ArrayList。
            clockReminders = dataList as ArrayList<BravaZoConfig>
        })
    }

    /**
     * Loads the user's do-not-disturb row, or creates and saves one carrying only userId plus
     * NotDisturbConfig's own defaults. Saving it means later calls find the same row. Unlike
     * loadWeatherPushConfig, the result goes into a plain field, not LiveData.
     */
    fun loadNotDisturbConfig() {
        launch({
            val userInfo = AppPrefs.userInfo
            val currentUser = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
            currentUser ?: return@launch
            // 查询用户的免打扰配置，没有则新建保存。
            val userId = currentUser.id.toString()
            var config = LitePal.where("userId == ?", userId).findFirst(NotDisturbConfig::class.java)
            if (config == null) {
                config = NotDisturbConfig()
                config.userId = userId.toInt()
               config.save();
            }
            notDisturbConfig= config;
        })
    }




    /**
     * Returns the shared repository, building it on the first call through serviceLazy.
     */
    fun getService(): RemoteRepository {
        return serviceLazy.value
    }
}
