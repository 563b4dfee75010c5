/*
 * Receives live sport readings from the watch and writes the heart rate and the body temperature,
 * each with its unit, into the sport screen's text views.
 */
package app.sport.color

import callback.ResultCallback
import app.util.AppPrefs
import app.util.LogUtils
import app.care.DecimalSeparatorUtil
import com.velraro.app.hwear.R
import com.velraro.watch.ui.sport.map.StartSportActivity
import java.text.DecimalFormat
import wearable.bean.SportCmdResponse

/**
 * 实时心跳。
 * */
class HeartRateResultCallback(var activity: StartSportActivity) : ResultCallback<Any?> {

    override fun result(result: Any?) {
        // The cast is unchecked, so a result of any other type throws here.
        result as SportCmdResponse
        LogUtils.log("listenSportCmd-->data=$result")
        val unitHeart: String = activity.getString(R.string.unit_heartrate)
        activity.binding.heartRateText.setText(result.heartRate.toString() + unitHeart)

        //温度
        val formatter = DecimalFormat("0.0")
        DecimalSeparatorUtil.setDecimalSeparator('.', formatter)
        // The raw value is divided by ten, so 365 becomes "36.5" and then 36.5f. The separator is
        // forced to '.' so that toFloat can parse the text on comma locales.
        var value = formatter.format(result.temperature / 10f).toFloat()
        if (AppPrefs.getTemperatureUnit2() == 1) {
            // Unit setting 1 means Fahrenheit: 36.5 gives 65.7 + 32 = 97.7, which is then rounded
            // to one decimal.
            value = (value * 9 / 5 + 32) //得出的是华氏度
            val format = (Math.round(value * 10) / 10.0).toString().toFloat()
            value = format
        }

        val unitTempStr = if (AppPrefs.getTemperatureUnit2() == 1) "℉" else "℃"
        activity.binding.temperatureText.setText(value.toString() + unitTempStr)
    }

}
