/*
 * Asks the server about a version update: the token and the given version code go into one JSON
 * object, and the ApiResult wrapper is returned for the caller to unwrap.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.VersionUpdateResp
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun getVersionUpdate(token: String, versionCode: Int): ApiResult<VersionUpdateResp> {
    val value: HashMap<String, Any> = MapFactory.createMap(null)
    value.put("token", token)
    MapPutter.putInteger(versionCode, value, "version_code")
    return ApiClient.watchApiService.versionUpdate(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(value))
    )
}
