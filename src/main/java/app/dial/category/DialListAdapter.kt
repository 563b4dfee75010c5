/*
 * Turns each dial item into a row of the item_dial_normal layout, showing its name, its image
 * loaded through Glide, and a status tip whose background, colour and text follow the item's
 * dial_type. A paid dial that has not been bought shows its price instead of a label. Implementing
 * LoadMoreModule lets the paging library attach load-more to this adapter, which LoadMoreListener
 * then serves. Row taps pass the adapter and the bound item to DispatchClickListener.
 */
package app.dial.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ImageTipTitleBinding
import app.permission.DispatchClickListener
import app.util.LogUtils
import base.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import com.velraro.watch.base.VBViewHolder
import com.velraro.watch.network.bean.DialBean
import com.chad.library.adapter.base.module.LoadMoreModule as e_2
import java.util.Locale

class DialListAdapter : BaseBindingAdapter<Any?, ViewBinding>(), e_2 {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // The parent is passed only to give the new view its layout params; attachToRoot is false
        // because the RecyclerView adds the row itself.
        return ImageTipTitleBinding.bind(
            inflater.inflate(
                R.layout.item_dial_normal,
                parent,
                false
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Both casts assume holders come from createBinding and every item is a DialBean; anything
        // else throws ClassCastException.
        val vbHolder = holder as VBViewHolder<ImageTipTitleBinding>
        val data = item as DialBean
        with(vbHolder.binding) {
            titleText.text = data.dial_name
            // The launcher icon shows until the dial image finishes loading, and it stays if the
            // load fails.
            Glide.with(context).load(data.dial_url)
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView)
            LogUtils.log("dialType=${data.dial_type}")
            // These labels must match the dial_type strings set by setDialType exactly.
            when (data.dial_type) {
                "安装" -> {
                    // "Install" and "Download" share the blue outline style, so only the label
                    // text tells them apart.
                    tipText.setBackgroundResource(R.drawable.shape_00bbff_r20_line)
                    tipText.setTextColor(context.resources.getColor(R.color.color_00bbff))
                    tipText.text = context.resources.getString(R.string.install)
                }
                "已安装" -> {
                    // An installed dial gets the grey outline and grey text.
                    tipText.setBackgroundResource(R.drawable.shape_666666_r20_line)
                    tipText.setTextColor(context.resources.getColor(R.color.color_666666))
                    tipText.text = context.resources.getString(R.string.installed)
                }
                "下载" -> {
                    tipText.setBackgroundResource(R.drawable.shape_00bbff_r20_line)
                    tipText.setTextColor(context.resources.getColor(R.color.color_00bbff))
                    tipText.text = context.resources.getString(R.string.download)
                }
                "支付" -> {
                    // A dial that still needs payment gets a filled light background instead of an
                    // outline.
                    tipText.setBackgroundResource(R.drawable.shape_ebedf2_r12)
                    tipText.setTextColor(context.resources.getColor(R.color.color_00bbff))
                    // Locale.ENGLISH keeps the dot decimal separator, so a price of 9.9 shows as
                    // "￥ 9.90".
                    tipText.text = String.format(Locale.ENGLISH, "￥ %.2f", data.price.toFloat())
                }
            }
            // Reattached on every bind so a recycled row dispatches the item it currently shows.
            vbHolder.itemView.setOnClickListener(DispatchClickListener(this@DialListAdapter, data))
        }
    }

}
