/*
 * Offers the activity's temperature labels as a single-choice dialog and saves the chosen index as
 * the temperature unit setting.
 */
package app.device.unit

import app.util.AppPrefs
import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.unit.UnitSettingActivity
import dialog.SingleItemDialog

class TemperatureOptions(val activity: UnitSettingActivity) : SingleItemDialog<String>(activity) {
    override fun getItems(): MutableList<String> {
        return activity.temperatureLabels
    }

    override fun getTitle(): String {
        return activity.resources.getString(R.string.str_temperature_show_method)
    }

    override fun onItemSelected(pos: Int) {
        // The index is saved before the activity is asked to show the temperature unit again.
        AppPrefs.setTemperatureUnit2(pos)
        activity.showTemperatureUnit()
    }
}
