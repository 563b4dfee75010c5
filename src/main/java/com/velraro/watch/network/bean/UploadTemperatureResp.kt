/*
 * A named ArrayList of temperature items; its supertype records the element type.
 */
package com.velraro.watch.network.bean

class UploadTemperatureResp : java.util.ArrayList< UploadTemperatureItem >()
