/*
 * Shows a centered wait dialog with a transparent background that cannot be cancelled; its text
 * comes from the subclass's getMessage.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.velraro.app.hwear.R

abstract class WaitDialog(activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wait)
        setCancelable(false)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(0))
        // getMessage is read only once here, so later changes to its result do not update the
        // shown text.
        findViewById<TextView>(R.id.tv_message)!!.text = getMessage()
    }

    abstract fun getMessage(): String
}
