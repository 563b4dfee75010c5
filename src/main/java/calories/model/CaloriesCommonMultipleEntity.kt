/*
 * Multi-item list entry with an icon resource, optional name and value; its item type is always 1.
 */
package calories.model

import com.chad.library.adapter.base.entity.MultiItemEntity as MultiItem

//Common
data class CaloriesCommonMultipleEntity(val resId: Int, val name: String?, val value: String) : MultiItem {
    override val itemType get() = 1
}
