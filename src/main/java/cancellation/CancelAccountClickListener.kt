/*
 * Handles a click on the cancel-account screen: close it, or cancel the account with the saved
 * token.
 */
package cancellation

import android.view.View
import app.stats.ViewModelProviders
import app.util.AppPrefs
import com.velraro.watch.ui.mine.setting.cancelaccount.CancelAccountActivity

/** type 0: back; type 1: cancel the account. */
class CancelAccountClickListener(private val activity: CancelAccountActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any type other than 0 cancels, not only 1.
        if (type == 0) activity.finish()
        else ViewModelProviders.get(activity, CancelAccountPresenter::class.java).cancelUser(AppPrefs.token)
    }
}
