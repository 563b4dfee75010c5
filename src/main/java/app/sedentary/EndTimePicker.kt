/*
 * Time dialog for the sedentary reminder's end time. It stores the chosen value in the activity's
 * reminderConfig and writes it as text to binding.j.
 */
package app.sedentary

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.sedentary.SedentaryReminderActivity
import dialog.HourMinuteDialog
import java.util.Locale

class EndTimePicker(private val activity: SedentaryReminderActivity) :HourMinuteDialog(activity) {
    override fun getTitle()=activity.resources.getString(R.string.set_reminder_end_time)

    override fun onTimeSelected(time: Int) {
        // reminderConfig must already be loaded, or this throws. The value is total minutes; for
        // example, 615 is shown as 10:15.
        activity.reminderConfig!!.endTime=time
        activity.binding.j.text = String.format(Locale.ENGLISH, "%02d:%02d", activity.reminderConfig!!.endTime / 60, activity.reminderConfig!!.endTime % 60)
    }
}
