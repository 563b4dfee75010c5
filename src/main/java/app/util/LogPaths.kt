package app.util

import android.os.Environment
import com.velraro.watch.App

/**
 * Files the app writes for the watch: the custom dial background (raw RGB565 pixels) that
 * DialCustomActivity prepares and pushes.
 */
object LogPaths {
    val CUSTOM_DIAL_BG_PATH: String
        get() = "${App.appContext?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath}/custom_dial_bg.bin"
}
