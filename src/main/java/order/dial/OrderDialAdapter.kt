/*
 * Binds dial order items into one row layout and supplies the load-more module that the fragment
 * drives. Each row shows the dial image, name, creation time, the amount with a fixed suffix, and
 * a payment status text whose color depends on the status.
 */
package order.dial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.module.LoadMoreModule as ItemConverter
import app.binding.ItemOrderDialBinding
import app.permission.DispatchClickListener
import base.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import com.velraro.watch.base.VBViewHolder
import com.velraro.watch.network.bean.OrderListRespItem

class OrderDialAdapter : BaseBindingAdapter<Any?, ViewBinding>(), ItemConverter {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Both casts assume the holder is a VBViewHolder and the item an OrderListRespItem;
        // anything else throws ClassCastException.
        holder as VBViewHolder<*>
        item as OrderListRespItem
        val context = holder.itemView.context
        with(holder.binding as ItemOrderDialBinding) {
            // Glide ties the load to the row's context, and a new load into icon supersedes a
            // recycled row's earlier one.
            Glide.with(context).load(item.dial_url).into(icon)
            name.text = item.dial_name
            time.text = item.create_time
            price.text = "${item.amount}元"
            // Only statuses 1 to 3 set desc; any other value clears its text.
            when (item.status) {
                1 -> {
                    desc.text = context.getString(R.string.pay_status_1)
                    desc.setTextColor(context.resources.getColor(R.color.black))
                }
                2 -> {
                    desc.text = context.getString(R.string.pay_status_2)
                    desc.setTextColor(context.resources.getColor(R.color.color_0f996d))
                }
                3 -> {
                    desc.text = context.getString(R.string.pay_status_3)
                    desc.setTextColor(context.resources.getColor(R.color.cl_red))
                }
                else -> {
                    desc.text = ""
                }
            }
        }
        // The listener is replaced on every bind, so a recycled row dispatches clicks for its
        // current item.
        holder.itemView.setOnClickListener(DispatchClickListener(context, item))
    }

    /**
     * The row is inflated with the parent for layout params but not attached, because the
     * RecyclerView attaches it itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemOrderDialBinding.inflate(inflater, parent, false)
    }
}
