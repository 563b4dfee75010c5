/*
 * A named ArrayList of sport items; its supertype records the element type.
 */
package com.velraro.watch.network.bean

class UploadWearSportResp : java.util.ArrayList< UploadWearSportItem >()
