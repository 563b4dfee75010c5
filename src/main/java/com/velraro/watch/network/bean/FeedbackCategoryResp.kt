/*
 * Holds one feedback category: its id, name and description text.
 */
package com.velraro.watch.network.bean

data class FeedbackCategoryResp(
    val description: String,
    val id: Int,
    val name: String
)
