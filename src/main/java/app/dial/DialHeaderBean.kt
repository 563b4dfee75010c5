/*
 * Plain value for a dial header: category id, category name and a showMore flag.
 */
package app.dial

data class DialHeaderBean(val categoryId: Int, val categoryName: String, val showMore: Boolean)
