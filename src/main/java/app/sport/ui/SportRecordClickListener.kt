package app.sport.ui

import android.view.View
import app.dialog.SportTypeFragment
import com.velraro.watch.ui.sport.record.SportRecordActivity

/** Clicks of the record screen: mode 0 opens the sport type picker, any other mode closes the screen. */
class SportRecordClickListener(private val activity: SportRecordActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 0) {
            activity.sportTypeDialog = SportTypeFragment(activity.sportType, SportTypeSelectListener(activity))
            activity.sportTypeDialog!!.show(activity.supportFragmentManager, "sport_type")
        } else {
            activity.finish()
        }
    }
}
