package app.temperature

import android.widget.Toast
import app.util.AppPrefs
import app.util.WatchUtils
import callback.ResultCallback
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.temperature.TemperatureActivity
import wearable.bean.HandleTestResultBean
import java.util.Locale

/**
 * Shows a hand-measured body temperature from the watch and keeps it in
 * AppPrefs.handleBodyTemperature (tenths of a degree, as the watch sends it).
 */
class TemperatureDataCallback(private val activity: TemperatureActivity) : ResultCallback<Any?> {

    override fun result(t: Any?) {
        val bean = t as HandleTestResultBean
        // 3 is the body temperature measurement the activity starts; other results are ignored.
        if (bean.type != 3) return
        // Tenths of a degree in two bytes, high first; 255 in the high byte marks a negative reading.
        val temperature = if (bean.data == 255) -(bean.extData and 0xff) else (bean.data and 0xff) shl 8 or (bean.extData and 0xff)
        if (bean.status != 2) {
            AppPrefs.handleBodyTemperature = temperature
        }
        activity.runOnUiThread {
            // status 2: the watch is not being worn
            if (bean.status == 2) {
                Toast.makeText(activity, R.string.no_wear_ring_tip, Toast.LENGTH_SHORT).show()
            } else {
                activity.binding.handleTestResult.text = WatchUtils.convertTemperature(
                    String.format(Locale.ENGLISH, "%.1f", temperature / 10f).toFloat()
                ).toString()
            }
        }
    }
}
