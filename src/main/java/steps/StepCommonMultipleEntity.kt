/*
 * List row of item type 1 that holds a resource id, a name and a value.
 */
package steps

import com.chad.library.adapter.base.entity.MultiItemEntity as a_2

data class StepCommonMultipleEntity(val resId: Int, val name: String, val value: String) : a_2 {

    override val itemType get() = 1
}
