package app.sysario

import android.content.Intent
import android.view.View
import com.velraro.watch.ui.home.sysario.SysarioActivity
import com.velraro.watch.ui.home.sysario.WomanHealthDataActivity

/** The calendar screen's title buttons: mode 0 goes back, mode 1 opens the cycle settings. */
class SysarioNavClickListener(private val activity: SysarioActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 0) {
            activity.finish()
        } else {
            activity.startActivity(Intent(activity, WomanHealthDataActivity::class.java))
        }
    }
}
