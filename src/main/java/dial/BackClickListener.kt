package dial

import android.app.Activity
import android.view.View

/**
 * Back button of a screen: a click finishes [activity].
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
