/*
 * Binds the dial market list, drawing each DialSection entry either as a category header or as a
 * dial tile. onCreateViewHolder attaches the right view binding once per holder through
 * ComponentExt.withBinding, and convert and bindSpecial read it back with ComponentExt.getBinding,
 * so each cast must match the binder picked for that view type. How a tile's tip label looks
 * depends on dial_type, which MarketDataLoader sets before the list reaches the adapter. A tap
 * opens either the custom dial screen or a DispatchClickListener.
 */
package app.dialhot

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.adapter.MultiItemAdapter
import app.binding.ImageTipTitleBinding
import app.binding.TwoTextRelativeBinding
import app.dial.DialHeaderBean
import app.dial.DialSection
import com.chad.library.adapter.base.entity.SectionEntity as SectionItem
import app.permission.DispatchClickListener
import app.stats.ComponentExt
import app.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.ui.device.dial.custom.DialCustomActivity
import java.util.Locale

class DialAdapter: MultiItemAdapter<SectionItem, BaseViewHolder>(R.layout.item_dial_header, R.layout.item_dial_normal) {

    /**
     * Binds a dial tile. The casts assume every non-header item is a DialSection holding a
     * DialBean; any other object throws ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, any: SectionItem) {
        val dialSection = (any as DialSection)
        val dialBean = dialSection.obj as DialBean
        if (dialBean.d_id == -1) {
            with(ComponentExt.getBinding(holder) as ImageTipTitleBinding) {
                // Visibility is set in both branches because holders are recycled, so a tile
                // reused from the edit entry would otherwise keep its title hidden.
                titleText.visibility = View.GONE
                imageView.setImageResource(R.mipmap.image_biaopan_bg)

                tipText.setBackgroundResource(R.drawable.shape_ebedf2_r12)
                tipText.setTextColor(context.resources.getColor(R.color.color_00bbff))
                tipText.text = context.resources.getString(R.string.edit)
            }
            // Only the edit entry starts DialCustomActivity directly; every other tile hands its
            // bean to DispatchClickListener below.
            holder.itemView.setOnClickListener { context.startActivity(Intent(context, DialCustomActivity::class.java)) }
        } else {
            with(ComponentExt.getBinding(holder) as ImageTipTitleBinding) {
                titleText.visibility = View.VISIBLE
                titleText.text = dialBean!!.dial_name
                Glide.with(context).load(dialBean.dial_url).placeholder(R.mipmap.ic_launcher).into(imageView)
                LogUtils.log("dialType=${dialBean.dial_type}")
                // Each label matched here is one of the values MarketDataLoader writes, and each
                // branch sets the tip's background, text colour and text to match.
                when(dialBean.dial_type) {
                    "已安装" ->{
                        tipText.setBackgroundResource(R.drawable.shape_666666_r20_line)
                        tipText.setTextColor(context.resources.getColor(R.color.color_666666))
                        tipText.text = context.resources.getString(R.string.installed)
                    }
                    "下载" ->{
                        tipText.setBackgroundResource(R.drawable.shape_00bbff_r20_line)
                        tipText.setTextColor(context.resources.getColor(R.color.color_00bbff))
                        tipText.text = context.resources.getString(R.string.download)
                    }
                    "支付" ->{
                        tipText.setBackgroundResource(R.drawable.shape_ebedf2_r12)
                        tipText.setTextColor(context.resources.getColor(R.color.color_00bbff))
                        // Shows the price with two decimals after a fixed prefix character and a
                        // space, so a price of 3.5 ends in 3.50. Locale.ENGLISH keeps the decimal
                        // separator a dot whatever the device locale.
                        tipText.text = String.format(Locale.ENGLISH,"\uffe5 %.2f",dialBean!!.price.toFloat())
                    }
                    "安装" ->{
                        tipText.setBackgroundResource(R.drawable.shape_00bbff_r20_line)
                        tipText.setTextColor(context.resources.getColor(R.color.color_00bbff))
                        tipText.text = context.resources.getString(R.string.install)
                    }
                }
            }
            holder.itemView.setOnClickListener(DispatchClickListener(this, dialBean))
        }
    }

    /**
     * Attaches the view binding to each new holder, so later binds read it back instead of calling
     * bind again. Any other view type throws IllegalStateException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        layoutResId: Int
    ): BaseViewHolder {
        return super.onCreateViewHolder(parent, layoutResId).let { holder ->
            // section view types: -100 for normal items, -99 for headers
            when (layoutResId) {
                -100 -> ComponentExt.withBinding(holder, NormalBinder)
                -99 -> ComponentExt.withBinding(holder, HeaderBinder)
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Binds a category header. The showMore flag, true when MarketDataLoader counted six or more
     * dials in the category, decides whether firstText is shown and whether the row reacts to
     * taps.
     */
    override fun bindSpecial(holder: BaseViewHolder, any: SectionItem) {
        val dialSection = (any as DialSection)
        val dialHeaderBean = (dialSection.obj as DialHeaderBean)
        val binding = ComponentExt.getBinding(holder) as TwoTextRelativeBinding
        with(binding) {
            secondText.text = dialHeaderBean.categoryName
            if (dialHeaderBean.showMore) {
                firstText.visibility = View.VISIBLE
            } else {
                firstText.visibility = View.GONE
            }
        }
        if (dialHeaderBean.showMore) {
            holder.itemView.setOnClickListener(DispatchClickListener(this, dialHeaderBean))
        } else {
            // Clears any listener left on a recycled header that did show more, so rows without
            // that link do nothing when tapped.
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * A shared singleton that forwards each call to ImageTipTitleBinding.bind, giving withBinding
     * a factory from item view to binding.
     */
    private object NormalBinder : (View) -> ImageTipTitleBinding by ImageTipTitleBinding::bind

    private object HeaderBinder : (View) -> TwoTextRelativeBinding by TwoTextRelativeBinding::bind
}
