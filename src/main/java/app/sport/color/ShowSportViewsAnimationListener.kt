/*
 * Listener for the end of the pause button's closing animation. It swaps the pause button for the
 * continue and end buttons, then plays the shared show animation on both.
 */
package app.sport.color

import android.view.View
import android.view.animation.Animation
import com.velraro.watch.ui.sport.map.StartSportActivity

//结束暂停按钮显示暂停继续和结束
class ShowSportViewsAnimationListener(var activity: StartSportActivity) :
        Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        activity.binding.pauseButton.visibility = View.GONE
        activity.binding.continueButton.visibility = View.VISIBLE
        activity.binding.endButton.visibility = View.VISIBLE
        // The same Animation object is started on each button in turn.
        activity.binding.continueButton.startAnimation(activity.animationShow)
        activity.binding.endButton.startAnimation(activity.animationShow)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
