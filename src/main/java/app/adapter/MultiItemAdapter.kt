/*
 * Base adapter for lists with several item types that registers two extra view types at
 * construction: -99 for a special layout and -100 for another layout. Rows of type -99 are bound
 * through the subclass's bindSpecial, and every other type goes through the base adapter's
 * binding. Each item's type decides its layout.
 */
package app.adapter

import com.chad.library.adapter.base.entity.SectionEntity as SectionItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class MultiItemAdapter<T : SectionItemEntity, VH : BaseViewHolder>(
    specialLayoutRes: Int,
    otherLayoutRes: Int,
    items: MutableList<T>? = null
) : BaseItemAdapter<T, VH>(items) {
    /**
     * Both mappings are made during construction, so they exist before the first view holder is
     * created.
     */
    init {
        /**
         * 特殊项layout
         */
        addItemType(-99, specialLayoutRes)

        /**
         * 其他layout
         */
        addItemType(-100, otherLayoutRes)


    }

    override fun isFixedViewType(type: Int): Boolean {
        // Type -99 is counted as fixed along with the base's own fixed types, and the override
        // below binds it directly.
        return super.isFixedViewType(type) || type == -99
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == -99) {
            val item: T = getItem(position)
            bindSpecial(holder, item)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so it goes to the two-argument overload,
        // which is where -99 rows reach bindSpecial.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder.itemViewType == -99) {
            // 特殊项不处理局部刷新
            getItem(position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    abstract fun bindSpecial(holder: VH, item: T)
}
