/*
 * Describes one dial entry and builds its local download file path from the dial's id.
 */
package com.velraro.watch.network.bean

import android.os.Environment
import com.velraro.watch.App
import java.io.File
import java.io.Serializable

data class DialBean(
    val bin_url: String,
    val charge: Int,
    val is_buy: Int,
    val d_id: Int,
    val dial_name: String,
    val dial_url: String,
    val down_num: Int,
    val price: String,
    val bin_size: Int,
) :Serializable {
    /**
     * Body vars like this one and dial_type are left out of equals, hashCode and copy.
     */
    var is_install = 0
    fun getFileName():String{
        // Example: d_id 7 gives 7_dial.bin.
        return "${d_id}_dial.bin"
    }

    fun getFilePath():String{
        val dir = "${App.appContext?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/ota/"
        // Make sure the download folder exists before handing out the path
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return "$dir${getFileName()}"
    }

    var dial_type = ""
}
