/*
 * Immutable sport reading pairing accuracy and distance with a time kept as text.
 */
package id

data class SportEvent(
  val accuracy: Float,
  val distance: Float,
  val time: String
)
