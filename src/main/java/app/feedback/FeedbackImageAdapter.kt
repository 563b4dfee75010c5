/*
 * Shows the picked feedback images in a list whose items are either an add tile or a picture with
 * a delete icon. View type 0 uses the add layout and type 1 the picture layout. onCreateViewHolder
 * attaches the matching binder, and convert fills it in.
 */
package app.feedback

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import binding.ItemIssueAddImgBinding
import binding.ItemIssueImgBinding
import ext.bindItem
import ext.getItemBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R

class FeedbackImageAdapter<T: MultiItemEntity> : BaseItemAdapter<T, BaseViewHolder>(null) {

    init {
        // 不同布局
        addItemType(0, R.layout.item_issue_add_img)
        addItemType(1, R.layout.item_issue_img)

        // 监听子类点击事件
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val context = holder.itemView.context
        when (item) {
            is FeedBackItem -> {
                // An empty path marks the add tile, so that item's type must be 0 for its holder
                // to carry the add-image binding.
                when (item.path.isEmpty()) {
                    false -> {
                        val binding = holder.getItemBinding<ItemIssueImgBinding>()
                        Glide.with(context).load(item.path).into(binding.imageView)
                    }
                    true -> {
                        val binding = holder.getItemBinding<ItemIssueAddImgBinding>()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // Item 布局绑定
        return when (viewType) {
            0 -> viewHolder.bindItem(ItemIssueAddImgBinder)
            1 -> viewHolder.bindItem(ItemIssueImgBinder)
            else -> throw IllegalStateException()
        }
    }
}
