/*
 * Builds the picture item binding by looking up the delete icon and the image view inside the
 * given root. If either view is absent, it throws with that view's resource name.
 */
package app.feedback

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ItemIssueImgBinding
import androidx.viewbinding.ViewBindings
import com.velraro.app.hwear.R

object ItemIssueImgBinder : (View) -> ItemIssueImgBinding {

    override fun invoke(t: View): ItemIssueImgBinding {
        val id = R.id.iv_delete
        val ivDelete = ViewBindings.findChildViewById<AppCompatImageView>(t, id)
        if (ivDelete != null) {
            // This inner id shadows the outer one, so the first error message names iv_img and the
            // second names iv_delete.
            val id = R.id.iv_img
            val ivImg = ViewBindings.findChildViewById<AppCompatImageView>(t, id)
            if (ivImg != null) {
                return ItemIssueImgBinding(t as ConstraintLayout, ivDelete as AppCompatImageView, ivImg as AppCompatImageView)
            } else {
                throw NullPointerException(
                    "Missing required view with ID: " + t.resources.getResourceName(id)
                )
            }
        } else {
            throw NullPointerException(
                "Missing required view with ID: " + t.resources.getResourceName(id)
            )
        }
    }
}
