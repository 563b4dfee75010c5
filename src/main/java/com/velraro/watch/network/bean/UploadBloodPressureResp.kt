/*
 * A named list of UploadBloodPressureItem records that adds no members of its own.
 */
package com.velraro.watch.network.bean

class UploadBloodPressureResp : ArrayList<UploadBloodPressureItem>()
