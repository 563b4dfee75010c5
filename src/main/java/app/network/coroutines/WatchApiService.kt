/*
 * Declares the Retrofit endpoints the watch app calls. Each is a suspend POST whose relative path
 * is resolved against the client's base URL. Nearly every call takes a prebuilt RequestBody, like
 * the JSON token bodies built by the coroutine helpers, and returns either a bare BaseResp or an
 * ApiResult wrapping a typed payload. Exactly two calls send a list of multipart parts instead.
 * The getHrvList and exportData paths are each bound more than once, so one server reply can be
 * parsed into different types.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.AdConfigResp
import com.velraro.watch.network.bean.BaseResp
import com.velraro.watch.network.bean.BindOrUnbindDeviceResp
import com.velraro.watch.network.bean.CallListResp
import com.velraro.watch.network.bean.CareDetailDataResp
import com.velraro.watch.network.bean.CareExportDataHealthResp
import com.velraro.watch.network.bean.CareExportDataSleepResp
import com.velraro.watch.network.bean.CareExportDataSportResp
import com.velraro.watch.network.bean.CareListResp
import com.velraro.watch.network.bean.DeviceConfigResp
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.network.bean.DialMarketListResp
import com.velraro.watch.network.bean.FeedbackCategoryResp
import com.velraro.watch.network.bean.FirmwareUpdateResp
import com.velraro.watch.network.bean.LoginResp
import com.velraro.watch.network.bean.OrderListResp
import com.velraro.watch.network.bean.SportRecordResp
import com.velraro.watch.network.bean.TypeTotalkiloResp
import com.velraro.watch.network.bean.UpdateUserResp
import com.velraro.watch.network.bean.UploadBloodOxygenResp
import com.velraro.watch.network.bean.UploadBloodPressureResp
import com.velraro.watch.network.bean.UploadEcgResp
import com.velraro.watch.network.bean.UploadHeartResp
import com.velraro.watch.network.bean.UploadHrvResp
import com.velraro.watch.network.bean.UploadPicResp
import com.velraro.watch.network.bean.UploadPressureResp
import com.velraro.watch.network.bean.UploadSleepResp
import com.velraro.watch.network.bean.UploadStepResp
import com.velraro.watch.network.bean.UploadTemperatureResp
import com.velraro.watch.network.bean.UploadWearSportResp
import com.velraro.watch.network.bean.VersionUpdateResp
import com.velraro.watch.network.bean.VipGradeBean
import com.velraro.watch.network.bean.WeChatPayCreateOrderResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit builds the implementation at runtime. As suspend functions returning a body type, calls
 * throw on network failure or a non-2xx status instead of returning a value.
 */
interface WatchApiService {
    /**
     * A bare BaseResp carries no typed payload, which is why uploadStepData can return this reply
     * directly.
     */
    @POST("addStepData")
    suspend fun addStepData(@Body body: RequestBody): BaseResp

    /**
     * The list reads from here to getSleepList parse their payloads into the Upload*Resp beans.
     */
    @POST("getBloodOxygenList")
    suspend fun getBloodOxygenList(@Body body: RequestBody): ApiResult<UploadBloodOxygenResp>

    @POST("getHeartRateList")
    suspend fun getHeartRateList(@Body body: RequestBody): ApiResult<UploadHeartResp>

    @POST("getBloodPressureList")
    suspend fun getBloodPressureList(@Body body: RequestBody): ApiResult<UploadBloodPressureResp>

    @POST("getBodyTemperatureList")
    suspend fun getBodyTemperatureList(@Body body: RequestBody): ApiResult<UploadTemperatureResp>

    /**
     * This shares its path with getHrvPressureList below. The request is the same, and only the
     * type the reply is parsed into differs.
     */
    @POST("getHrvList")
    suspend fun getHrvList(@Body body: RequestBody): ApiResult<UploadHrvResp>

    /** The same HRV list, read for the pressure that each row carries. */
    @POST("getHrvList")
    suspend fun getHrvPressureList(@Body body: RequestBody): ApiResult<UploadPressureResp>

    @POST("getEcgList")
    suspend fun getEcgList(@Body body: RequestBody): ApiResult<UploadEcgResp>

    @POST("getStepList")
    suspend fun getStepList(@Body body: RequestBody): ApiResult<UploadStepResp>

    /**
     * getSleepData posts its token body here and unwraps the reply with apiData().
     */
    @POST("getSleepList")
    suspend fun getSleepList(@Body body: RequestBody): ApiResult<UploadSleepResp>

    /**
     * The v2/ prefix is part of the relative path, so these calls land under that segment of the
     * base URL.
     */
    @POST("v2/feedBackCategory")
    suspend fun feedBackCategory(@Body body: RequestBody): ApiResult<List<FeedbackCategoryResp>>

    /**
     * Each part in the list becomes one section of the multipart form. Callers must build every
     * part, including any file content, before the call.
     */
    @POST("v2/feedBack")
    @Multipart
    suspend fun feedBack(@Part parts: List<MultipartBody.Part>): BaseResp

    /**
     * This shares CareDetailDataResp with getAssociatedUserInfo, so both replies are parsed into
     * one bean shape.
     */
    @POST("getUserInfo")
    suspend fun getUserInfo(@Body body: RequestBody): ApiResult<CareDetailDataResp>

    @POST("v2/recordCurrAppInfo")
    suspend fun recordCurrAppInfo(@Body body: RequestBody): BaseResp

    @POST("v2/recordCurrFirmwareInfo")
    suspend fun recordCurrFirmwareInfo(@Body body: RequestBody): BaseResp

    @POST("getCall")
    suspend fun getCall(@Body body: RequestBody): ApiResult<CallListResp>

    /**
     * The WeChat order reply is a typed bean, while aliPayCreateOrder below yields only a raw
     * String payload.
     */
    @POST("weChatPayCreateOrder")
    suspend fun weChatPayCreateOrder(@Body body: RequestBody): ApiResult<WeChatPayCreateOrderResp>

    @POST("aliPayCreateOrder")
    suspend fun aliPayCreateOrder(@Body body: RequestBody): ApiResult<String>

    @POST("getExtend")
    suspend fun getExtend(@Body body: RequestBody): ApiResult<AdConfigResp>

    @POST("reportRecord")
    suspend fun reportRecord(@Body body: RequestBody): BaseResp

    @POST("sportData")
    suspend fun sportData(@Body body: RequestBody): ApiResult<SportRecordResp>

    @POST("versionUpdate")
    suspend fun versionUpdate(@Body body: RequestBody): ApiResult<VersionUpdateResp>

    @POST("updateUser")
    suspend fun updateUser(@Body body: RequestBody): ApiResult<UpdateUserResp>

    /**
     * Here BaseResp is nested inside ApiResult, unlike the calls that return a bare BaseResp. The
     * same holds for careBinding and addOrUpdateIndicators.
     */
    @POST("disassociation")
    suspend fun disassociation(@Body body: RequestBody): ApiResult<BaseResp>

    @POST("typeTotalKilo")
    suspend fun typeTotalKilo(@Body body: RequestBody): ApiResult<TypeTotalkiloResp>

    /**
     * The path keeps its leading capital and is appended to the base URL exactly as written.
     */
    @POST("BindOrUnbindDevice")
    suspend fun bindOrUnbindDevice(@Body body: RequestBody): ApiResult<BindOrUnbindDeviceResp>

    /**
     * This is the second multipart call. Unlike feedBack, it returns a typed UploadPicResp inside
     * ApiResult.
     */
    @POST("uploadPic")
    @Multipart
    suspend fun uploadPic(@Part parts: List<MultipartBody.Part>): ApiResult<UploadPicResp>

    @POST("careBinding")
    suspend fun careBinding(@Body body: RequestBody): ApiResult<BaseResp>

    @POST("getAssociatedUserInfo")
    suspend fun getAssociatedUserInfo(@Body body: RequestBody): ApiResult<CareDetailDataResp>

    /**
     * The getVipGrade, getDialList and myDial payloads are lists, so an empty reply maps to an
     * empty list rather than a single bean.
     */
    @POST("getVipGrade")
    suspend fun getVipGrade(@Body body: RequestBody): ApiResult<List<VipGradeBean>>

    @POST("getDialCategory")
    suspend fun getDialCategory(@Body body: RequestBody): ApiResult<DialMarketListResp>

    @POST("getDialList")
    suspend fun getDialList(@Body body: RequestBody): ApiResult<List<DialBean>>

    @POST("getDialDetail")
    suspend fun getDialDetail(@Body body: RequestBody): ApiResult<DialBean>

    @POST("myDial")
    suspend fun myDial(@Body body: RequestBody): ApiResult<List<DialBean>>

    @POST("userInstallDial")
    suspend fun userInstallDial(@Body body: RequestBody): BaseResp

    @POST("userDownloadDial")
    suspend fun userDownloadDial(@Body body: RequestBody): BaseResp

    @POST("deviceConfig")
    suspend fun deviceConfig(@Body body: RequestBody): ApiResult<DeviceConfigResp>

    @POST("firmwareUpdate")
    suspend fun firmwareUpdate(@Body body: RequestBody): ApiResult<FirmwareUpdateResp>

    /**
     * login, autoLogin and touristLogin all parse into LoginResp, so one handler can read any of
     * the three replies.
     */
    @POST("login")
    suspend fun login(@Body body: RequestBody): ApiResult<LoginResp>

    @POST("autoLogin")
    suspend fun autoLogin(@Body body: RequestBody): ApiResult<LoginResp>

    @POST("verify")
    suspend fun verify(@Body body: RequestBody): BaseResp

    @POST("touristLogin")
    suspend fun touristLogin(@Body body: RequestBody): ApiResult<LoginResp>

    @POST("orderList")
    suspend fun orderList(@Body body: RequestBody): ApiResult<OrderListResp>

    @POST("cancelUser")
    suspend fun cancelUser(@Body body: RequestBody): BaseResp

    @POST("careList")
    suspend fun careList(@Body body: RequestBody): ApiResult<CareListResp>

    /**
     * exportData is bound three times. Callers must pick the method whose response type matches
     * what the server returns for that body, because the path alone does not decide the parsed
     * shape.
     */
    @POST("exportData")
    suspend fun exportHealthData(@Body body: RequestBody): ApiResult<CareExportDataHealthResp>

    @POST("exportData")
    suspend fun exportSportData(@Body body: RequestBody): ApiResult<CareExportDataSportResp>

    @POST("exportData")
    suspend fun exportSleepData(@Body body: RequestBody): ApiResult<CareExportDataSleepResp>

    @POST("signOut")
    suspend fun signOut(@Body body: RequestBody): BaseResp

    /**
     * The add*Data uploads from here to addWearSportData all return a bare BaseResp, matching
     * addStepData.
     */
    @POST("addBloodPressureData")
    suspend fun addBloodPressureData(@Body body: RequestBody): BaseResp

    @POST("addEcgData")
    suspend fun addEcgData(@Body body: RequestBody): BaseResp

    @POST("addBloodOxygenData")
    suspend fun addBloodOxygenData(@Body body: RequestBody): BaseResp

    @POST("addHrvData")
    suspend fun addHrvData(@Body body: RequestBody): BaseResp

    /**
     * Pressure is uploaded to its own path, while reads of it go through getHrvList via
     * getHrvPressureList.
     */
    @POST("addPressureData")
    suspend fun addPressureData(@Body body: RequestBody): BaseResp

    @POST("addHeartRateData")
    suspend fun addHeartRateData(@Body body: RequestBody): BaseResp

    @POST("addBodyTemperatureData")
    suspend fun addBodyTemperatureData(@Body body: RequestBody): BaseResp

    @POST("addSleepData")
    suspend fun addSleepData(@Body body: RequestBody): BaseResp

    @POST("addWearSportData")
    suspend fun addWearSportData(@Body body: RequestBody): BaseResp

    /**
     * This read shares its name stem with addWearSportData and parses into UploadWearSportResp.
     */
    @POST("wearSportData")
    suspend fun wearSportData(@Body body: RequestBody): ApiResult<UploadWearSportResp>


    /**
     * The reply is BaseResp nested in ApiResult, so it must be unwrapped before its status is
     * read.
     */
    @POST("addOrUpdateIndicators")
    suspend fun addOrUpdateIndicators(@Body body: RequestBody): ApiResult<BaseResp>
}
