/*
 * A named list of UploadEcgItem records that adds no members of its own.
 */
package com.velraro.watch.network.bean

class UploadEcgResp : ArrayList<UploadEcgItem>()
