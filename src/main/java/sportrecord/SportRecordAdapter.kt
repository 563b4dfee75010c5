/*
 * Binds a mixed sport record list: view type 1 is a header of totals and view type 2 is a card for
 * one record. onCreateDefViewHolder attaches a view binding to each holder once, and convert
 * fetches that binding again by casting it to the type that matches the item. Header values come
 * from DeviceSportRecordHeaderEntity.data and card values from DeviceSportRecordItemEntity.data,
 * and both must be non-null or convert throws. Paging comes from LoadMoreModule, which
 * SportRecordFragment configures.
 */
package sportrecord

import android.view.ViewGroup
import app.care.DecimalSeparatorUtil
import app.permission.DispatchClickListener
import app.stats.ComponentExt as CommonExtensions
import app.util.AppPrefs
import app.util.WatchUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import com.velraro.watch.databinding.SportRecordRvHeadBinding
import com.velraro.watch.databinding.SportRecordRvItemBinding
import com.velraro.watch.model.DeviceSportRecordHeaderEntity
import com.velraro.watch.model.DeviceSportRecordItemEntity
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.chad.library.adapter.base.entity.MultiItemEntity as a_2

/**
 * 运动记录列表适配器
 */
class SportRecordAdapter<T : a_2>(listPair: MutableList<T>?) : com.chad.library.adapter.base.BaseMultiItemQuickAdapter<T, BaseViewHolder>(listPair), com.chad.library.adapter.base.module.LoadMoreModule {

    init {
        // These type numbers must match the types the entities report and the cases in
        // onCreateDefViewHolder.
        addItemType(1, R.layout.sport_record_rv_head)
        addItemType(2, R.layout.sport_record_rv_item)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val itemData: a_2 = item
        when (itemData) {
            // 头部数据概览item
            is DeviceSportRecordHeaderEntity -> {
                val dataViewBinding = CommonExtensions.getBinding(holder) as SportRecordRvHeadBinding
                // 卡路里总值
                dataViewBinding.caloriesText.text = itemData.data!!.calo.toString()
                val distanceText = itemData.data!!.kilo
                var decimalFormat = DecimalFormat("0.00")
                // Forces '.' as the separator so the text does not depend on the locale's decimal
                // mark.
                DecimalSeparatorUtil.setDecimalSeparator('.', decimalFormat) //设置小数点符号
                // 设置单位：1=英里
                val distanceNum: Number = if (AppPrefs.metricEnglishUnit == 1) distanceText * 0.6213712 else distanceText
                dataViewBinding.distanceText.text = decimalFormat.format(distanceNum.toFloat() / 1000.0)
                dataViewBinding.countText.text = itemData.data!!.count.toString()
                // Integer division by 60, so 3599 shows 59 and leftover seconds are dropped.
                dataViewBinding.durationText.text = (itemData.data!!.duration / 60).toString()
            }
            // 运动卡片：每条运动信息item
            is DeviceSportRecordItemEntity -> {
                val dataViewBinding = CommonExtensions.getBinding(holder) as SportRecordRvItemBinding
                // 运动日期
                val spf = SimpleDateFormat("yyyy-MM-dd")
                // sport_time is multiplied by 1000 before it becomes a Date, so it is taken as
                // seconds.
                val newTime: String = (itemData.data!!.sport_time.toLong() * 1000).let { it1 -> spf.format(Date(it1)) }
                // The view names do not match their contents: the date goes into durationText, the
                // type name into timeText and the distance into caloriesText.
                dataViewBinding.durationText.text = newTime
                // 运动类型：比如跑步、散步之类的
                dataViewBinding.timeText.text = WatchUtils.getSportTypeName(context, itemData.data!!.type)
                // 距离
                dataViewBinding.caloriesText.text = WatchUtils.formatDistance(itemData.data!!.kilometers)
                val time = itemData.data!!.duration / 60
                // Hours and minutes of the duration: 5400 gives 90 minutes, shown as "01:30".
                dataViewBinding.distributionText.text = String.format(Locale.ENGLISH, "%02d:%02d", time / 60, time % 60)
                // Pace is duration per (distance / 1000). For example, 1800 and 5000 give 360,
                // shown as 6'0". A zero distance shows a pace of 0'0".
                val speed = if (itemData.data!!.kilometers.toFloat() == 0f) 0 else (itemData.data!!.duration.toFloat() / (itemData.data!!.kilometers.toFloat() / 1000)).toInt()
                dataViewBinding.distanceText.text = "${speed / 60}'${speed % 60}\""
                // The calorie value is divided by 1000, scaled by 100 through
                // CommonExtensions.round and divided by 100 again, so the result keeps two
                // decimals.
                dataViewBinding.arrowImage.text = (CommonExtensions.round((itemData.data!!.calorie / 1000f) * 100f) / 100f).toString()
                // 点击某条运动记录
                holder.itemView.setOnClickListener(DispatchClickListener(this, itemData))
            }
        }
    }

    /**
     * Each holder gets its binding here once; any view type other than 1 or 2 that reaches this
     * method throws.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return when (viewType) {
            1 -> CommonExtensions.withBinding(holder, SportRecordRvHeadBinding::bind)
            2 -> CommonExtensions.withBinding(holder, SportRecordRvItemBinding::bind)
            else -> throw IllegalStateException()
        }
    }

}
