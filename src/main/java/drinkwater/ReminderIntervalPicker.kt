/*
 * Single-choice dialog listing the activity's minuteOptions; the picked value is shown and stored
 * as the config's reminder interval.
 */
package drinkwater

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.drinkwater.DrinkWaterReminderActivity
import dialog.SingleItemDialog

class ReminderIntervalPicker(private val activity: DrinkWaterReminderActivity) :
    SingleItemDialog<Int>(activity) {
    override fun getItems(): List<Int>
        = activity.minuteOptions
    override fun getTitle(): String
        = activity.resources.getString(R.string.set_reminder_interval)

    override fun onItemSelected(which: Int) {
        // which indexes the same list getItems returned, so index 0 picks its first option.
        val interval = activity.minuteOptions[which]
        activity.binding.tvInterval.text = interval.toString()
        activity.config!!.interval = interval
    }
}
