/*
 * Shows a grid of dial items grouped under header rows, using view binding for both row kinds.
 * onCreateDefViewHolder attaches a binding factory chosen by view type. convert and convertHeader
 * later fetch that binding back from the holder and fill it. Item rows expect a DialBean whose
 * dial_type is already set, and header rows expect a DialMineHeaderBean.
 */
package dial.mine

import android.view.View
import android.view.ViewGroup
import app.dial.DialSection
import app.mine.bean.DialMineHeaderBean
import app.permission.DispatchClickListener
import app.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import com.velraro.watch.databinding.ItemDialMineHeaderBinding
import com.velraro.watch.databinding.ItemDialNormalBinding
import com.velraro.watch.network.bean.DialBean
import app.stats.ComponentExt
import java.util.Locale

/**
 * The section adapter takes the header layout first and the item layout second.
 */
class DialMineAdapter : BaseSectionQuickAdapter<DialSection, BaseViewHolder>(
    R.layout.item_dial_mine_header,
    R.layout.item_dial_normal
) {

    /**
     * Fills an item row; the cast throws ClassCastException if a non-header section carries
     * anything other than a DialBean.
     */
    override fun convert(holder: BaseViewHolder, item: DialSection) {
        LogUtils.log("item=$item")
        val dialBean = item.obj as DialBean
        // Reads back the binding attached when the holder was created, so the cast only holds for
        // holders built through NormalBindingFactory.
        val binding = ComponentExt.getBinding(holder) as ItemDialNormalBinding
        binding.apply {
            titleText.text = dialBean.dial_name
            Glide.with(context)
                .load(dialBean.dial_url)
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView)
            LogUtils.log("dialType=${dialBean.dial_type}")
            // dial_type picks the badge: install and download share a blue outline, pay shows the
            // price on a filled shape, and installed is grey.
            when (dialBean.dial_type) {
                "安装" -> {
                    tipText.setBackgroundResource(R.drawable.shape_00bbff_r20_line)
                    tipText.setTextColor(context.resources.getColor(R.color.color_00bbff))
                    tipText.text = context.resources.getString(R.string.install)
                }

                "下载" -> {
                    tipText.setBackgroundResource(R.drawable.shape_00bbff_r20_line)
                    tipText.setTextColor(context.resources.getColor(R.color.color_00bbff))
                    tipText.text = context.resources.getString(R.string.download)
                }

                "支付" -> {
                    tipText.setBackgroundResource(R.drawable.shape_ebedf2_r12)
                    tipText.setTextColor(context.resources.getColor(R.color.color_00bbff))
                    // Locale.ENGLISH keeps a dot as the decimal separator, so a price of 12.5
                    // becomes "￥ 12.50" whatever the device locale.
                    tipText.text = String.format(Locale.ENGLISH, "￥ %.2f", dialBean.price.toFloat())
                }

                "已安装" -> {
                    tipText.setBackgroundResource(R.drawable.shape_666666_r20_line)
                    tipText.setTextColor(context.resources.getColor(R.color.color_666666))
                    tipText.text = context.resources.getString(R.string.installed)
                }
            }
        }
        // A new listener is set on every bind, so a recycled view dispatches the bean it currently
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener(DispatchClickListener(this, dialBean))
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // Each of the two expected view types gets its matching binding factory; any other type
        // throws IllegalStateException.
        return when (viewType) {
            -100 -> ComponentExt.withBinding(holder, NormalBindingFactory)
            -99 -> ComponentExt.withBinding(holder, HeaderBindingFactory)
            else -> throw IllegalStateException()
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: DialSection) {
        // Header sections must hold a DialMineHeaderBean.
        val bean = item.obj as DialMineHeaderBean
        // Works only on holders built through HeaderBindingFactory, mirroring the item path in
        // convert.
        val binding = ComponentExt.getBinding(helper) as ItemDialMineHeaderBinding
        binding.apply {
            tvName.text = bean.categoryName
        }
    }

    /**
     * Singleton objects serve as the bind functions, so no new lambda is allocated per holder.
     */
    private object NormalBindingFactory : (View) -> ItemDialNormalBinding {
        override fun invoke(view: View): ItemDialNormalBinding = ItemDialNormalBinding.bind(view)
    }

    private object HeaderBindingFactory : (View) -> ItemDialMineHeaderBinding {
        override fun invoke(view: View): ItemDialMineHeaderBinding = ItemDialMineHeaderBinding.bind(view)
    }
}
