/*
 * Animation listener for the start countdown that puts the image_two drawable in place when its
 * flip begins; end, cancel and repeat do nothing.
 */
package sportstart

import android.animation.Animator
import com.velraro.app.hwear.R
import com.velraro.watch.ui.sport.map.StartSportActivity

/** Second flip of the start countdown: shows the number it counts. */
class SecondFlipAnimatorListener(var activity: StartSportActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.binding.countdownImage.setImageResource(R.drawable.image_two)
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
