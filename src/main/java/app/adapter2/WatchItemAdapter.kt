/*
 * Shows one kind of row per adapter instance, picked by the constructor's viewType: createBinding
 * inflates and wires a layout, and convert fills it from the item. Both methods branch on the same
 * viewType, so the item type, the cast in convert and the binding built in createBinding must all
 * match. If they differ, convert throws ClassCastException. Values 0 to 3 show a dial, a blood
 * pressure entry, a heart rate entry and an HRV info item. Any other value falls through to a
 * feedback category row.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.binding.BloodPressureCommonItemBinding
import app.binding.HeartRateCommonItemBinding
import app.binding.HrvCommonItemBinding
import app.binding.ImageTextLinearBinding
import app.binding.LinearTwoTextBinding

import base.BaseBindingAdapter

import hrv.InfoItem

import bloodpressure.BloodPressureCommonEntity

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import com.velraro.watch.base.VBViewHolder
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.network.bean.FeedbackCategoryResp

import heartrate.HeartRateCommonEntity

/**
 * 根据 viewType 使用不同条目布局的通用适配器
 */
class WatchItemAdapter(val viewType:Int) : BaseBindingAdapter<Any?, ViewBinding>() {

    /**
     * Each branch casts the holder to VBViewHolder and the item to the type expected for viewType.
     * A null item therefore makes the non-null cast throw, because item is declared Any?.
     */
    override fun convert(holder: BaseViewHolder, item: Any?) {
   when(viewType){
      0->{
          // The cast assumes createBinding produced an ImageTextLinearBinding for viewType 0,
          // which holds as long as both whens keep the same numbering.
          val vbHolder = holder as VBViewHolder<*>
          val dialBean = item as DialBean
          val binding = vbHolder.binding as ImageTextLinearBinding
          binding.titleText.text = dialBean .dial_name
          // Glide shows the launcher icon as a placeholder until dial_url has loaded into the
          // image view.
          Glide.with(context)
              .load(dialBean.dial_url)
              .placeholder(R.mipmap.ic_launcher)
              .into(binding.imageView)
          // Each numbered branch must return; otherwise control would reach the feedback code
          // below and fail on the FeedbackCategoryResp cast.
          return
      }
      1->{
          val vbHolder = holder as VBViewHolder<*>
          val data = item as BloodPressureCommonEntity
          val binding = vbHolder.binding as BloodPressureCommonItemBinding

          // resId is passed to setImageResource, so it must be a valid drawable resource id or
          // inflating the image fails.
          binding.iconView.setImageResource(data.resId)
          binding.valueView.text = data.value
          binding.nameView.text = data.name
          return
      }
      2->{
          val vbHolder = holder as VBViewHolder<*>
          val data = item as HeartRateCommonEntity
          val binding = vbHolder.binding as HeartRateCommonItemBinding

          binding.iconView.setImageResource(data.resId)
          binding.valueView.text = data.value
          binding.nameView.text = data.name
          return
      }
      3->{
          val vbHolder = holder as VBViewHolder<*>
          val data = item as InfoItem
          val binding = vbHolder.binding as HrvCommonItemBinding

          binding.iconView.setImageResource(data.resId)
          binding.valueView.text = data.value
          binding.nameView.text = data.name
          return
      }
   }
        // Reached only for viewType values other than 0 to 3, matching the else branch of
        // createBinding that builds LinearTwoTextBinding.
        val vbHolder = holder as VBViewHolder<*>
        val data = item as FeedbackCategoryResp
        val context =  vbHolder.itemView.context
        val binding = vbHolder.binding as LinearTwoTextBinding

        binding.secondText.text = data.name

        // Visibility is set in both cases because holders are recycled. A row that hid the
        // description would otherwise stay hidden when it is rebound to an item that has one.
        binding.firstText.text = data.description
        if (data.description == null) {
            binding.firstText.visibility = ViewGroup.GONE
        } else {
            binding.firstText.visibility = ViewGroup.VISIBLE
        }


    }


    /**
     * Builds the binding by hand for most types. It inflates without attaching to parent and looks
     * up each required child by id, throwing NullPointerException with the missing id's resource
     * name. Lookups run in order, so the first absent view is the one reported.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        when(viewType){
            0->{
                val view = inflater.inflate(R.layout.item_dial_hot,parent,false)
            val viewId = R.id.iv_image
            val imageView: ImageView? = ViewBindings.findChildViewById(view, viewId)
            if (imageView != null) {
                // The root must be a LinearLayout. The same view is passed both as the root and as
                // the content container.
                val llContent = view as LinearLayout
                val id2 = R.id.tv_title
                val tvTitle: TextView? = ViewBindings.findChildViewById(view, id2)
                if (tvTitle != null) {
                    // Constructor order is root, image, content container, title. Swapping the two
                    // LinearLayout arguments makes no difference because they are the same view.
                    return ImageTextLinearBinding(llContent, imageView, llContent, tvTitle)
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id2)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewId)))
            }
            1->{
                val view: View = inflater.inflate( R.layout.item_layout_blood_pressure_common, parent, false)
                val id = R.id.iv_icon
                val ivIcon: ImageView? = ViewBindings.findChildViewById(view, id)
                if (ivIcon != null) {
                    val id3 = R.id.tv_name
                    val tvName: TextView? = ViewBindings.findChildViewById(view, id3)
                if (tvName != null) {
                    val id5 = R.id.tv_value
                    val tvValue: TextView? = ViewBindings.findChildViewById(view, id5)
                    if (tvValue != null) {
                        // The root must be a FrameLayout, or this cast throws ClassCastException
                        // after all three children were found.
                        return  BloodPressureCommonItemBinding(view as FrameLayout, ivIcon,
                        tvName, tvValue)
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id5)))
                }
                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id3)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
            }
            2->{
                val view: View = inflater.inflate( R.layout.item_layout_heartrate_common, parent, false)
                val id = R.id.iv_icon
                val ivIcon: ImageView? = ViewBindings.findChildViewById(view, id)
                if (ivIcon != null) {
                    val id3 = R.id.tv_name
                    val tvName: TextView? = ViewBindings.findChildViewById(view, id3)
                    if (tvName != null) {
                        val id5 = R.id.tv_value
                        val tvValue: TextView? = ViewBindings.findChildViewById(view, id5)
                        if (tvValue != null) {
                            // The arguments follow the same order as the blood pressure binding:
                            // root, icon, name, value.
                            return  HeartRateCommonItemBinding(view as FrameLayout, ivIcon,
                                tvName, tvValue)
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id5)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id3)))
                }

                throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
            }
            3->{
                // The generated inflate does the same lookups and null checks internally, so this
                // case needs no manual wiring.
                return HrvCommonItemBinding.inflate(inflater, parent, false)
            }
            else->{
                val view =
                    inflater.inflate(R.layout.item_feedbacktype, parent, false)
                val root = view as LinearLayout
                val id = R.id.tip
                val tip: TextView? = ViewBindings.findChildViewById(view, id)
                if (tip != null) {
                    val id2 = R.id.tv_typeName
                    val tvTypeName: TextView? = ViewBindings.findChildViewById(view, id2)
                    if (tvTypeName != null) {
                        // The root is passed twice. tip becomes firstText, which convert fills
                        // with the description, and tvTypeName becomes secondText, which holds the
                        // name.
                        return LinearTwoTextBinding(root, root, tip,
                            tvTypeName)
                    }
                    throw NullPointerException(
                        "Missing required view with ID: "
                            .plus(view.getResources().getResourceName(id2))
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(view.getResources().getResourceName(id))
                )
            }
        }


    }

}
