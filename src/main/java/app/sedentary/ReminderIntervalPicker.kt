/*
 * Single-choice dialog over the activity's intervalMinutes list. The selected entry is written
 * both to binding.k and to reminderConfig.interval.
 */
package app.sedentary

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.sedentary.SedentaryReminderActivity
import dialog.SingleItemDialog

class ReminderIntervalPicker(private val activity: SedentaryReminderActivity) :SingleItemDialog<Int>(activity) {
    override fun getItems() = activity.intervalMinutes

    override fun getTitle()=activity.resources.getString(R.string.set_reminder_interval)

    /**
     * i indexes the same list that getItems returned, so the list must not change while the dialog
     * is open. reminderConfig must be non-null.
     */
    override fun onItemSelected(i: Int) {
        activity.binding.k.setText(activity.intervalMinutes[i].toString())
        activity.reminderConfig!!.interval=activity.intervalMinutes[i]
    }
}
