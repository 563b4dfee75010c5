/*
 * Shows a centered progress dialog with a message and a percentage that cannot be cancelled.
 * setMessage and setProgress may be called before the dialog is shown. Until onCreate has bound
 * the views, they store the value in pendingMessage or pendingProgress, and onCreate applies those
 * values once the views exist.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import com.velraro.app.hwear.R

class CustomProgressDialog(val activity: Activity) : Dialog(activity) {

    var progressBar: ProgressBar? = null
    var progressTextView: TextView? = null
    var messageView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_custom_progress)
        setCancelable(false)
        window?.setGravity(Gravity.CENTER)
        val lp = window!!.attributes
        lp.width = (activity.windowManager.defaultDisplay.width * 0.8f).toInt()
        onWindowAttributesChanged(lp)
        window?.setBackgroundDrawable(ColorDrawable(0))

        messageView = findViewById(R.id.tv_message)
        progressBar = findViewById(R.id.progress_bar)
        progressTextView = findViewById(R.id.tv_progress)
        pendingMessage?.let { setMessage(it) }
        // pendingProgress starts at 0, so the dialog shows 0% when no earlier value was set.
        setProgress(pendingProgress)
    }

    var pendingMessage: CharSequence? = null

    var pendingProgress: Int = 0

    fun setMessage(message: CharSequence) {
        if (messageView != null) {
            messageView?.setText(message)
        } else {
            pendingMessage = message
        }
    }

    fun setProgress(progress: Int) {
        if (progressBar != null) {
            progressBar?.setProgress(progress)
            progressTextView?.apply {
                // Shows "45%" for a progress of 45.
                text = "$progress%"
            }
        } else {
            pendingProgress = progress
        }
    }
}
