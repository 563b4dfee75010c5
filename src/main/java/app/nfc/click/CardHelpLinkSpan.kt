/*
 * A clickable text span for ControlCardActivity that opens WebviewActivity, passing the integer 7
 * under the KEY_TYPE extra.
 */
package app.nfc.click

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.velraro.watch.ui.device.nfc.ControlCardActivity
import com.velraro.watch.ui.mine.setting.webview.WebviewActivity

class CardHelpLinkSpan(private val activity: ControlCardActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebviewActivity::class.java)
        intent.putExtra("KEY_TYPE", 7)
        activity.startActivity(intent)
    }
}
