/*
 * List row of item type 2 that holds a day count and step entries.
 */
package steps

import com.chad.library.adapter.base.entity.MultiItemEntity as a_2

data class StepBottomMultipleEntity(val days: Int, val list: List<ActualStepInfo>) : a_2 {

    override val itemType get() = 2
}
