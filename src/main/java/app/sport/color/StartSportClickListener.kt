/*
 * Single click handler shared by the session buttons, with the action code choosing the effect: 0
 * pauses, 1 resumes and any other value ends. Pause and resume flip isSportStarted, which
 * ElapsedTimeTask checks before counting time, and then play the closing animations on the buttons
 * being hidden. Ending opens the map screen with the recorded path.
 */
package app.sport.color

import android.content.Intent
import android.os.Bundle
import android.view.View
import location.LocationHelper
import com.velraro.watch.ui.sport.map.SportAmapActivity
import com.velraro.watch.ui.sport.map.StartSportActivity
import java.io.Serializable

class StartSportClickListener(var activity: StartSportActivity, var action: Int) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {//暂停
                activity.isSportStarted = false
                val locationHelper = LocationHelper.getInstance()
                // The listener is removed and location is stopped on pause. Resuming goes back
                // through requestLocationPermission.
                locationHelper.locationClient.unRegisterLocationListener(locationHelper)
                locationHelper.locationClient.stopLocation()
                activity.binding.pauseButton.startAnimation(activity.animationClose2)
            }
            1 -> {//继续
                activity.isSportStarted = true
                activity.requestLocationPermission()
                activity.binding.continueButton.startAnimation(activity.animationClose1)
                activity.binding.endButton.startAnimation(activity.animationClose1)
            }
            else -> {//结束
                // Ending passes the recorded location list under the "list" key. The cast requires
                // the list to be Serializable.
                val intent = Intent(activity, SportAmapActivity::class.java)
                var bundle = Bundle()
                bundle.putSerializable("list", activity.pathRecordModel.locationList as Serializable)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }

    }

}
