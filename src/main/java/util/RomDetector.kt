package util

import android.os.Build

/** Tells which phone maker's system the app runs on; WebviewActivity picks the keep-alive guide page by its name. */
object RomDetector {

    class RomInfo(val name: String)

    @JvmStatic
    fun getRomInfo(): RomInfo = RomInfo(Build.MANUFACTURER ?: "")
}
