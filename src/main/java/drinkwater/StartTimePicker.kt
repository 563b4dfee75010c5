/*
 * Hour-minute dialog that records the chosen reminder start time in the activity's config and
 * shows it as HH:mm.
 */
package drinkwater

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.drinkwater.DrinkWaterReminderActivity
import dialog.HourMinuteDialog
import java.util.Locale

class StartTimePicker(private val activity: DrinkWaterReminderActivity) :
    HourMinuteDialog(activity) {

    override fun getTitle(): String = activity.resources.getString(R.string.set_reminder_start_time)

    override fun onTimeSelected(timeInMinute: Int) {
        activity.config!!.startTime = timeInMinute
        // Locale.ENGLISH keeps Western digits; 65 minutes gives 65/60=1 and 65%60=5, shown as
        // 01:05.
        activity.binding.tvStartTime.text = String.format(
            Locale.ENGLISH,
            "%02d:%02d",
            activity.config!!.startTime / 60,
            activity.config!!.startTime % 60,
        )
    }
}
