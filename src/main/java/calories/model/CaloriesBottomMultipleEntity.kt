/*
 * Multi-item list entry holding one value, always reporting item type 2.
 */
package calories.model

import com.chad.library.adapter.base.entity.MultiItemEntity as MultiItem

//Bottom
data class CaloriesBottomMultipleEntity(val value: String) : MultiItem {
    override val itemType get() = 2
}
