/*
 * A single-choice dialog that lists the activity's frequencies and, when one is picked, shows it
 * in the check-rate text view and stores it in the activity's config.
 */
package app.heartmonitor

import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.heartmonitor.HeartMonitorActivity
import dialog.SingleItemDialog

class CheckRatePicker(val activity: HeartMonitorActivity):

        SingleItemDialog<Int>(activity) {
    override fun getItems(): List<Int> {
        return activity.frequencies
    }

    override fun getTitle(): String {
        return activity.resources.getString(R.string.set_check_rate)
    }

    /**
     * The index refers to the same frequencies list that getItems returned, so both must hold the
     * same entries when a pick arrives; config must already be set, or the !! below throws.
     */
    override fun onItemSelected(i: Int) {
        activity.binding.tvCheckRate.text = activity.frequencies[i].toString()
        activity.config!!.frequency = activity.frequencies[i]
    }

}
