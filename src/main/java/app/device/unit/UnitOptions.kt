/*
 * Offers the activity's unit labels as a single-choice dialog and saves the chosen index as the
 * metric or English unit setting.
 */
package app.device.unit

import app.util.AppPrefs
import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.unit.UnitSettingActivity
import dialog.SingleItemDialog

class UnitOptions(val activity: UnitSettingActivity) : SingleItemDialog<String>(activity) {
    override fun getItems(): MutableList<String> {
        return activity.unitLabels
    }

    override fun getTitle(): String {
        return activity.resources.getString(R.string.str_unit)
    }

    override fun onItemSelected(pos: Int) {
        // The index is saved before the length unit display is refreshed.
        AppPrefs.setMetricEnglishUnit2(pos)
        activity.showLengthUnit()
    }
}
