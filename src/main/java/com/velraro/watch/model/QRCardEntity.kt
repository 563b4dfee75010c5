package com.velraro.watch.model

import java.io.Serializable

/** One QR card row: its icon, its title and its type code for the watch; content is the saved QR text. */
data class QRCardEntity(val imgRes: Int, val txt: Int, val type: Int?) : Serializable {
    var content: String? = null
}
