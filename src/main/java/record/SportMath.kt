package record

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import id.LocationEvent

/** Distance and calorie sums of a phone-GPS workout. */
object SportMath {

    /** Metres between two fixes along the earth's surface. */
    @JvmStatic
    fun distanceBetween(from: LocationEvent, to: LocationEvent): Float =
        AMapUtils.calculateLineDistance(LatLng(from.latitude, from.longitude), LatLng(to.latitude, to.longitude))

    /** kcal for running distance metres at weight kg: weight × km × 1.036. */
    @JvmStatic
    fun calculateCalories(weight: Float, distance: Float): Float = weight * distance / 1000f * 1.036f
}
