/*
 * Shows sleep records for a day, week or month, chosen by the date-type argument. initView sets
 * the date label and writes an epoch-second range into timeRange. The timeRange observer then
 * calls loadSleepData, which asks SleepViewModel for local records in that range. SleepObserver
 * turns the resulting sleepData into stage totals, bar entries and chart content. A day uses the
 * line chart, whose stage heights SleepChartSelectionListener maps back to stage names. Weeks and
 * months use the stacked bar chart that updateBarChart fills from entries, and the charts and
 * listeners all read this fragment's public fields.
 */
package app.sleep

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.utils.viewbindingdelegate.viewBinding

import app.binding.SleepDimBinding
import app.clock.MultiTypeAlarmAdapter
import app.util.LogUtils
import chart.AxisLabelFormatter
import chart.HourLabelFormatter
import base.BaseVmFragment

import java.text.SimpleDateFormat
import java.time.LocalTime
import java.util.ArrayList
import java.util.Calendar

class SleepDimFragment : BaseVmFragment<SleepViewModel>(R.layout.fragment_sleep_dim) {
    /**
     * Read from the arguments in initView. "day", "week" and "month" are the values the code acts
     * on. Any other non-null value loads no range and leaves both charts at their layout
     * visibility.
     */
    @JvmField var dateType: String? = null

    val binding by viewBinding(SleepDimBinding::bind)

    lateinit var adapter: MultiTypeAlarmAdapter

    @JvmField var repository = App.getInstance().bleConnectHelper
    // 设置每个睡眠阶段的能量级别，你可以根据实际数据进行调整
    @JvmField val deepSleepLevel = 39f
    /**
     * The selection listener maps a tapped y back to a stage by exact float equality with these
     * four levels, so plotted heights must use these same constants.
     */
    @JvmField val lightSleepLevel = 28f
    @JvmField val remSleepLevel = 17f
    @JvmField val awakeSleepLevel = 6f

     /**
      * Top of the line chart's left axis, kept above the highest stage level (39) so every stage
      * fits inside the chart.
      */
     private val maxSleepLevel = 50f

    // Minutes per stage and in total, summed by SleepObserver for the shown range.
    @JvmField var deepSleepTime: Int = 0
    @JvmField var lightSleepTime: Int = 0
    @JvmField var remSleepTime: Int = 0
    @JvmField var wakeupTime: Int = 0
    @JvmField var totalSleepTime: Int = 0

    /** Width of each stage segment SleepObserver draws on the line chart. */
    @JvmField val lineWidth = 10f

    /**
     * Reference date for every range computation; it starts at the current moment.
     */
    @JvmField val calendar: Calendar = Calendar.getInstance()
    /**
     * Holds start and end in epoch seconds. Assigning a value triggers loadSleepData through the
     * observer registered in initView.
     */
    @JvmField var timeRange = MutableLiveData<StartEndTimeBean>()


    companion object {
        // The date type travels in the fragment arguments so it survives re-creation. It must be
        // non-null, because initView dereferences it with !! when building both axis formatters.
        fun newInstance(dateType: String?): SleepDimFragment {
            val args = Bundle()
            args.putString("key_date_type", dateType)
            val fragment = SleepDimFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dateType = arguments?.getString("key_date_type")
        LogUtils.log("HeartRateDimFragment-->dateType=$dateType")

        adapter = MultiTypeAlarmAdapter(3)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        // The fragment opens on the current date with the next button disabled.
        binding.next.isEnabled = false

        when (dateType) {
            "day" -> {
                var sdf: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
                binding.dateTv.text = sdf.format(calendar.time)
                // The range spans the calendar date's midnight to 23:59:59.
                getDayStartEndTime(calendar)
            }

            "week" -> {
                // Label runs from the Sunday to the Saturday of the loaded week, taken from the
                // range in epoch seconds.
                getWeekStartEndTime(calendar)
                // getWeekStartEndTime assigns timeRange.value synchronously, so the !! reads just
                // after it see the new range. Swapping the two statements would read a null or
                // stale value.
                binding.dateTv.text =
                    SimpleDateFormat("yyyy.MM.dd").format(timeRange.value!!.startTime * 1000L) + " - " + SimpleDateFormat("yyyy.MM.dd").format(
                        timeRange.value!!.endTime * 1000L
                    )

            }

            "month" -> {
                var sdf: SimpleDateFormat = SimpleDateFormat("yyyy.MM")
                binding.dateTv.text = sdf.format(calendar.time)
                getMonthStartEndTime(calendar)
            }

        }

        // All four buttons share one listener class, and the integer tells the instances apart.
        binding.btnStartSleep.setOnClickListener (SleepDateClickListener(this,0))

        binding.btnStopSleep.setOnClickListener (SleepDateClickListener(this,1))

        binding.prev.setOnClickListener (SleepDateClickListener(this,2))
        binding.next.setOnClickListener (SleepDateClickListener(this,3))

        // The day view uses only the line chart, and the week and month views use only the bar
        // chart.
        when (dateType) {
            "day" -> {
                binding.lineChart.visibility = View.VISIBLE
                binding.barChart.visibility = View.GONE
            }

            "week", "month" -> {
                binding.lineChart.visibility = View.GONE
                binding.barChart.visibility = View.VISIBLE
            }
        }

        /**
         * 1、图表设置
         */

        val chart = binding.lineChart
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)

        // 值2的含义参考 AxisLabelFormatter 里的代码
        val xFormatter = AxisLabelFormatter(chart.context, dateType!!, 2)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.valueFormatter = xFormatter
        // The fixed 0 to maxSleepLevel range keeps each stage level at the same height whatever
        // data is loaded. Labels and axis line are hidden because heights stand for stages, not
        // amounts.
        chart.axisLeft.spaceBottom = 0f
        chart.axisLeft.setDrawAxisLine(false)//是否显示坐标轴线。
        chart.axisLeft.setDrawLabels(false)
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.axisMaximum = maxSleepLevel
        chart.axisLeft.granularity = maxSleepLevel
        chart.setScaleEnabled(false)
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = true
        // The line chart's legend is built by hand from four 8-unit squares: deep, light, REM and
        // awake. They use the same color resources that updateBarChart gives the bar stacks.
        val legendEntries = mutableListOf<LegendEntry>()
        val deep_sleep_text = getString(R.string.deep_sleep)
        val deep_sleep_color = binding.lineChart.resources.getColor(R.color.color_deep_sleep)
        val deepSleepEntry = LegendEntry(deep_sleep_text, Legend.LegendForm.SQUARE, 8f, 0f, null, deep_sleep_color)
        legendEntries.add(deepSleepEntry)
        val light_sleep_text = getString(R.string.light_sleep)
        val light_sleep_color = binding.lineChart.resources.getColor(R.color.color_light_sleep)
        val lightSleepEntry = LegendEntry(light_sleep_text, Legend.LegendForm.SQUARE, 8f, 0f, null, light_sleep_color)
        legendEntries.add(lightSleepEntry)
        val rem_sleep_text = getString(R.string.rapid_eye_movement_sleep)
        val rem_sleep_color = binding.lineChart.resources.getColor(R.color.color_rapid_eye_movement_sleep)
        val remSleepEntry = LegendEntry(rem_sleep_text, Legend.LegendForm.SQUARE, 8f, 0f, null, rem_sleep_color)
        legendEntries.add(remSleepEntry)
        val awake_sleep_text = getString(R.string.wakeup_sleep)
        val awake_sleep_color = binding.lineChart.resources.getColor(R.color.color_wakeup_sleep)
        val awakeSleepEntry = LegendEntry(awake_sleep_text, Legend.LegendForm.SQUARE, 8f, 0f, null, awake_sleep_color)
        legendEntries.add(awakeSleepEntry)
        val legend = chart.legend
        legend.setCustom(legendEntries)
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL

        // Taps on the line chart update tvTime and tvValue through this fragment's binding.
        chart.setOnChartValueSelectedListener(SleepChartSelectionListener(this, chart))

        // 2、柱状图
        val chart2 = binding.barChart
        chart2.setDrawBarShadow(false)
        chart2.setDrawValueAboveBar(false)
        chart2.description.isEnabled = false
        chart2.setMaxVisibleValueCount(40)
        chart2.setPinchZoom(false)
        chart2.setDrawGridBackground(false)

        // 值的含义参照 AxisLabelFormatter 内的定义
        val xFormatter2 = AxisLabelFormatter(chart2.context, dateType!!, 1)
        chart2.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart2.xAxis.setDrawGridLines(false)
        // Granularity 1 keeps x labels on whole-number positions, with up to 7 labels.
        chart2.xAxis.granularity = 1f
        chart2.xAxis.labelCount = 7
        chart2.xAxis.valueFormatter = xFormatter2

        val leftAxisFormatter = HourLabelFormatter()
        val leftAxis = chart2.axisLeft
        // Eight y labels are formatted by HourLabelFormatter, with spacing not forced. The zero
        // minimum anchors bars at the baseline.
        leftAxis.setLabelCount(8, false)
        chart2.axisLeft.valueFormatter = leftAxisFormatter
        chart2.axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        chart2.axisLeft.axisMinimum = 0f
        chart2.axisLeft.setDrawAxisLine(false)

        chart2.setScaleEnabled(false)
        chart2.axisRight.isEnabled = false

        chart2.legend.isEnabled = true
        chart2.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        chart2.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        chart2.legend.orientation = Legend.LegendOrientation.HORIZONTAL

        chart2.setOnChartValueSelectedListener(SleepChartSelectionListener2(this, chart2))

        // timeRange already holds a value from the when block above. LiveData delivers that
        // current value once the view lifecycle is started, so the first load still happens after
        // this observer is attached.
        timeRange.observe(viewLifecycleOwner) {
            if (null != it) {
                loadSleepData()
            }
        }

        // loadSleepData makes the same getViewModel call with this fragment, and the records it
        // requests are read from sleepData here.
        val viewModel = app.stats.ViewModelProviders.getViewModel(this, SleepViewModel::class.java)
        // SleepObserver refills the entries, totals and charts from each loaded list.
        viewModel.sleepData.observe(viewLifecycleOwner, SleepObserver(this, 1))
    }

    /**
     * Copies the time into a new Calendar so the shared calendar keeps its date. Milliseconds are
     * not cleared, but they vanish in the division by 1000. The end is 86,399 seconds after
     * midnight.
     */
    private fun getDayStartEndTime(calendar: Calendar) {
        val startCalendar = Calendar.getInstance()
        startCalendar.time = calendar.time
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        val startTime: Long = startCalendar.timeInMillis / 1000L

        val endTime = startTime + (24 * 60 * 60) - 1

        LogUtils.log("getDayStartEndTime()-->startTime=$startTime,endTime=$endTime")

        timeRange.value = StartEndTimeBean(startTime, endTime)
    }

    /**
     * Sunday-to-Saturday week holding the given date, in epoch seconds.
     */
    private fun getWeekStartEndTime(calendar: Calendar) {
        // Works on a clone so the shared calendar keeps its date. The first day is forced to
        // Sunday before DAY_OF_WEEK is moved, so the chosen Sunday is the one that begins the
        // date's week whatever the locale's default. For example, a Wednesday maps back to the
        // preceding Sunday at 00:00:00.
        val startOfWeekCalendar = calendar.clone() as Calendar
        // 设置为星期日
        startOfWeekCalendar.firstDayOfWeek = Calendar.SUNDAY
        // 获取本周的开始日期
        startOfWeekCalendar.set(Calendar.DAY_OF_WEEK, startOfWeekCalendar.firstDayOfWeek)
        startOfWeekCalendar[Calendar.HOUR_OF_DAY] = 0
        startOfWeekCalendar[Calendar.MINUTE] = 0
        startOfWeekCalendar[Calendar.SECOND] = 0

        val startTime: Long = startOfWeekCalendar.timeInMillis / 1000L

        val endOfWeekCalendar = startOfWeekCalendar.clone() as Calendar
        // 设置为星期六
        endOfWeekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        // Saturday is reached from the Sunday clone, so it falls in the same week. Adding 86,399
        // seconds to its start gives Saturday 23:59:59.
        val endTime = endOfWeekCalendar.timeInMillis / 1000L + (24 * 60 * 60) - 1

        LogUtils.log("getWeekStartEndTime()-->startTime=$startTime,endTime=$endTime")

        timeRange.value = StartEndTimeBean(startTime, endTime)
    }

    private fun getMonthStartEndTime(calendar: Calendar) {
        // Copies into a new Calendar so the shared calendar is untouched.
        val monthCalendar = Calendar.getInstance()
        monthCalendar.time = calendar.time
        monthCalendar[Calendar.HOUR_OF_DAY] = 0
        monthCalendar[Calendar.MINUTE] = 0
        monthCalendar[Calendar.SECOND] = 0
        // Day 1 is set before getActualMaximum below, so the maximum is measured on this month.
        monthCalendar[Calendar.DAY_OF_MONTH] = 1

        val startTime: Long = monthCalendar.timeInMillis / 1000L

        // 月末最后一天的开始时间
        monthCalendar[Calendar.DAY_OF_MONTH] = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // End is 23:59:59 on the month's last day, for example the 29th for a leap-year February.
        val endTime = monthCalendar.timeInMillis / 1000L + (24 * 60 * 60) - 1

        LogUtils.log("getMonthStartEndTime()-->startTime=$startTime,endTime=$endTime")

        timeRange.value = StartEndTimeBean(startTime, endTime)
    }

    /**
     * Compares the current local clock time with two times in LocalTime.parse's ISO form, such as
     * "22:00", with both ends inclusive. A start after the end means the range crosses midnight.
     * For example, start 22:00 and end 06:00 match 23:30 by the first test and 05:00 by the
     * second. Unparseable text makes LocalTime.parse throw.
     */
    @SuppressLint("NewApi")
    fun isTimeInRange(startTime: String, endTime: String): Boolean {
        val currentTime = LocalTime.now()
        val start = LocalTime.parse(startTime)
        val end = LocalTime.parse(endTime)

        return if (start <= end) {
            // 如果开始时间在结束时间之前，判断是否在此范围内
            currentTime in start..end
        } else {
            // 如果开始时间在结束时间之后，判断是否在两者之间
            currentTime in start..LocalTime.MAX || currentTime in LocalTime.MIN..end
        }
    }

    fun loadSleepData() {
        // Does nothing until timeRange has a value. Otherwise it requests the records between the
        // start and end seconds, and the answer arrives through sleepData rather than a return
        // value.
        val prev = timeRange.value
        if (null != prev) {
            // 读取当前睡眠列表
            val viewModel = app.stats.ViewModelProviders.getViewModel(this, SleepViewModel::class.java)
            val startTime = prev.startTime
            val endTime = prev.endTime
            viewModel.getLocalSleepData(startTime, endTime)
        }
    }

    /**
     * Bar entries for the week and month chart. updateBarChart hands this same list to the data
     * set, so changing it and calling updateBarChart redraws the bars.
     */
    @JvmField val entries: MutableList<BarEntry> = ArrayList<BarEntry>()

    /**
     * Reuses the chart's first data set when one exists, swapping in entries and notifying both
     * the data and the chart so bounds are recomputed. Otherwise it builds a new stacked set. Both
     * paths end in invalidate, which redraws.
     */
    fun updateBarChart() {
        // 更新chart2数据
        var set: BarDataSet?
        if (binding.barChart.data != null && binding.barChart.data.dataSetCount > 0) {
            set = binding.barChart.data.getDataSetByIndex(0) as BarDataSet
            set.values = entries
            binding.barChart.data.notifyDataChanged()
            binding.barChart.notifyDataSetChanged()
        } else {
            set = BarDataSet(entries, "")
            set.setDrawIcons(false)
            // Colors and stack labels go by position within each stacked entry: deep, then light,
            // REM and awake, the same order as the line chart legend.
            set.colors = mutableListOf(
                                resources.getColor(R.color.color_deep_sleep),
                                resources.getColor(R.color.color_light_sleep),
                                resources.getColor(R.color.color_rapid_eye_movement_sleep),
                                resources.getColor(R.color.color_wakeup_sleep)
                            )
            set.stackLabels = arrayOf<String>(
                                getString(R.string.deep_sleep_time_label),
                                getString(R.string.light_sleep_time_label),
                                getString(R.string.rapid_eye_movement_sleep_time_label),
                                getString(R.string.wakeup_time_label)
                            )// "深睡", "浅睡", "快速眼动", "清醒"

            val dataSets: MutableList<IBarDataSet> = java.util.ArrayList<IBarDataSet>()
            dataSets.add(set)
            val data = BarData(dataSets)
            data.setDrawValues(false) // disable value labels if needed
            data.setValueTextSize(9f) // text size for value labels
            binding.barChart.setData(data)
        }
        binding.barChart.invalidate()
    }


    /**
     * Shows or hides the sleep-timing and wake-up views together.
     */
    fun setChartVisibility(visibility: Int) {
        binding.sleepTiming.visibility = visibility
        binding.wakeupTime.visibility = visibility
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // Re-applied on each resume, so the timing views show only for the day view. Other date
        // types hide them, and an unknown type leaves them as they were.
        when (dateType) {
            "day" -> {
                setChartVisibility(View.VISIBLE)
            }

            "week", "month" -> {
                setChartVisibility(View.GONE)
            }
        }
    }

}
