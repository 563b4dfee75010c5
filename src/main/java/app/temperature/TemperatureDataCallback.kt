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
        AppPrefs.handleBodyTemperature = bean.data
        activity.runOnUiThread {
            activity.binding.handleTestResult.text = WatchUtils.convertTemperature(
                String.format(Locale.ENGLISH, "%.1f", bean.data / 10f).toFloat()
            ).toString()
            // status 2: the watch is not being worn
            if (bean.status == 2) {
                Toast.makeText(activity, R.string.no_wear_ring_tip, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
