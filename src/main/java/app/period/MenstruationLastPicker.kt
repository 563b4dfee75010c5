/*
 * Single-choice dialog over the activity's periodOptions. It stores the picked value as the
 * menstruation length, saves the data through PeriodCalendarHelper and updates
 * menstruationLastText.
 */
package app.period

import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.period.WomanHealthDataActivity
import com.velraro.watch.ui.home.period.bean.WomanHealthData
import app.binding.WomanHealthBinding
import dialog.SingleItemDialog

class MenstruationLastPicker(private val activity:WomanHealthDataActivity,
                             private val womanHealthData:WomanHealthData,
                             private val binding:WomanHealthBinding
        ):SingleItemDialog<Int>(activity){
    override fun getItems(): List<Int> {
        return activity.periodOptions
    }
    override fun getTitle():String{
        return activity.getResources().getString(R.string.str_duration_time_menstruation)
    }

    override fun onItemSelected( index:Int){
        // getItems returns the same periodOptions list, so index lines up with the row that was
        // tapped.
        val time = activity.periodOptions[index]
        // The Int is kept as text, so picking 5 stores "5", and that same string is then shown in
        // the binding.
        womanHealthData.menstruationLast = time.toString()
        PeriodCalendarHelper.saveWomanHealthData(womanHealthData)
        binding.menstruationLastText.setText(womanHealthData.menstruationLast.toString() + "")
    }
}
