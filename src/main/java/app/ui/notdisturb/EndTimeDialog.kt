package app.ui.notdisturb

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.notdisturb.NotDisturbActivity
import dialog.HourMinuteDialog
import java.util.Locale

/** Picks the do-not-disturb end time (minutes from midnight) and shows it as HH:mm. */
class EndTimeDialog(private val activity: NotDisturbActivity) : HourMinuteDialog(activity) {
    override fun getTitle(): String = activity.resources.getString(R.string.set_reminder_not_disturb_end_time)

    override fun onTimeSelected(totalMinutes: Int) {
        activity.notDisturbConfig!!.endTime = totalMinutes
        activity.binding.tvEndTime.text = String.format(Locale.ENGLISH, "%02d:%02d", totalMinutes / 60, totalMinutes % 60)
    }
}
