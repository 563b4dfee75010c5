/*
 * Shows one date scope (all, day, week or month) of sport records for the current sport type.
 * initView reads the arguments, sets the date label and timeRange, wires the prev and next
 * buttons, registers the observers and builds the adapter. timeRange, recordsLiveData and
 * loadingState all feed SportRecordObserver, each with its own index. A sport type posted on
 * LiveEventBus under "device_sport_type" replaces sportType and reloads through loadData. loadData
 * passes sportType and the current range to InitDataLoader inside the view model's launch.
 */
package sportrecord

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.bloodpressure.AltDateValueLiveDataUpdater
import app.bloodpressure.CalendarFromDateFields
import app.bloodpressure.CalendarToDate
import app.bloodpressure.DateTextBinder
import app.bloodpressure.DateValueLiveDataUpdater
import app.bloodpressure.PatternTextBinder
import app.bloodpressure.StartEndTimeLiveDataSetter
import app.bloodpressure.TimeTextBinder
import app.stats.ComponentExt as CommonExtensions
import app.util.LogUtils
import base.BaseVmFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.databinding.FragmentDeviceSportRecordDimBinding
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import java.util.Calendar
import com.chad.library.adapter.base.entity.MultiItemEntity as a_2

/**
 * 用于构造ViewPage2中的日/周/月/全部列表项目；
 */
class SportRecordFragment : BaseVmFragment<DeviceSportRecordViewModel>(R.layout.fragment_device_sport_record_dim) {

    val binding by viewBinding(FragmentDeviceSportRecordDimBinding::bind)
    /**
     * Starts at the current time and is the source of every date label and range set up in
     * initView.
     */
    @JvmField val calendar = Calendar.getInstance()

    lateinit var adapter: SportRecordAdapter<a_2>
    var sportType: Int = 0 // 运动类型：0代表全部
    @JvmField var dateType: String? = null // 时间类型：all、day、week或month
    /**
     * The same list object is handed to the adapter in initView.
     */
    @JvmField val items = arrayListOf<a_2>()
    /**
     * Start and end in seconds; a range of 0 and 0 means no time filter in
     * DeviceSportRecordViewModel.
     */
    @JvmField var timeRange = MutableLiveData<StartEndTimeBean>()

    companion object {
        // The keys written here must match the ones initView reads back.
        fun newInstance(sportType: Int, dateType: String?): SportRecordFragment {
            val args = Bundle()
            val fragment = SportRecordFragment()
            args.putInt("key_sport_type", sportType)
            args.putString("key_date_type", dateType)
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel: DeviceSportRecordViewModel
        get() = CommonExtensions.getViewModel(this, DeviceSportRecordViewModel::class.java)

    override fun afterInitView() {
        // 监听“切换运动类型”事件
        LiveEventBus.get("device_sport_type", Int::class.javaObjectType).observe(this) { deviceSportType ->
            LogUtils.log("observeEvent-->deviceSportType=$deviceSportType,viewModel=${viewModel}")
            // 设置运动类型
            sportType = deviceSportType
            // Reloads with the range already in timeRange, so only the type filter changes.
            loadData()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Bundle.getInt already returns 0 for a missing key, so the fallback matters only when
        // there are no arguments at all.
        sportType = arguments?.getInt("key_sport_type") ?: 0
        dateType = arguments?.getString("key_date_type")
        LogUtils.log("sportType=$sportType,dateType=$dateType,viewModel=${viewModel}")

        // Next starts disabled while prev stays enabled, and the "all" scope hides both buttons.
        binding.next.isEnabled = false
        if ("all" == dateType) {
            binding.dateTv.text = getString(R.string.until_now)
            binding.prev.visibility = View.GONE
            binding.next.visibility = View.GONE
            // A range of 0 and 0 makes the view model use its queries without a time window.
            StartEndTimeLiveDataSetter.setStartEndRange(0L, 0L, timeRange)
        } else if ("day" == dateType) {
            PatternTextBinder.setFormattedText("yyyy.MM.dd", CalendarToDate.calendarToDate(calendar, "calendar.time", "date"), "sdf.format(date)", binding.dateTv)
            // 当天0点起的开始时间和结束时间（秒）
            val dayCalendar = CalendarFromDateFields.calendarWithFields(CalendarToDate.calendarToDate(calendar, "calendar.time", "date"), Calendar.HOUR_OF_DAY, 0, Calendar.MINUTE, 0)
            // The milliseconds are not cleared, but the division by 1000 below drops them, so
            // startTime is the exact second of midnight.
            dayCalendar.set(Calendar.SECOND, 0)
            val startTime = dayCalendar.timeInMillis / 1000
            // 86399 is one second short of a day, so the inclusive end is 23:59:59 of the same
            // day.
            val endTime = 86399 + startTime
            LogUtils.log("getDayStartEndTime()-->startTime=$startTime,endTime=$endTime")
            StartEndTimeLiveDataSetter.setStartEndRange(startTime, endTime, timeRange)
        } else if ("week" == dateType) {
            TimeTextBinder.setTimeText(calendar, "calendar.time", binding.dateTv)
            AltDateValueLiveDataUpdater.updateAltDateValue(calendar, "calendar.time", timeRange)
        } else if ("month" == dateType) {
            DateTextBinder.setDateText(calendar, "calendar.time", binding.dateTv)
            DateValueLiveDataUpdater.updateDateValue(calendar, "calendar.time", timeRange)
        }

        binding.prev.setOnClickListener(DateNavClickListener(this, 0))
        binding.next.setOnClickListener(DateNavClickListener(this, 1))

        // The range set above is already in timeRange, and LiveData delivers it to this observer
        // once the view becomes active.
        timeRange.observe(viewLifecycleOwner, SportRecordObserver(this, 0))

        viewModel.run {
            // Each response rebuilds the list: a header and one row per record, or the no-data view.
            recordsLiveData.observe(viewLifecycleOwner, SportRecordObserver(this@SportRecordFragment, 1))
            loadingState.observe(viewLifecycleOwner, SportRecordObserver(this@SportRecordFragment, 2))
        }

        // 构造列表
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        this.adapter = SportRecordAdapter(items)
        binding.recyclerView.adapter = adapter // 设置适配器
        // Scrolling to the end loads the next page automatically, but not while the list is too
        // short to fill the screen.
        adapter.loadMoreModule.run {
            setOnLoadMoreListener(LoadMoreHandler(this@SportRecordFragment)) // 上拉加载更多
            isEnableLoadMore = true
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
        }
    }

    /**
     * Needs adapter to be initialized and timeRange to hold a value; initView sets a range only
     * for the four known dateType values, so any other value makes the !! below throw.
     */
    fun loadData() {
        adapter.setEmptyView(R.layout.view_loading)
        viewModel.run {
            // Inside run, this@run is the view model; the second lambda handles any error thrown
            // by the loader.
            launch({ InitDataLoader(this@run, sportType, timeRange.value!!.startTime, timeRange.value!!.endTime).invoke() }, { InitDataErrorHandler(this).invoke(it) })
        }
    }

}
