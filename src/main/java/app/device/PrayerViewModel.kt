/*
 * Holds the prayer-time state for PrayerFragment. getPrayerTime starts a coroutine, asks
 * RemoteRepository for the times and stores the response in prayerTimes for the fragment to
 * observe. The repository is created on first use.
 */
package app.device

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import app.util.LogUtils
import base.BaseViewModel
import base.launch
import com.velraro.watch.network.bean.PrayerResp

class PrayerViewModel(application: Application, ) : BaseViewModel(application) {

    private val repository by lazy { RemoteRepository() }

    var prayerTimes = MutableLiveData<PrayerResp>()

    /**
     * Each call starts its own request, so when calls overlap, the one that finishes last sets the
     * value.
     */
    fun getPrayerTime(dateString: String, latitude: Double, longitude: Double, method: Int) {
        launch {
            LogUtils.log("getPrayerTime-->date=$dateString,latitude=$latitude,longitude=$longitude,method=$method")
            prayerTimes.value = repository.getPrayerTime(dateString, latitude, longitude, method)
        }
    }


}
