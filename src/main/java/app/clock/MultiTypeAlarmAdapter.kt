/*
 * Binds one of four row layouts, chosen once by the constructor's type: week items for 0, app
 * toggles for 1, HRV info items for 2, and time-based stat rows for any other value. createBinding
 * builds the ViewBinding for that type by hand, looking up each child view and throwing if one is
 * absent. convert then casts the holder's binding and the item to the matching classes. Because
 * both methods switch on the same type, the list must hold only items of that type's class, or the
 * casts throw ClassCastException.
 */
package app.clock

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import app.adapter2.ConfigCheckedListener
import app.binding.AppListItemBinding
import app.binding.HrvCommonItemBinding
import app.binding.OneTextRelativeBinding
import app.binding.SleepCommonItemBinding
import app.util.AgreementTextBuilder
import app.util.LogUtils
import base.BaseBindingAdapter
import androidx.viewbinding.ViewBindings as d_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import com.velraro.watch.base.VBViewHolder
import com.velraro.watch.model.AppInfo
import com.velraro.watch.model.ClockWeekBean
import hrv.InfoItem
import stats.StatItem
import androidx.viewbinding.ViewBinding as a_2

class MultiTypeAlarmAdapter(val type: Int) : BaseBindingAdapter<Any?, androidx.viewbinding.ViewBinding>() {
    /**
     * Every row in one adapter gets the same layout, because type is fixed per instance. A missing
     * child id throws NullPointerException naming that resource.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        return when (type) {
            0 -> {
                val view = inflater.inflate(R.layout.layout_week_alarm_item, parent, false)
                val label = d_2.findChildViewById(view, R.id.tv_label) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_label)}")
                // The root is cast to RelativeLayout, so a layout with a different root type
                // throws ClassCastException here.
                return OneTextRelativeBinding(view as RelativeLayout, label)
            }

            1 -> {
                val view = inflater.inflate(R.layout.item_applist, parent, false)
                val root = view as RelativeLayout
                val switch = d_2.findChildViewById(view, R.id.common_switch) as Switch?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.common_switch)}")
                val icon = d_2.findChildViewById(view, R.id.iv_app_icon) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_app_icon)}")
                val name = d_2.findChildViewById(view, R.id.tv_app_name) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_app_name)}")
                // The root view is passed twice, once for each of the binding's first two
                // parameters.
                return AppListItemBinding(root, root, switch, icon, name)
            }

            2 -> {
                // Type 2 uses the binding's own inflate instead of manual child lookups.
                return HrvCommonItemBinding.inflate(inflater, parent, false)
            }

            else -> {
                // Any type other than 0, 1 or 2 ends up here, for example 3 or -1.
                val view = inflater.inflate(R.layout.item_layout_sleep_common, parent, false)
                val icon = d_2.findChildViewById(view, R.id.iv_icon) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_icon)}")
                val name = d_2.findChildViewById(view, R.id.tv_name) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_name)}")
                val text = d_2.findChildViewById(view, R.id.tv_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_value)}")
                return SleepCommonItemBinding(view as FrameLayout, icon, name, text)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        when (type) {
            0 -> {
                // These casts assume createBinding made this binding and that the list holds
                // ClockWeekBean items; any other item class throws ClassCastException.
                val viewHolder = holder as VBViewHolder<*>
                val bindItem = item as ClockWeekBean
                val binding = viewHolder.binding as OneTextRelativeBinding
                binding.text.setText(bindItem.label)
                // Both branches set the background and the text color, so a recycled row never
                // keeps the look of the other state.
                if (bindItem.isChecked) {
                    binding.text.setBackgroundResource(R.drawable.day_btn)
                    binding.text.setTextColor(context.resources.getColor(R.color.color_ffffff))
                } else {
                    binding.text.setBackgroundResource(R.drawable.rect_ffffff)
                    binding.text.setTextColor(context.resources.getColor(R.color.color_303030))
                }
            }

            1 -> {
                val viewHolder = holder as VBViewHolder<*>
                val bindItem = item as AppInfo
                val binding = viewHolder.binding as AppListItemBinding
                LogUtils.log("convert-->item=$bindItem,name=${bindItem.appName},packageName=${bindItem.packageName},isChecked=${bindItem.isChecked}")
                // The app drawable is set as the view background, not as its image source.
                binding.icon.setBackgroundDrawable(bindItem.drawable)
                binding.name.text = bindItem.appName
                //先将OnCheckedChangeListener设置为null，避免组件复用时setChecked触发旧的监听
                binding.switch.setOnCheckedChangeListener(null)
                binding.switch.isChecked = bindItem.isChecked
                // The new listener is built with this row's AppInfo and attached only after
                // isChecked is set, so setting the state above does not trigger it.
                binding.switch.setOnCheckedChangeListener(ConfigCheckedListener(bindItem))
            }

            2 -> {
                val viewHolder = holder as VBViewHolder<*>
                val bindItem = item as InfoItem
                val binding = viewHolder.binding as HrvCommonItemBinding
                // The icon comes from a resource id; the value and name are shown as given.
                binding.iconView.setImageResource(bindItem.resId)
                binding.valueView.text = bindItem.value
                binding.nameView.text = bindItem.name
            }

            else -> {
                // The default branch expects StatItem rows, matching the sleep-style binding built
                // for the same type in createBinding.
                val viewHolder = holder as VBViewHolder<*>
                val bindItem = item as StatItem
                val binding = viewHolder.binding as SleepCommonItemBinding
                binding.icon.setImageResource(bindItem.iconRes)
                // Appends four pieces, each followed by color and size calls: the numbers at size
                // 1.1f and the unit strings at 0.7f.
                val textBuilder = AgreementTextBuilder()
                // Integer division splits totalMinutes; for example, 135 gives 2 here and 135 % 60
                // = 15 below.
                textBuilder.append("${bindItem.totalMinutes / 60}")
                textBuilder.setColor(context.resources.getColor(R.color.color_303030))
                textBuilder.setSize(1.1f)
                textBuilder.append(context.resources.getString(R.string.hour))
                textBuilder.setColor(context.resources.getColor(R.color.color_303030))
                textBuilder.setSize(0.7f)
                textBuilder.append("${bindItem.totalMinutes % 60}")
                textBuilder.setColor(context.resources.getColor(R.color.color_303030))
                textBuilder.setSize(1.1f)
                textBuilder.append(context.resources.getString(R.string.minute))
                textBuilder.setColor(context.resources.getColor(R.color.color_303030))
                textBuilder.setSize(0.7f)
                binding.value.text = textBuilder.build()
                binding.name.text = bindItem.name
            }
        }

    }
}
