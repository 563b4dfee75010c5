package app.period

import android.content.Intent
import android.view.View
import com.velraro.watch.ui.home.period.PeriodActivity
import com.velraro.watch.ui.home.period.WomanHealthDataActivity

/** The calendar screen's title buttons: mode 0 goes back, mode 1 opens the cycle settings. */
class PeriodNavClickListener(private val activity: PeriodActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 0) {
            activity.finish()
        } else {
            activity.startActivity(Intent(activity, WomanHealthDataActivity::class.java))
        }
    }
}
