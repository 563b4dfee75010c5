package calories.model

import app.adapter.MultiItem

//Bottom
data class CaloriesBottomMultipleEntity(val value: String) : MultiItem {
    /**
     * Type 2 separates this bottom row from common rows, which return 1.
     */
    override fun getItemType() = 2
}
