/*
 * Animation listener that hides the continue and end buttons when their animation finishes. It
 * then shows the pause button again and plays the activity's shared show animation on it.
 */
package app.sport.color

import android.view.View
import android.view.animation.Animation
import com.velraro.watch.ui.sport.map.StartSportActivity

// 显示暂停按钮
class ShowSportButtonAnimationListener(var activity: StartSportActivity) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        activity.binding.continueButton.visibility = View.GONE
        activity.binding.endButton.visibility = View.GONE
        activity.binding.pauseButton.visibility = View.VISIBLE
        // The button is made visible first, so the show animation plays on a drawn view.
        activity.binding.pauseButton.startAnimation(activity.animationShow)
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

}
