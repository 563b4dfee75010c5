package app.dialog

import android.view.View

/** The unbind dialog's buttons: index 0 is OK, 1 is cancel; each is handed to the dialog's listener. */
class ButtonClickListener(private val dialog: UnbindDialogFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = dialog.listener ?: return
        if (index == 0) listener.onOk(v) else listener.onCancel(v)
    }
}
