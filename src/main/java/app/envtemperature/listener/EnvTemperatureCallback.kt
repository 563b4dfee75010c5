/*
 * Shows a temperature test result for the activity's current measurement type in Celsius or
 * Fahrenheit, as AppPrefs selects, and stores the raw reading; results for other types are
 * ignored, and status 0x02 skips both.
 */
package app.envtemperature.listener

import app.binding.EnvTemperatureBinding
import app.util.AppPrefs
import wearable.bean.HandleTestResultBean
import callback.ResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.envtemperature.EnvTemperatureActivity
import java.util.Locale

class EnvTemperatureCallback(private val activity: EnvTemperatureActivity) : ResultCallback<Any?> {

    override fun result(data: Any?) {
        val bean = data as HandleTestResultBean
        if (bean.type == activity.measureType) {
            val high = bean.data
            // 255 in the high byte marks a negative reading
            val temperature = if (high == 255) {
                -(bean.extData and 0xff)
            } else {
                (high and 0xff) shl 8 or (0xff and bean.extData)
            }
            // The raw value is in tenths: data 1 and extData 44 give 256 + 44 = 300, shown as
            // 30.0; the English locale keeps a dot so toFloat parses it.
            val celsius = String.format(Locale.ENGLISH, "%.1f", temperature / 10f).toFloat()
            // Fahrenheit when getTemperatureUnit2() is 1: 30.0 becomes round(860.0) / 10 = 86.0.
            // The stored value stays in raw tenths.
            if (bean.status != 0x02) {
                (activity.binding as EnvTemperatureBinding).handleTestResult.text =
                    (if (AppPrefs.getTemperatureUnit2() == 1) {
                        (Math.round((9 * celsius / 5 + 32) * 10f) / 10.0).toString().toFloat()
                    } else {
                        celsius
                    }).toString()

                AppPrefs.handleTorroTix = temperature
            }

            // Status 0x02 shows the not-worn tip instead of the value.
            if (bean.status == 0x02) {
                ToastUtils.showShort(activity.getString(R.string.no_wear_ring_tip))
            }
        }
    }
}
