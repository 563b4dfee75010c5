package app.agreement

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.velraro.watch.ui.mine.setting.webview.WebviewActivity
import com.velraro.watch.ui.welcome.agreement.AskAgreementActivity

/**
 * A link in the agreement text: kind 0 opens the user service agreement, kind 1 the privacy
 * policy, in the web page screen.
 */
class AgreementSpanClickListener(private val activity: AskAgreementActivity, private val kind: Int) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(activity, WebviewActivity::class.java)
        // WebviewActivity: KEY_TYPE 2 is the user service agreement, 1 the privacy policy
        intent.putExtra("KEY_TYPE", if (kind == 0) 2 else 1)
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // left as drawn: the builder has already coloured the link text
    }
}
