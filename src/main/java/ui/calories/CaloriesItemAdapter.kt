/*
 * Binds the summary rows under the calories chart. Type 1 fills an icon, a name and a value, and
 * type 2 fills only a value. Any other item type gets no row data bound.
 */
package ui.calories

import calories.model.CaloriesBottomMultipleEntity
import calories.model.CaloriesCommonMultipleEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R

/**
 * View type 1 binds CaloriesCommonMultipleEntity and type 2 binds CaloriesBottomMultipleEntity.
 */
class CaloriesItemAdapter(items: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(items) {

    init {
        // Type 1 reuses the step screen's common row layout, so the layout must contain iv_icon,
        // tv_name and tv_value.
        addItemType(1, R.layout.item_layout_step_common)
        addItemType(2, R.layout.item_layout_calories_bottom)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is CaloriesCommonMultipleEntity -> {
                holder.setImageResource(R.id.iv_icon, item.resId)
                holder.setText(R.id.tv_name, item.name)
                holder.setText(R.id.tv_value, item.value)
            }
            is CaloriesBottomMultipleEntity -> holder.setText(R.id.tv_value, item.value)
        }
    }
}
