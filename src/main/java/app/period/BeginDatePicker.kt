/*
 * Date dialog that, on selection, stores the date string as the begin time of the shared
 * WomanHealthData, saves it through PeriodCalendarHelper and shows it in the begin-time text.
 */
package app.period

import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.period.WomanHealthDataActivity
import com.velraro.watch.ui.home.period.bean.WomanHealthData
import app.binding.WomanHealthBinding
import dialog.BirthdayDialog

class BeginDatePicker(private val activity:WomanHealthDataActivity, private val womanHealthData: WomanHealthData, private val binding:WomanHealthBinding): BirthdayDialog(activity) {

    override fun getTitle():String{
        return activity.getResources().getString(R.string.str_end_mense)
    }

    override fun onBirthdaySelected(birthday: String) {
        womanHealthData.setBeginTime(birthday)
        PeriodCalendarHelper.saveWomanHealthData(womanHealthData)
        // The text is read back from beginTime after saving, so it shows what the setter stored.
        binding.beginTimeText.setText(womanHealthData.beginTime)

    }
}
