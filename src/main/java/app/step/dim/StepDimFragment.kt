/*
 * Shows step statistics for one day, week or month, chosen by the "key_date_type" argument.
 * initView computes the first range for that period in epoch seconds, pushes it into timeRange,
 * sets up the summary grid and the bar chart, and hands timeRange and the view model's stepData to
 * StepDataObserver instances. Public fields hold the state shared with helper classes;
 * ChartValueSelectedListener, for one, reads dateType, timeRange and binding. updateChart draws
 * whatever entries holds at call time. The fragment stays registered with the event bus from
 * initView until onDestroy.
 */
package app.step.dim

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentStepDimBinding
import app.bloodpressure.AltDateValueLiveDataUpdater
import app.bloodpressure.CalendarMaxFieldMillis
import app.bloodpressure.CalendarSetBothMillis
import app.bloodpressure.CheckedCalendarFromDateFields
import app.bloodpressure.DateFormatTextBinder
import app.bloodpressure.StartEndTimeLiveDataSetter
import app.bloodpressure.TimeTextBinder
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import app.event.EventBusUtil
import app.main.BuilderLogUtils
import app.observe.JsonUtils
import app.stats.ComponentExt
import app.util.AppPrefs
import app.util.LogUtils
import base.BaseVmFragment
import chart.AxisLabelFormatter
import chart.NumberLabelFormatter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.velraro.app.hwear.R
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.network.bean.User
import steps.ActualStepInfo
import java.util.Calendar

class StepDimFragment : BaseVmFragment<StepViewModel>(R.layout.fragment_step_dim) {

    /**
     * Holds "day", "week" or "month" as branched on below; it stays null without arguments, and
     * then the dateType!! for the axis formatter throws.
     */
    @JvmField var dateType: String? = null

    @JvmField var startSteps = 0

    @JvmField var endSteps = 0

    @JvmField var selectedIndex = 0

    @JvmField var averageValue = 0F

    /**
     * Daily goal read from the stored user JSON; stays 0 when no user is saved.
     */
    @JvmField var targetSteps = 0

    lateinit var adapter: StepItemAdapter<MultiItemEntity>

    /**
     * Bound from requireView(), which throws if the binding is reached while the fragment has no
     * view.
     */
    val binding by viewBinding { fragment -> FragmentStepDimBinding.bind(fragment.requireView()) }

    /**
     * Starts at the moment of creation; the first day, week or month range is derived from it.
     */
    @JvmField val calendar: Calendar = Calendar.getInstance()

    /**
     * Start and end of the shown period in epoch seconds, observed in initView and read by the
     * chart listener.
     */
    @JvmField var timeRange = MutableLiveData<StartEndTimeBean>()

    /**
     * Bar values for the chart; updateChart passes this same list to the data set.
     */
    @JvmField val entries: MutableList<BarEntry> = ArrayList()

    @JvmField val items: MutableList<ActualStepInfo> = ArrayList()

    @JvmField val stepItems: MutableList<MultiItemEntity> = ArrayList()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Paired with the unregister call in onDestroy.
        EventBusUtil.register(this)
        dateType = arguments?.getString("key_date_type")
        BuilderLogUtils.appendLog(StringBuilder("StepDimFragment-->dateType="), dateType)
        val json = AppPrefs.userInfo
        var user: User? = null
        // Missing or empty user JSON leaves user null and targetSteps at 0.
        if (!json.isNullOrEmpty()) {
            user = JsonUtils.fromJson(json, User::class.java)
        }
        user?.let {
            targetSteps = it.target_steps
        }
        adapter = StepItemAdapter(stepItems)
        // The three summary items share a row; the bottom list (view type 2) takes the full width.
        adapter.setGridSpanSizeLookup { _, viewType, _ -> if (viewType == 2) 3 else 1 }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        // The first range contains the current moment, and the next button starts out disabled.
        binding.next.isEnabled = false
        // Calendar fields used below: 5 = DAY_OF_MONTH, 11 = HOUR_OF_DAY, 12 = MINUTE, 13 = SECOND
        when (dateType) {
            "day" -> {
                val time = calendar.time
                DateFormatTextBinder.formatIntoView(
                    time,
                    "calendar.time",
                    "yyyy.MM.dd",
                    time,
                    "sdf.format(date)",
                    binding.dateTv
                )
                val rangeTime = calendar.time
                // Hour and minute are passed as 0 and the seconds field is zeroed next, so
                // startTime is the start of the current day in seconds.
                val dayCalendar = CheckedCalendarFromDateFields.checkedCalendarWithFields(
                    rangeTime,
                    "calendar.time",
                    rangeTime,
                    11,
                    0,
                    12,
                    0
                )
                dayCalendar.set(13, 0)
                val startTime = dayCalendar.timeInMillis / 1000
                // last second of the day
                val endTime = 86399 + startTime
                LogUtils.log("getDayStartEndTime()-->startTime=$startTime,endTime=$endTime")
                // The range is inclusive: 86399 is 24 × 3600 − 1, so a day starting at second S
                // ends at S + 86399.
                StartEndTimeLiveDataSetter.setStartEndRange(startTime, endTime, timeRange)
            }
            "week" -> {
                // In week mode both the date text and the range come from helpers that take the
                // same calendar.
                TimeTextBinder.setTimeText(
                    calendar,
                    "calendar.time",
                    binding.dateTv
                )
                AltDateValueLiveDataUpdater.updateAltDateValue(calendar, "calendar.time", timeRange)
            }
            "month" -> {
                val time = calendar.time
                DateFormatTextBinder.formatIntoView(
                    time,
                    "calendar.time",
                    "yyyy.MM",
                    time,
                    "sdf.format(date)",
                    binding.dateTv
                )
                val rangeTime = calendar.time
                val monthCalendar = CheckedCalendarFromDateFields.checkedCalendarWithFields(
                    rangeTime,
                    "calendar.time",
                    rangeTime,
                    11,
                    0,
                    12,
                    0
                )
                // SECOND is paired with 0 and DAY_OF_MONTH with 1, giving the first second of the
                // month as the start.
                val startMillis = CalendarSetBothMillis.setBothFieldsAndGetMillis(monthCalendar, 13, 0, 5, 1)
                val divisor = 1000L
                val startTime = startMillis / divisor
                // last second of the last day of the month
                val endTime = CalendarMaxFieldMillis.maxFieldMillis(monthCalendar, 5, 5, divisor) + 86399
                LogUtils.log("getMonthStartEndTime()-->startTime=$startTime,endTime=$endTime")
                // For a 30-day month, endTime lies 30 × 86400 − 1 seconds after startTime.
                StartEndTimeLiveDataSetter.setStartEndRange(startTime, endTime, timeRange)
            }
        }
        // Both buttons use the same listener class and are told apart by its second argument.
        binding.prev.setOnClickListener(StepDateNavListener(this, 0))
        binding.next.setOnClickListener(StepDateNavListener(this, 1))

        val barChart = binding.barChart
        barChart.setDrawBarShadow(false)
        barChart.setDrawValueAboveBar(false)
        barChart.description.isEnabled = false
        barChart.setMaxVisibleValueCount(40)
        barChart.setPinchZoom(false)
        barChart.setDrawGridBackground(false)
        val bottomAxisValueFormatter = AxisLabelFormatter(
            barChart.context,
            dateType!!,
            1
        )
        barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        barChart.xAxis.setDrawGridLines(false)
        // Granularity 1 keeps x labels on whole bar positions, matching the integer x that
        // ChartValueSelectedListener reads.
        barChart.xAxis.granularity = 1f
        barChart.xAxis.setLabelCount(7)
        barChart.xAxis.valueFormatter = bottomAxisValueFormatter

        val leftAxisFormatter = NumberLabelFormatter()
        val leftAxis = barChart.axisLeft
        leftAxis.setLabelCount(6, false)
        barChart.axisLeft.valueFormatter = leftAxisFormatter
        barChart.axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // The left axis is pinned at zero so bar heights start from a zero baseline.
        barChart.axisLeft.axisMinimum = 0f
        barChart.setScaleEnabled(false)
        barChart.axisLeft.setDrawAxisLine(false)
        barChart.axisRight.isEnabled = false
        barChart.legend.isEnabled = false
        barChart.setOnChartValueSelectedListener(ChartValueSelectedListener(this, barChart))
        // Both observers are tied to viewLifecycleOwner, so they stop with the view; the timeRange
        // observer receives the range set above once the view's lifecycle is started.
        timeRange.observe(viewLifecycleOwner, StepDataObserver(this, 0))
        val viewModel = ComponentExt.getViewModel(this, StepViewModel::class.java)
        viewModel.stepData.observe(viewLifecycleOwner, StepDataObserver(this, 1))
        // Draws the chart with the current entries, which can still be empty on first display.
        updateChart()
    }

    /**
     * Does nothing until timeRange has a value; otherwise asks the view model for locally stored
     * steps between its start and end.
     */
    fun reloadStepData() {
        timeRange.value?.let { ComponentExt.getViewModel(this, StepViewModel::class.java).getLocalStepData(it.startTime, it.endTime) }
    }

    fun updateChart() {
        // The first call builds the data set. Later calls reuse it, swap in entries and notify the
        // data set, then the chart data, then the chart, so the cached minimum and maximum values
        // are recomputed before the redraw.
        if (binding.barChart.data != null && binding.barChart.data!!.dataSetCount > 0) {
            val barDataSet = binding.barChart.data!!.getDataSetByIndex(0) as BarDataSet
            barDataSet.values = entries
            barDataSet.notifyDataSetChanged()
            binding.barChart.data!!.notifyDataChanged()
            binding.barChart.notifyDataSetChanged()
        } else {
            val barDataSet = BarDataSet(entries, "")
            barDataSet.isHighlightEnabled = false
            barDataSet.color = resources.getColor(R.color.color_step_chart)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(barDataSet)
            val barData = BarData(dataSets)
            barData.setDrawValues(false)
            barData.setValueTextSize(9f)
            barData.j = 0.35f
            binding.barChart.setData(barData)
        }
        binding.barChart.k(0F, 0F, 0)
        binding.barChart.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    fun syncStepDataSuccess() {
        LogUtils.log("receive-->syncStepDataSuccess")
        // After a sync, re-reads the current range from local storage.
        reloadStepData()
    }

    companion object {
        /**
         * The date type goes into the arguments so it is restored with the fragment and read back
         * in initView.
         */
        fun newInstance(dateType: String?): StepDimFragment {
            val args = Bundle()
            args.putString("key_date_type", dateType)
            val fragment = StepDimFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
