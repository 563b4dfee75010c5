/*
 * Time dialog for the sedentary reminder's start time. The picked value goes into
 * reminderConfig.startTime and is written as HH:MM to binding.o.
 */
package app.sedentary

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.sedentary.SedentaryReminderActivity
import dialog.HourMinuteDialog
import java.util.Locale

class StartTimePicker(private val activity: SedentaryReminderActivity) :HourMinuteDialog(activity) {
    override fun getTitle()=activity.resources.getString(R.string.set_reminder_start_time)

    override fun onTimeSelected(time: Int) {
        // Throws if reminderConfig has not been loaded. The value is total minutes, so 480 is
        // shown as 08:00.
        activity.reminderConfig!!.startTime=time
        activity.binding.o.text = String.format(Locale.ENGLISH, "%02d:%02d", activity.reminderConfig!!.startTime / 60, activity.reminderConfig!!.startTime % 60)
    }
}
