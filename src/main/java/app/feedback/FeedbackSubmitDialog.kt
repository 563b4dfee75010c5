/*
 * A wait dialog for the feedback screen whose only change is the submitting message it shows.
 */
package app.feedback

import app.dialog.WaitDialog
import com.velraro.app.hwear.R
import com.velraro.watch.ui.mine.feedback.FeedBackActivity

class FeedbackSubmitDialog(val activity: FeedBackActivity): WaitDialog(activity) {
    override fun getMessage(): String {
        return activity.getString(R.string.tip_feedback_submiting)
    }
}
