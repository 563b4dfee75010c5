/*
 * Recolors the feedback submit button as text changes: it uses the dddddd shape while the content
 * field is empty and the 3581ed shape otherwise.
 */
package app.feedback

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.velraro.app.hwear.R
import com.velraro.watch.ui.mine.feedback.FeedBackActivity

class FeedbackTextWatcher(val activity: FeedBackActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Reads etContent directly instead of s, so the check always follows the content field,
        // whichever field this watcher is attached to.
        if (TextUtils.isEmpty(activity.binding.etContent.text)) {
            activity.binding.btnSubmit.background =
                activity.resources.getDrawable(R.drawable.shape_dddddd_r12)
        } else {
            activity.binding.btnSubmit.background =
                activity.resources.getDrawable(R.drawable.shape_3581ed_r12)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
