/*
 * Serializable location fix; extraValue, declared in the body, is left out of equals, hashCode and
 * copy.
 */
package id

import java.io.Serializable

data class LocationEvent(
  val createTime: Long,
  val accuracy: Float,
  val latitude: Double,
  val longitude: Double
) : Serializable {
  var extraValue = 0f
}
