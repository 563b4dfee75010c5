/*
 * Gives each feedback image item a right margin of 8 dp and no other spacing.
 */
package app.feedback

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velraro.watch.ui.mine.feedback.FeedBackActivity

class FeedbackItemDecoration(val activity: FeedBackActivity): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        outRect.set(0, 0, 0, 0)
        // Converts dp to pixels and truncates the result, e.g. a density of 2.75 gives 22 px.
        outRect.right = activity.resources.displayMetrics.density.times(8).toInt()
    }
}
