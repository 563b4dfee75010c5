/*
 * Wraps an add-image item root in its binding; a root that is not a ConstraintLayout makes the
 * cast throw.
 */
package app.feedback

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ItemIssueAddImgBinding

object ItemIssueAddImgBinder : (View) -> ItemIssueAddImgBinding {

    override fun invoke(t: View): ItemIssueAddImgBinding {
        return ItemIssueAddImgBinding(t as ConstraintLayout)
    }
}
