/*
 * Hour-minute dialog that writes the chosen reminder end time into the activity's config and shows
 * it as HH:mm.
 */
package drinkwater

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.drinkwater.DrinkWaterReminderActivity
import dialog.HourMinuteDialog
import java.util.Locale

class EndTimePicker(private val activity: DrinkWaterReminderActivity) :
    HourMinuteDialog(activity) {
    override fun getTitle(): String
        = activity.resources.getString(R.string.set_reminder_end_time)

    override fun onTimeSelected(timeInMinute: Int) {
        activity.config!!.endTime = timeInMinute
        // The value is minutes since midnight: 615 gives 615/60=10 and 615%60=15, so 10:15.
        activity.binding.tvEndTime.text = String.format(
            Locale.ENGLISH,
            "%02d:%02d",
            activity.config!!.endTime / 60,
            activity.config!!.endTime % 60,
        )
    }
}
