/*
 * Hour-minute dialog for the do-not-disturb start time: the picked minute count goes into the
 * activity's config and its label.
 */
package drinkwater

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.drinkwater.DrinkWaterReminderActivity
import dialog.HourMinuteDialog
import java.util.Locale

class NotDisturbStartTimePicker(private val activity: DrinkWaterReminderActivity) :
    HourMinuteDialog(activity) {
    override fun getTitle(): String
        = activity.resources.getString(R.string.set_reminder_not_disturb_start_time)

    override fun onTimeSelected(timeInMinute: Int) {
        activity.config!!.notDisturbStartTime = timeInMinute
        // For 1350 minutes, 1350/60=22 and 1350%60=30, so the label reads 22:30.
        activity.binding.tvNotDisturbStartTime.text = String.format(
            Locale.ENGLISH,
            "%02d:%02d",
            activity.config!!.notDisturbStartTime / 60,
            activity.config!!.notDisturbStartTime % 60,
        )
    }
}
