package com.velraro.watch.network

/**
 * Reply envelope {"code","result","data"}; code 200 is success. data may be absent.
 */
data class ApiResult<T>(
    val code: Int,
    val result: String,
    val data: T?
) {
    /**
     * The data on code 200; any other code throws ApiException with the server's text.
     */
    @Suppress("UNCHECKED_CAST")
    fun apiData(): T {
        if (code == 200) return data as T
        throw ApiException(code, result)
    }
}
