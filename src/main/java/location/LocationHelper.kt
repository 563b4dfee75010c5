/*
 * A single lazily built instance holds an AMap location client created on the application object
 * and implements AMap's location callback, turning each accepted fix into a LocationEvent of its
 * time, accuracy, latitude and longitude on LiveEventBus.
 */
package location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.watch.App
import id.LocationEvent

/** The one AMap location client of the sport screens; each good fix goes out as ACTION_LOCATION_CHANGE. */
class LocationHelper private constructor() : AMapLocationListener {

    val locationClient = AMapLocationClient(App.getInstance())

    override fun onLocationChanged(location: AMapLocation?) {
        // A null fix or any nonzero AMap error code is dropped silently, so subscribers see only
        // fixes that reported success.
        if (location == null || location.errorCode != 0) return
        LiveEventBus.get<LocationEvent>("ACTION_LOCATION_CHANGE")
            .post(LocationEvent(location.time, location.accuracy, location.latitude, location.longitude))
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance share
         * one instance and one client.
         */
        private val helper by lazy { LocationHelper() }

        @JvmStatic
        fun getInstance(): LocationHelper = helper
    }
}
