/*
 * Builds token-carrying JSON request bodies for the watch API and runs the calls as suspend
 * functions. Methods that build their own body switch to Dispatchers.IO, fill a HashMap with
 * snake_case keys, serialize it with GSON under a UTF-8 JSON media type and call the matching
 * watchApiService endpoint. Three of them unwrap the reply with apiData() and return the payload,
 * while the rest return the ApiResult wrapper for the caller to inspect. The remaining methods
 * only forward their arguments to top-level functions of this package or to VipGradeRequest, so
 * the class holds no state and calls may come in any order.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.BindOrUnbindDeviceResp
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.network.bean.DialMarketListResp
import com.velraro.watch.network.bean.FirmwareUpdateResp
import com.velraro.watch.network.bean.SportRecordResp
import com.velraro.watch.network.bean.UpdateUserResp
import com.velraro.watch.network.bean.UploadHeartResp
import com.velraro.watch.network.bean.UploadHrvResp
import json.GSON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.Date

class RemoteRepository {
    /**
     * The parameter order differs from the JSON keys, and currentPage is sent under the key
     * currentpage with no underscore, unlike pro_model and mac_address.
     */
    suspend fun getDialList(
        token: String,
        type: Int,
        currentPage: Int,
        macAddress: String,
        source: Int,
        proModel: String
    ): List<DialBean> {
        // Map building, serialization and the network call all run on the IO dispatcher, and the
        // lambda's last expression becomes the return value.
        return withContext(Dispatchers.IO) {
            val map = HashMap<String, Any?>()
            map["token"] = token
            map["source"] = source
            map["currentpage"] = currentPage
            map["pro_model"] = proModel
            map["mac_address"] = macAddress
            map["type"] = type

            val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
            val requestBody = RequestBody.create(mediaType, GSON.toJson(map))
            // Unlike getDialDetail, this reply goes through apiData(), so callers receive the dial
            // list itself rather than an ApiResult.
            ApiClient.watchApiService.getDialList(requestBody).apiData()
        }
    }


    /**
     * Sends the same device identification as getDialList but without paging or type, and reads
     * from the dial category endpoint.
     */
    suspend fun getDialMarketList(
        token: String,
        macAddress: String,
        source: Int,
        proModel: String,
    ): DialMarketListResp {
        return withContext(Dispatchers.IO) {
            val map = HashMap<String, Any?>()
            map["token"] = token
            map["source"] = source
            map["pro_model"] = proModel
            map["mac_address"] = macAddress

            val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
            val requestBody = RequestBody.create(mediaType, GSON.toJson(map))
            ApiClient.watchApiService.getDialCategory(requestBody).apiData()
        }
    }

    /**
     * Returns the ApiResult wrapper unchanged instead of unwrapping it, which leaves success
     * handling to the caller.
     */
    suspend fun getDialDetail(
        token: String,
        source: Int,
        proModel: String,
        macAddress: String,
        dialId: Int,
    ): ApiResult<DialBean> {
        return withContext(Dispatchers.IO) {
            val map = HashMap<String, Any?>()
            map["token"] = token
            map["source"] = source
            map["pro_model"] = proModel
            map["mac_address"] = macAddress
            map["dial_id"] = dialId

            val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
            val requestBody = RequestBody.create(mediaType, GSON.toJson(map))
            ApiClient.watchApiService.getDialDetail(requestBody)
        }
    }


    /**
     * versionCode is a String here, while getVersionUpdate takes an Int.
     */
    suspend fun getFirmwareUpdate(
        token: String,
        versionCode: String,
        source: Int,
        productModel: String,
        adaptationNumber: String
    ): ApiResult<FirmwareUpdateResp> {
        return withContext(Dispatchers.IO) {
            val map = HashMap<String, Any?>()
            map["token"] = token
            map["source"] = source
            // This endpoint's key is product_model, whereas the dial requests send proModel under
            // pro_model.
            map["product_model"] = productModel
            map["adaptation_number"] = adaptationNumber
            map["version_code"] = versionCode

            val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
            val requestBody = RequestBody.create(mediaType, GSON.toJson(map))
            ApiClient.watchApiService.firmwareUpdate(requestBody)
        }
    }

    suspend fun getSportRecord(
        token: String,
        currentPage: Int,
        type: Int,
        startTime: Long,
        endTime: Long
    ): SportRecordResp {
        return withContext(Dispatchers.IO) {
            val map = HashMap<String, Any?>()
            map["token"] = token
            map["currentpage"] = currentPage
            map["type"] = type
            // time bounds are only sent when set
            if (startTime > 0) {
                // For example, startTime = 0 and endTime = 5000 give a body with token,
                // currentpage, type and end_time only. Negative values are dropped the same way.
                map["start_time"] = startTime
            }
            if (endTime > 0) {
                map["end_time"] = endTime
            }

            val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
            val requestBody = RequestBody.create(mediaType, GSON.toJson(map))
            // Unwrapped with apiData(), so the method returns the SportRecordResp payload
            // directly.
            ApiClient.watchApiService.sportData(requestBody).apiData()
        }
    }

    /**
     * Updates one user attribute per call. The attribute name goes in field and its new value,
     * always as a String, goes in value.
     */
    suspend fun updateUser(
        token: String,
        field: String,
        value: String
    ): ApiResult<UpdateUserResp> {
        return withContext(Dispatchers.IO) {
            val map = HashMap<String, Any?>()
            map["token"] = token
            map["field"] = field
            map["value"] = value
            val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
            val requestBody = RequestBody.create(mediaType, GSON.toJson(map))
            ApiClient.watchApiService.updateUser(requestBody)
        }
    }

    suspend fun bindOrUnbindDevice(
        token: String,
        deviceName: String,
        macAddress: String,
        status: Int
    ): ApiResult<BindOrUnbindDeviceResp> {
        return withContext(Dispatchers.IO) {
            val map = HashMap<String, Any?>()
            map["token"] = token
            map["device_name"] = deviceName
            map["mac_address"] = macAddress
            // status is sent exactly as given, with no range check here.
            map["status"] = status
            val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
            val requestBody = RequestBody.create(mediaType, GSON.toJson(map))
            ApiClient.watchApiService.bindOrUnbindDevice(requestBody)
        }
    }

    /**
     * The three export wrappers pass all six arguments through in the same order, and the Date
     * values are handed on without conversion.
     */
    suspend fun careDataHealthExport(token: String, boundUserId: Int, type: Int, range: Int, startTime: Date, endTime: Date) =
        careHealthExportCall(token, boundUserId, type, range, startTime, endTime)

    suspend fun careDataSleepExport(token: String, boundUserId: Int, type: Int, range: Int, startTime: Date, endTime: Date) =
        careSleepExportCall(token, boundUserId, type, range, startTime, endTime)

    suspend fun careDataSportExport(token: String, boundUserId: Int, type: Int, range: Int, startTime: Date, endTime: Date) =
        careSportExportCall(token, boundUserId, type, range, startTime, endTime)

    /**
     * The fully qualified names call the package-level functions of the same name, because an
     * unqualified call here would resolve to this member and recurse.
     */
    suspend fun getTypeTotalKilo(token: String) = app.network.coroutines.getTypeTotalKilo(token)

    suspend fun uploadSportRecord(token: String, type: Int, sportTime: Int, kilometers: Int, duration: Int, calorie: Int, pace: Int, trajectory: String) =
        app.network.coroutines.uploadSportRecord(token, type, sportTime, kilometers, duration, calorie, pace, trajectory)

    suspend fun uploadEcg(token: String, data: String) = uploadEcgData(token, data)

    /**
     * Creates a fresh VipGradeRequest for each call. Neither this wrapper nor VipGradeRequest
     * switches dispatcher, so the request runs in the caller's context.
     */
    suspend fun getVipGrade(token: String) = VipGradeRequest(token).getVipGrade()

    /**
     * Like verifyCode, this call takes no token. It takes a date string, coordinates and a method
     * number.
     */
    suspend fun getPrayerTime(date: String, latitude: Double, longitude: Double, method: Int) =
        app.network.coroutines.getPrayerTime(date, latitude, longitude, method)

    suspend fun getVersionUpdate(token: String, versionCode: Int) = app.network.coroutines.getVersionUpdate(token, versionCode)

    suspend fun signOut(token: String) = signOutCall(token)

    suspend fun getMyDial(token: String, macAddress: String, source: Int, proModel: String) =
        app.network.coroutines.getMyDial(token, macAddress, source, proModel)

    suspend fun getCareList(token: String, currentPage: String) = careListRequest(token, currentPage)

    suspend fun getCareDetailData(token: String, boundUserId: Int) = careDetailRequest(token, boundUserId)

    suspend fun getPersonalInfo(token: String) = getPersonalInfoData(token)

    suspend fun careUnbind(token: String, boundUserId: Int) = careUnbindCall(token, boundUserId)

    suspend fun verifyCode(phone: String) = app.network.coroutines.verifyCode(phone)

    /**
     * The delegate's result is cast with as, so any other runtime type throws ClassCastException
     * instead of returning.
     */
    suspend fun getHeartRateRecord(token: String) = heartRateDataSuspend(token) as UploadHeartResp

    /**
     * Same cast pattern as getHeartRateRecord, with UploadHrvResp as the required type.
     */
    suspend fun getHrvRecord(token: String) = hrvDataSuspend(token) as UploadHrvResp

    suspend fun getUserMeasurementDetail(token: String) = ecgDataRequest(token)

    suspend fun getStepData(token: String) = app.network.coroutines.getStepData(token)

    suspend fun getSleepData(token: String) = app.network.coroutines.getSleepData(token)

    suspend fun getPressureData(token: String) = app.network.coroutines.getPressureData(token)

}
