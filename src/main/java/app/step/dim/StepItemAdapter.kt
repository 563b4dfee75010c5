/*
 * Grid list adapter for the step summary. Type 1 items fill one cell each, and type 2 items hold a
 * nested list of daily entries. onCreateDefViewHolder attaches a view binding to each holder by
 * type, and convert fetches that binding back to fill the views, so both must agree with the
 * type-to-layout mapping in init.
 */
package app.step.dim

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ItemLayoutStepBottomBinding
import app.binding.ItemLayoutStepCommonBinding
import app.care.CareItemAdapter
import app.contacts.MultiItemAdapter
import app.stats.ComponentExt
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import steps.StepBottomMultipleEntity
import steps.StepCommonMultipleEntity

class StepItemAdapter<T : MultiItemEntity>(items: MutableList<T>) : BaseMultiItemQuickAdapter<T, BaseViewHolder>(items) {

    init {
        // These type ids must match the viewType checked by the fragment's span lookup and the
        // branches in onCreateDefViewHolder.
        addItemType(1, R.layout.item_layout_step_common)
        addItemType(2, R.layout.item_layout_step_bottom)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val entity: MultiItemEntity = item
        when (entity) {
            is StepCommonMultipleEntity -> {
                val binding = ComponentExt.getBinding(holder) as ItemLayoutStepCommonBinding
                // Icon, value and name are copied straight from the entity, with no formatting.
                binding.ivIcon.setImageResource(entity.resId)
                binding.tvValue.text = entity.value
                binding.tvName.text = entity.name
            }
            is StepBottomMultipleEntity -> {
                val binding = ComponentExt.getBinding(holder) as ItemLayoutStepBottomBinding
                binding.tvValue.text = entity.days.toString()
                // A 7-item list is shown in a 7-column grid with MultiItemAdapter; any other size
                // gets a 16-column grid with CareItemAdapter. A new adapter and layout manager are
                // created on every bind.
                if (entity.list.size == 7) {
                    val adapter = MultiItemAdapter(3)
                    binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
                    binding.recyclerView.adapter = adapter
                    adapter.setList(entity.list)
                } else {
                    val adapter = CareItemAdapter(2)
                    binding.recyclerView.layoutManager = GridLayoutManager(context, 16)
                    binding.recyclerView.adapter = adapter
                    adapter.setList(entity.list)
                }
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // Any view type other than 1 or 2 throws IllegalStateException.
        return when (viewType) {
            1 -> ComponentExt.withBinding(holder, ItemLayoutStepCommonBinding::bind)
            2 -> ComponentExt.withBinding(holder, ItemLayoutStepBottomBinding::bind)
            else -> throw IllegalStateException()
        }
    }
}
