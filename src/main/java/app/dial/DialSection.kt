/*
 * Section entry for a dial list that wraps any object and reports item type -99 for headers and
 * -100 otherwise.
 */
package app.dial

import com.chad.library.adapter.base.entity.SectionEntity as b_2

data class DialSection(override val isHeader: Boolean, val obj: Any) :b_2{
    override val itemType: Int get() {
        return if(isHeader) -99 else -100
    }
}
