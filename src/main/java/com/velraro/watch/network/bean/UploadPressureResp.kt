/*
 * A named list of UploadPressureItem records that adds no members of its own.
 */
package com.velraro.watch.network.bean

class UploadPressureResp : ArrayList<UploadPressureItem>()
