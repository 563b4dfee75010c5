/*
 * Starts a sport session once the countdown animation finishes. It hides the countdown, shows the
 * pause button and recolours the status bar. It then starts a fresh timer running ElapsedTimeTask,
 * marks the session as started, stamps the start time and asks for location permission. If the
 * watch is connected and its config allows it, the chosen sport mode is also pushed to the watch.
 */
package app.sport.color

import android.animation.Animator
import android.view.View
import app.util.StatusBarUtils
import com.velraro.app.hwear.R
import com.velraro.watch.ui.sport.map.StartSportActivity
import java.util.Timer

class StartCountdownAnimatorListener(var activity: StartSportActivity) :
        Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.countdownLayout.visibility = View.GONE
        activity.binding.pauseButton.visibility = View.VISIBLE
        StatusBarUtils.setStatusBarColor(activity, activity.resources.getColor(R.color.color_start_sport))
        // Any earlier timer is cancelled first, so a repeated countdown never leaves two timers
        // that each add a second.
        if (activity.sportTimer != null) {
            activity.sportTimer!!.cancel()
        }
        activity.sportTimer = Timer()
        // First tick after 500 ms, then every second; each tick advances elapsedTime by 1000 ms.
        activity.sportTimer!!.schedule(ElapsedTimeTask(activity), 500, 1000)
        activity.isSportStarted = true
        activity.startTime = System.currentTimeMillis()
        activity.requestLocationPermission()
        // The mode is pushed only when sport2 equals 1. A null deviceConfig or configs skips the
        // push.
        if (activity.bleConnection.isConnected) {
            activity.deviceConfig?.configs?.let {
                if (it.sport2 == 1) {
                    var sportMode = activity.mapSportType(activity.sportType)
                    activity.bleConnection.pushDataB(sportMode,1)
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        // The countdown image is reset to its first frame each time the animation begins.
        activity.binding.countdownImage.setImageResource(R.drawable.image_one)
    }

}
