/*
 * A named list of UploadHrvItem records that adds no members of its own.
 */
package com.velraro.watch.network.bean

class UploadHrvResp : ArrayList<UploadHrvItem>()
