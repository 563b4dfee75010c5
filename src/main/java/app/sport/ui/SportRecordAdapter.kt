/*
 * Shows sport records as a list of two row kinds: a header with totals (calories, distance, count,
 * duration) and one row per session. The init block links each type id to a layout,
 * onCreateDefViewHolder attaches the matching view binding when a row is created, and convert
 * reads that binding back and fills it from the entity. Both row kinds read the unit setting (1
 * imperial, 0 metric) to choose the distance label. A tap on a session row goes to
 * DispatchClickListener with this adapter and the item.
 */
package app.sport.ui

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import com.velraro.watch.databinding.SportRecordRvHeadBinding
import com.velraro.watch.databinding.SportRecordRvItemBinding
import com.velraro.watch.model.SportRecordHeaderEntity
import com.velraro.watch.model.SportRecordItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter as BaseItemAdapter
import app.care.DecimalSeparatorUtil
import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTypeEntity
import com.chad.library.adapter.base.module.LoadMoreModule as LoadMoreCapable
import app.permission.DispatchClickListener
import app.stats.ComponentExt as BindingUtils
import app.util.AppPrefs
import app.util.WatchUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class SportRecordAdapter<T : ItemTypeEntity> (data: MutableList<T>?) :
    BaseItemAdapter<T, BaseViewHolder>(data), LoadMoreCapable {
    /**
     * Each type id must also appear in onCreateDefViewHolder, or creating that row throws.
     */
    init {
        addItemType(ITEM_TYPE_HEADER, R.layout.sport_record_rv_head)
        addItemType(ITEM_TYPE_ITEM, R.layout.sport_record_rv_item)

    }

    /**
     * The cast of the binding depends on onCreateDefViewHolder having attached the binding class
     * for the same view type.
     */
    override fun convert(holder: BaseViewHolder,  o: T) {
        val item = o as ItemTypeEntity
        when (item) {
            is SportRecordHeaderEntity -> {
                val binding =
                    BindingUtils.getBinding(holder) as SportRecordRvHeadBinding
                //卡路里
                binding.caloriesText.setText(item.data.calo.toString())


                //距离公里 与英里切换

                val kilo: Int = item.data.kilo
                // The separator is forced to '.', so the total reads "3.11" and not "3,11" under
                // locales that use a comma.
                val df = DecimalFormat("0.00")
                //设置小数点分隔符为'.'
                DecimalSeparatorUtil.setDecimalSeparator('.', df)

                val floatDistance: Double
                val ki: Int = kilo
                // With imperial units the value is scaled by 0.6213712 before dividing by 1000;
                // kilo 5000 gives 5.00 in metric and 3106.856 / 1000 = 3.11 in imperial.
                val formatDistance =
                    if (AppPrefs.getMetricEnglishUnit2() == 1) {
                        ki * 0.6213712
                    } else {
                        ki.toDouble()
                    }
                floatDistance = (formatDistance.toFloat() / 1000.0)

                binding.distanceText.setText(df.format(floatDistance))


                //总次数
                val count: Int = item.data.count
                binding.countText.setText(count.toString())

                //总时长
                val duration: Int = item.data.duration
                // Integer division drops the remainder, so a duration of 125 shows "2".
                binding.durationText.setText((duration / 60).toString())

                val sport_total_distance3 =
                    holder.itemView.context.getString(R.string.sport_total_distance3)
                // 0 为公制  1 为英制单位
                when (AppPrefs.getMetricEnglishUnit2()) {
                    0 -> {
                        binding.distanceUnitText.text =
                            "${sport_total_distance3}/${holder.itemView.context.getString(R.string.unit_distance)}"
                    }

                    1 -> {
                        binding.distanceUnitText.text =
                            "${sport_total_distance3}/${holder.itemView.context.getString(R.string.unit_distance_en)}"
                    }
                }
            }

            is SportRecordItemEntity -> {
                val binding = BindingUtils.getBinding(holder) as SportRecordRvItemBinding

                //日期字符串
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                // sport_time is multiplied by 1000 to give Date milliseconds, and the date is
                // formatted in the device's default time zone.
                var date = Date(
                    item.data.sport_time * 1000L
                )
                val sportDate = simpleDateFormat.format(date)
                binding.dateText.text = sportDate

                //运动类型
                binding.typeText.setText( WatchUtils.getSportName(context,item.data.type))

                //距离
                binding.distanceText.setText(WatchUtils.formatDistance(item.data.kilometers))

                //时长
                date = Date()
                // The duration is treated as an instant after the epoch and formatted in GMT, so
                // it reads as elapsed time: 3725 gives 01:02:05. HH is the hour of the day, so 24
                // hours or more wraps back to 00.
                date.time = item.data.duration * 1000L
                val simpleDateFormat1 = SimpleDateFormat("HH:mm:ss")
                simpleDateFormat1.timeZone = TimeZone.getTimeZone("GMT+00:00") // 设置时区

                binding.durationText.text  = simpleDateFormat1.format(date)

                //平均配速
                binding.paceText.text = WatchUtils.formatPace(item.data.pace)

                binding.caloriesText.setText(item.data.calorie.toString())

                // 0 为公制  1 为英制单位
                when (AppPrefs.getMetricEnglishUnit2()) {
                    0 -> {
                        binding.unitText.text =holder.itemView.context.getString(R.string.unit_distance)
                    }

                    1 -> {
                        binding.unitText.text =holder.itemView.context.getString(R.string.unit_distance_en)

                    }
                }

                // The listener is set on every bind, so a recycled row always carries the item it
                // currently shows.
                holder.itemView.setOnClickListener(DispatchClickListener(this@SportRecordAdapter, o));
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        val boundHolder: BaseViewHolder
        when (viewType) {
            // Each holder gets the binding class for its layout here, and convert later reads it
            // back.
            ITEM_TYPE_HEADER -> {
                boundHolder =
                    BindingUtils.withBinding (holder,  SportRecordRvHeadBinding::bind)

            }

            ITEM_TYPE_ITEM -> {
                boundHolder =
                    BindingUtils.withBinding (holder, SportRecordRvItemBinding::bind)

            }

            else -> throw IllegalStateException()
        }
        return boundHolder
    }



    companion object {
        /**
         * These ids link each layout in init to its binding in onCreateDefViewHolder.
         */
        const val ITEM_TYPE_HEADER = 1
        const val ITEM_TYPE_ITEM = 2


    }
}
