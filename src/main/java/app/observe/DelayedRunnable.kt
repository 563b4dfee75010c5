package app.observe

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.velraro.watch.ui.login.LoginActivity
import com.velraro.watch.ui.welcome.BackToFrontSplashActivity
import com.velraro.watch.ui.welcome.WelcomeActivity

/**
 * Work a screen posts for later: the splash goes on (WelcomeActivity) or closes
 * (BackToFrontSplashActivity); the login screen puts the cursor in the phone field and opens the
 * keyboard.
 */
class DelayedRunnable private constructor(private val kind: Int, private val target: Any) : Runnable {

    constructor(activity: WelcomeActivity) : this(0, activity)

    constructor(activity: BackToFrontSplashActivity) : this(1, activity)

    constructor(activity: LoginActivity) : this(2, activity)

    override fun run() {
        when (kind) {
            0 -> (target as WelcomeActivity).jumpToNext()
            1 -> (target as BackToFrontSplashActivity).finish()
            else -> {
                val activity = target as LoginActivity
                val phone = activity.binding.etPhone
                phone.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(phone, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
