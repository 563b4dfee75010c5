/*
 * Timer task that adds one second to the activity's elapsed sport time on each tick and asks its
 * handler to redraw.
 */
package app.sport.color

import com.velraro.watch.ui.sport.map.StartSportActivity
import java.util.TimerTask

class ElapsedTimeTask(var activity: StartSportActivity) : TimerTask() {
    override fun run() {
        // Ticks during a pause are skipped, so paused time is not counted.
        if (activity.isSportStarted) {
            activity.pathRecordModel.elapsedTime.time = activity.pathRecordModel.elapsedTime.time + 1000
            activity.handler.sendEmptyMessage(activity.updateTimeWhat)
        }
    }


}
