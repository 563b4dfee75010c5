/*
 * Adapter that renders one of three row kinds, picked once per instance by viewType. Kind 0 is
 * followed-person rows, kind 1 is QR cards and any other value is monthly step markers.
 * createBinding inflates the layout for that kind, and convert casts both the holder and the item
 * to match it.
 */
package app.care

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemCareBinding
import app.binding.ItemStepMonthBinding
import app.binding.RelativeImageBinding
import app.util.LogUtils
import base.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import com.velraro.watch.base.VBViewHolder
import com.velraro.watch.model.QRCardEntity
import com.velraro.watch.network.bean.CareData
import steps.ActualStepInfo

/**
 * Items are typed Any, so every item given to one adapter must be the class its viewType expects,
 * or convert throws a ClassCastException.
 */
class CareItemAdapter(val viewType: Int) :
    BaseBindingAdapter<Any, ViewBinding>(null) {

    //region convert===========================
    override fun convert(holder: BaseViewHolder, item: Any) {
        // This branch must use the same viewType mapping as createBinding, because each holder
        // cast assumes the binding inflated there.
        when (viewType) {
            0 -> {
                //0 关注的人列表
                holder as VBViewHolder<ItemCareBinding>
                val data = item as CareData
                val binding = holder.binding
                // The string concatenation turns a null nickname or call_name into the text "null"
                // rather than throwing.
                binding.ivUserName.text = "" + data.nickname
                binding.ivUserInfo.text = "" + context.resources.getString(R.string.recent_active)
                binding.relation.text = "" + data.call_name
                // A null or empty pic skips loading and puts back the default avatar.
                if (data.pic != null && !"".equals(data.pic)) {
                    Glide.with(context).load(data.pic).into(binding.ivUserImage);
                } else {
                    Glide.with(context).clear(binding.ivUserImage)
                    binding.ivUserImage.setImageResource(R.drawable.icon_chart_boxy)
                }
            }
            1 -> {
                //1 二维码
                holder as VBViewHolder<RelativeImageBinding>
                val item = item as QRCardEntity
                val binding = holder.binding

                // Logs every bound QR card, once per bind.
                LogUtils.log("convert-->item=$item")
                binding.imageView.setImageResource(item.imgRes)
                binding.titleText.setText(item.txt)

            }
            else -> {
                //2 实际步数
                holder as VBViewHolder<ItemStepMonthBinding>
                val item = item as ActualStepInfo
                val binding = holder.binding
                // Equal counts pass, so 8000 steps against a target of 8000 shows the pass marker,
                // while 7999 shows the other one.
                if (item.step >= item.targetStep) {
                    binding.imageView.setBackgroundResource(R.drawable.actual_step_month_pass)
                } else {
                    binding.imageView.setBackgroundResource(R.drawable.actual_step_month_no_pass)
                }
            }
        }
    }

    /**
     * Every viewType other than 0 and 1 falls through to the step-month layout, which matches the
     * fallback in convert.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        when (viewType) {
            0 -> {
                return ItemCareBinding.inflate(inflater, parent, false)
            }
            1 -> {
                return RelativeImageBinding.inflate(inflater, parent, false)
            }
            else -> {
                return ItemStepMonthBinding.inflate(inflater, parent, false)
            }
        }
    }
}
