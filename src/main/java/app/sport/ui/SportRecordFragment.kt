/*
 * Lists the user's sport records of one sport type for one period (a day, a week, a month or
 * everything so far), reading both from its arguments. initView fills the header and puts the
 * period's start and end into timeRange, then wires the observers, the list and its load-more.
 * afterInitView reloads whenever the bus brings a new sport type. Both loadData and
 * SportRecordLoadMoreAction read sportType and timeRange from here, so timeRange must hold a value
 * before either runs.
 */
package app.sport.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.databinding.FragmentSportRecordDimBinding
import com.velraro.watch.model.StartEndTimeBean
import app.bloodpressure.CalendarFromDateFields
import app.bloodpressure.CalendarToDate
import app.bloodpressure.DateValueLiveDataUpdater
import app.bloodpressure.DateTextBinder
import app.bloodpressure.PatternTextBinder
import app.bloodpressure.StartEndTimeLiveDataSetter
import app.bloodpressure.AltDateValueLiveDataUpdater
import app.bloodpressure.TimeTextBinder
import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTypeEntity
import androidx.lifecycle.Observer
import app.stats.ComponentExt as BindingUtils
import app.ui.SpaceItemDecoration
import app.util.LogUtils
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import base.BaseVmFragment
import java.util.Calendar

class SportRecordFragment : BaseVmFragment<SportRecordViewModel>(R.layout.fragment_sport_record_dim) {
    lateinit var adapter: SportRecordAdapter<ItemTypeEntity>
    var sportType = 0
    var dateType: String? = null
    val binding by viewBinding { fragment: Fragment ->
        FragmentSportRecordDimBinding.bind(fragment.requireView())
    }
    /**
     * Starts at the current moment, and the header text and the first timeRange are derived from
     * it.
     */
    val calendar = Calendar.getInstance()
    val items: MutableList<ItemTypeEntity> = ArrayList()
    /**
     * The period that requests cover: seconds for "day", and 0 and 0 for "all". Loads read it with
     * !!, so it must be set first.
     */
    var timeRange = MutableLiveData<StartEndTimeBean>()
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A missing argument bundle or key gives sport type 0 and a null dateType.
        sportType = arguments?.getInt(KEY_SPORT_TYPE) ?: 0
        dateType = arguments?.getString(KEY_DATE_TYPE)
        LogUtils.log("sportType=" + sportType + ",dateType=" + dateType + ",viewModel=" + getViewModel())
        binding.next.isEnabled = false
        // A dateType other than these four leaves both the header and timeRange unset.
        when (dateType) {
            "day" -> {
                //更新头部标题
                PatternTextBinder.setFormattedText(
                    "yyyy.MM.dd",
                    CalendarToDate.calendarToDate(calendar, "calendar.time", "date"),
                    "sdf.format(date)",
                    binding.dateTv
                )
                //  更新头部日期
                // 当天 00:00:00 至 23:59:59（秒）
                val dayCalendar = CalendarFromDateFields.calendarWithFields(
                    CalendarToDate.calendarToDate(calendar, "calendar.time", "date"),
                    Calendar.HOUR_OF_DAY, 0, Calendar.MINUTE, 0
                )
                dayCalendar.set(Calendar.SECOND, 0)
                // Integer division drops any milliseconds. 86399 is one day's seconds minus one,
                // which gives the day's last second: startTime 1000 gives endTime 87399.
                val startTime = dayCalendar.timeInMillis / 1000
                val endTime = 86399 + startTime
                LogUtils.log("getDayStartEndTime()-->startTime=" + startTime + ",endTime=" + endTime)
                StartEndTimeLiveDataSetter.setStartEndRange(startTime, endTime, timeRange)
            }

            "week" -> {
                TimeTextBinder.setTimeText(calendar, "calendar.time", binding.dateTv)
                //更新头部日期
                AltDateValueLiveDataUpdater.updateAltDateValue(calendar, "calendar.time", timeRange)
            }

            "month" -> {
                //更新头部标题
                DateTextBinder.setDateText(calendar, "calendar.time", binding.dateTv)
                //更新头部日期
                DateValueLiveDataUpdater.updateDateValue(calendar, "calendar.time", timeRange)
            }

            "all" -> {
                binding.dateTv.text = getString(R.string.until_now)
                // Everything so far has no neighbouring period, so both navigation buttons are
                // hidden.
                binding.prev.visibility = View.GONE
                binding.next.visibility = View.GONE
                StartEndTimeLiveDataSetter.setStartEndRange(0L, 0L, timeRange)
            }
        }
        binding.prev.setOnClickListener(DateNavClickListener(this, 0))
        binding.next.setOnClickListener(DateNavClickListener(this, 1))
        //监听startEndTime
        timeRange.observe(viewLifecycleOwner, SportRecordObserver(this, 0))
        // 监听数据返回
        getViewModel().records.observe(viewLifecycleOwner, SportRecordObserver(this, 1))
        // 监听list加载返回
        getViewModel().loadState.observe(viewLifecycleOwner, SportRecordObserver(this, 2))
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // A vertical list (orientation 1) with a 24 px gap under each row, painted in cl_bg.
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                requireContext(),
                1,
                24,
                resources.getColor(R.color.cl_bg)
            )
        )

        adapter = SportRecordAdapter(items)

        binding.recyclerView.setAdapter(adapter)
        // Later pages come through SportRecordLoadMoreAction, fired automatically near the list's
        // end, but not while the first page is shorter than the screen.
        adapter.loadMoreModule.setOnLoadMoreListener(SportRecordLoadMoreAction(this))
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    override fun afterInitView() {
        // Each "sport_type" event replaces sportType and reloads from the first page over the
        // current timeRange.
        val observer = Observer<Int> { value: Int ->
            sportType = value
            LogUtils.log("observeEvent-->sportType=$value,viewModel=${getViewModel()}")
            loadData()
        }
        for (tag in arrayOf("sport_type")) {
            // javaObjectType is java.lang.Integer, the boxed type the bus carries.
            LiveEventBus.get(tag, Int::class.javaObjectType).observe(this, observer)
        }

    }


    fun getViewModel(): SportRecordViewModel{
        // Scoped to the host activity, so all its pages share one view model, with the same
        // records and loadState.
        return BindingUtils.getActivityViewModel(this, SportRecordViewModel::class.java)
    }

    /**
     * Shows the loading view in the list, then requests page 1 for sportType over timeRange. This
     * throws if timeRange has no value yet.
     */
    fun loadData( ) {
        //显示loading
        adapter.setEmptyView(R.layout.view_loading)
        getViewModel().initData( sportType,
            timeRange.value!!.startTime,
            timeRange.value!!.endTime )
    }



    companion object {
        private const val KEY_SPORT_TYPE = "key_sport_type"
        private const val KEY_DATE_TYPE = "key_date_type"
        fun newInstance(sportType: Int, dateType: String?): SportRecordFragment {
            val args = Bundle()
            args.putInt(KEY_SPORT_TYPE, sportType)
            args.putString(KEY_DATE_TYPE, dateType)
            val fragment = SportRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
