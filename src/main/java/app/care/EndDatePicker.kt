/*
 * Date dialog that shows the picked end date and stores it on the export activity as a parsed
 * Date.
 */
package app.care

import com.velraro.app.hwear.R
import com.velraro.watch.ui.care.CareDataExportActivity
import dialog.BirthdayDialog
import java.text.SimpleDateFormat

class EndDatePicker(private val activity: CareDataExportActivity) :
    BirthdayDialog(activity) {
    override fun getTitle(): String {
        return activity.resources.getString(R.string.select_end_date)
    }

    override fun onBirthdaySelected(birthday: String) {
        // The text is set before parsing, so a string that can't be parsed still appears on screen
        // while endDate keeps its earlier value.
        activity.binding.endDateText.text = birthday

        // The pattern is parsed with the default locale and time zone, which gives midnight of
        // that day.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {
            val date = sdf.parse(birthday)
            activity.endDate = date
            System.out.println(date);
        } catch (e:Exception) {
            e.printStackTrace();
        }
    }
}
