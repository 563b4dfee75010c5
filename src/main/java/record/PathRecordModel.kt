package record

import id.LocationEvent
import java.util.Date

/** The route of one sport session: the kept fixes, the distance, the time moved and the speed. */
class PathRecordModel {

    /** Kept fixes in order; an ArrayList, so the map screen can take it as a Serializable. */
    val locationList = ArrayList<LocationEvent>()

    /** Metres along the kept fixes. */
    var totalDistance = 0f

    /** Time moved so far, as a Date that many ms after the epoch; "HH:mm:ss" in GMT shows it as a duration. */
    val elapsedTime = Date(0)

    /** Speed in m/s between the last two kept fixes. */
    var speed = 0f
        private set

    fun recordSpeed(speed: Float) {
        this.speed = speed
    }
}
