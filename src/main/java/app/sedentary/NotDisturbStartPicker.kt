/*
 * Time dialog for the start of the do-not-disturb window. The picked minutes go into
 * reminderConfig.notDisturbStartTime and are written to binding.m.
 */
package app.sedentary

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.sedentary.SedentaryReminderActivity
import dialog.HourMinuteDialog
import java.util.Locale

class NotDisturbStartPicker(private val activity: SedentaryReminderActivity) :HourMinuteDialog(activity) {
    override fun getTitle()=activity.resources.getString(R.string.set_reminder_not_disturb_start_time)

    override fun onTimeSelected(time: Int) {
        // Throws if reminderConfig is still null. The minutes are split by 60, so 90 is shown as
        // 01:30, with ASCII digits under Locale.ENGLISH.
        activity.reminderConfig!!.notDisturbStartTime=time
        activity.binding.m.text = String.format(Locale.ENGLISH, "%02d:%02d", activity.reminderConfig!!.notDisturbStartTime / 60, activity.reminderConfig!!.notDisturbStartTime % 60)
    }
}
