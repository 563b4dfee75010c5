/*
 * Single-choice dialog over the activity's stepThresholds list. The selected value is written to
 * binding.p and to reminderConfig.stepThreshold.
 */
package app.sedentary

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.sedentary.SedentaryReminderActivity
import dialog.SingleItemDialog

class StepThresholdPicker(private val activity: SedentaryReminderActivity) :SingleItemDialog<Int>(activity) {
    override fun getItems() = activity.stepThresholds

    override fun getTitle()=activity.resources.getString(R.string.set_reminder_step_threshold)

    /**
     * i is a position in stepThresholds, the same list getItems supplied. reminderConfig must be
     * non-null.
     */
    override fun onItemSelected(i: Int) {
        activity.binding.p.setText(activity.stepThresholds[i].toString())
        activity.reminderConfig!!.stepThreshold=activity.stepThresholds[i]
    }
}
