/*
 * Sets each ARGB value from a ValueAnimator as the background color of a list row's item view;
 * both type branches do the same thing.
 */
package app.contact

import android.animation.ValueAnimator
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ColorUpdateListener(
    private val holder: BaseViewHolder,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // animatedValue must be an Int, as ofArgb produces, or the cast throws.
                holder.itemView.setBackgroundColor(animation.animatedValue as Int)
            }
            else -> {
                holder.itemView.setBackgroundColor(animation.animatedValue as Int)
            }
        }
    }

}
