/*
 * Response type whose only field is a single url string.
 */
package com.velraro.watch.network.bean

data class UploadPicResp(
    val url: String
)
