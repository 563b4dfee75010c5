/*
 * Date dialog that shows the picked start date and stores it on the export activity as a parsed
 * Date.
 */
package app.care

import com.velraro.app.hwear.R
import com.velraro.watch.ui.care.CareDataExportActivity
import dialog.BirthdayDialog
import java.text.SimpleDateFormat

class StartDatePicker(private val activity: CareDataExportActivity) :
    BirthdayDialog(activity) {
    override fun getTitle(): String {
        return activity.resources.getString(R.string.select_start_date)
    }

    override fun onBirthdaySelected(birthday: String) {
        // The label changes first, so if parsing fails, the text and startDate can disagree.
        activity.binding.startDateText.text = birthday

        // The pattern is parsed with the default locale and time zone, so the stored date is
        // midnight local time.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {
            val date = sdf.parse(birthday)
            activity.startDate = date
            System.out.println(date);
        } catch ( e:Exception) {
            e.printStackTrace();
        }
    }
}
