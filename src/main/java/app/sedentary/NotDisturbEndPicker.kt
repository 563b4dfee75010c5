/*
 * Time dialog for the end of the do-not-disturb window. It stores the chosen value in
 * reminderConfig.notDisturbEndTime and writes it as HH:MM to binding.l.
 */
package app.sedentary

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.sedentary.SedentaryReminderActivity
import dialog.HourMinuteDialog
import java.util.Locale

class NotDisturbEndPicker(private val activity: SedentaryReminderActivity) :HourMinuteDialog(activity) {
    override fun getTitle()=activity.resources.getString(R.string.set_reminder_not_disturb_end_time)

    override fun onTimeSelected(time: Int) {
        activity.reminderConfig!!.notDisturbEndTime=time
        // Locale.ENGLISH keeps ASCII digits on any device language. For example, 1350 minutes
        // formats as 22:30.
        activity.binding.l.text = String.format(Locale.ENGLISH, "%02d:%02d", activity.reminderConfig!!.notDisturbEndTime / 60, activity.reminderConfig!!.notDisturbEndTime % 60)
    }
}
