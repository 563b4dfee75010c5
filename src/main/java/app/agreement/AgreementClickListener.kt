package app.agreement

import android.content.Intent
import android.view.View
import app.util.AppPrefs
import com.velraro.watch.ui.welcome.WelcomeActivity
import com.velraro.watch.ui.welcome.agreement.AskAgreementActivity

/**
 * The agreement buttons: kind 0 refuses and closes the screen (the app exits), kind 1 stores the
 * consent and goes back to the start screen, which then goes on to login or auto-login.
 */
class AgreementClickListener(private val activity: AskAgreementActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 1) {
            AppPrefs.privacy = true
            activity.startActivity(Intent(activity, WelcomeActivity::class.java))
        }
        activity.finish()
    }
}
