package calories.model

import app.adapter.MultiItem

//Common
data class CaloriesCommonMultipleEntity(val resId: Int, val name: String?, val value: String) : MultiItem {
    /**
     * Type 1 marks a common row; bottom rows return type 2.
     */
    override fun getItemType() = 1
}
