package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.velraro.app.hwear.R

/** Mode 1 asks the user to hold the card to the phone; mode 2 says the card was written. */
class NfcReadDialog(activity: Activity) : Dialog(activity) {

    var readMode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_tip)
        requireViewById<TextView>(R.id.tv_title).setText(R.string.door_card)
        requireViewById<View>(R.id.tv_ok).setOnClickListener { dismiss() }
    }

    // The dialog is shown again with another mode, so the message is set on every show.
    override fun onStart() {
        super.onStart()
        requireViewById<TextView>(R.id.tv_message)
            .setText(if (readMode == 1) R.string.device_tip_1020 else R.string.device_tip_1026)
    }
}
