/*
 * Single-choice dialog over the activity's cycleOptions. It writes the picked value as a string
 * into WomanHealthData through setDurationLat, saves it, then refreshes the duration text.
 */
package app.period

import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.period.WomanHealthDataActivity
import com.velraro.watch.ui.home.period.bean.WomanHealthData
import app.binding.WomanHealthBinding
import dialog.SingleItemDialog

class DurationLastPicker(
    private val activity: WomanHealthDataActivity,
    private val womanHealthData: WomanHealthData?,
    private val binding: WomanHealthBinding
) : SingleItemDialog<Int>(activity) {


    override fun getItems(): List<Int> {
        return activity.cycleOptions
    }

    override fun getTitle(): String {
        return activity.getResources().getString(R.string.str_duration_last_menstruation)
    }

    override fun onItemSelected(index: Int) {
        // index is a position in the same cycleOptions list that getItems returns, so index 2
        // selects cycleOptions[2].
        val time = activity.cycleOptions[index]
        // If the data is null, !! throws here, before anything is saved or shown.
        womanHealthData!!.setDurationLat(time.toString())
        PeriodCalendarHelper.saveWomanHealthData(womanHealthData)
        binding.durationLastText.setText(womanHealthData.durationLat.toString() + "")
    }
}
