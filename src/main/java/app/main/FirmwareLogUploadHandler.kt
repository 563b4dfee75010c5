/*
 * Receives log text reported by the watch firmware. Every message is written to logcat under the
 * FirmwareLog tag. A timestamped line is also appended to FirmwareLog.txt in the app's external
 * files directory, but only while UpdateFlags.firmwareLogEnabled is true, a flag
 * DeviceNotifyHandler sets from the device.
 */
package app.main

import android.util.Log
import callback.ResultCallback
import com.velraro.watch.App
import app.util.LogUtils
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 固件端上报Log数据
 */
class FirmwareLogUploadHandler : ResultCallback<Any> {

    override fun result(data: Any) {
        val log = data as String
        LogUtils.log("收到固件端上报日志数据，data=$log")
        // The same file that FirmwareLogActivity shows.
        val path = "${App.appContext.getExternalFilesDir(null)?.absolutePath}/FirmwareLog.txt"
        val tag = "FirmwareLog"
        Log.i(tag, log)
        if (UpdateFlags.firmwareLogEnabled) {
            try {
                // The writer opens in append mode, so earlier lines are kept. The finally block
                // closes it even if the write throws, and any exception is only printed.
                val writer = FileWriter(path, true)
                try {
                    writer.write(
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                                    Date()
                            ) + ": INFO/" + tag + ": " + log + "\n"
                    )
                } finally {
                    writer.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
