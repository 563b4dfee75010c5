/*
 * A named ArrayList of sleep items; its supertype records the element type.
 */
package com.velraro.watch.network.bean

class UploadSleepResp : java.util.ArrayList< UploadSleepItem >()
