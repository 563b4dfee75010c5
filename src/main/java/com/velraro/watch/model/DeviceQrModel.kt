package com.velraro.watch.model

/** A watch's QR code: JSON with its BLE mac and name. */
data class DeviceQrModel(val mac: String = "", val name: String = "")
