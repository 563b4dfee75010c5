/*
 * Shows one VIP grade per row: its name, the original price struck through, and the current price,
 * each price prefixed with ¥. createBinding builds the row binding by hand and throws if a child
 * view is missing. convert casts each item to VipGradeBean and picks the row background from
 * isSelected. The class also implements LoadMoreModule without adding members for it.
 */
package membercenter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.MemberGradeItemBinding
import base.BaseBindingAdapter
import androidx.viewbinding.ViewBindings as d_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import com.velraro.watch.base.VBViewHolder
import com.velraro.watch.network.bean.VipGradeBean
import com.chad.library.adapter.base.module.LoadMoreModule as e_2
import androidx.viewbinding.ViewBinding as a_2

class MemberGradeAdapter : BaseBindingAdapter<Any?, androidx.viewbinding.ViewBinding>(), e_2 {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = inflater.inflate(R.layout.item_member, parent, false)
        val currentPrice = d_2.findChildViewById(view, R.id.current_price) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.current_price)}")
        // The root must be a LinearLayout, or this cast throws ClassCastException. It is passed as
        // both the first and third binding arguments.
        val container = view as LinearLayout
        val name = d_2.findChildViewById(view, R.id.name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.name)}")
        val originPrice = d_2.findChildViewById(view, R.id.origin_price) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.origin_price)}")
        return MemberGradeItemBinding(container, currentPrice, container, name, originPrice)
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val viewHolder = holder as VBViewHolder<*>
        val bindItem = item as VipGradeBean
        // The context is taken from the row's own view for resource access.
        val context = viewHolder.itemView.context
        val binding = viewHolder.binding as MemberGradeItemBinding
        binding.name.text = bindItem.vip_name
        binding.originPrice.text = "¥${bindItem.original_price}"
        //添加中划线的标志
        binding.originPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        //抗锯齿
        binding.originPrice.paint.isAntiAlias = true
        binding.currentPrice.text = "¥${bindItem.current_price}"
        // Both branches set a background, so a recycled row never keeps a stale selection look.
        if (bindItem.isSelected) {
            binding.container.setBackgroundResource(R.drawable.ic_member_item_select_bg)
        } else {
            binding.container.setBackgroundResource(R.drawable.ic_member_item_normal_bg)
        }
    }
}
