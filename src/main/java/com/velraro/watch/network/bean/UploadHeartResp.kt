/*
 * A named list of UploadHeartItem records that adds no members of its own.
 */
package com.velraro.watch.network.bean

class UploadHeartResp : ArrayList<UploadHeartItem>()
