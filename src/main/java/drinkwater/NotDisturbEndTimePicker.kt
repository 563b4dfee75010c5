/*
 * Hour-minute dialog that saves the chosen do-not-disturb end time into the activity's config,
 * then writes it to the screen as two-digit hours and minutes.
 */
package drinkwater

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.drinkwater.DrinkWaterReminderActivity
import dialog.HourMinuteDialog
import java.util.Locale

class NotDisturbEndTimePicker(private val activity: DrinkWaterReminderActivity) :
    HourMinuteDialog(activity) {
    override fun getTitle(): String
        = activity.resources.getString(R.string.set_reminder_not_disturb_end_time)

    override fun onTimeSelected(timeInMinute: Int) {
        // Throws if the activity's config has not been loaded yet.
        activity.config!!.notDisturbEndTime = timeInMinute
        activity.binding.tvNotDisturbEndTime.text = String.format(
            Locale.ENGLISH,
            "%02d:%02d",
            activity.config!!.notDisturbEndTime / 60,
            activity.config!!.notDisturbEndTime % 60,
        )
    }
}
