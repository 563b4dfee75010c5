/*
 * Immutable data holder that carries a single category name string.
 */
package app.mine.bean

data class DialMineHeaderBean(
    val categoryName: String
)
