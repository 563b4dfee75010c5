/*
 * Shows HRV data for one day, week or month, chosen by the "key_date_type" argument. initView
 * works out the current range as start and end seconds and stores it in timeRange. Each non-null
 * timeRange value triggers fetchHrvData, which launches getLocalHrvDataLambda to fill the view
 * model's hrvData. HrvChartObserver then rebuilds yAxisValues and yZeroAxisValues, and
 * setChartData pushes those lists into the line chart. ChartValueListener and DateNavListener read
 * this fragment's public fields, so dateType, timeRange and binding are shared state between them.
 */
package app.hrv

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseVmFragment
import app.bloodpressure.AltDateValueLiveDataUpdater
import app.bloodpressure.CalendarMaxFieldMillis
import app.bloodpressure.CalendarSetBothMillis
import app.bloodpressure.CheckedCalendarFromDateFields
import app.bloodpressure.DateFormatTextBinder
import app.bloodpressure.StartEndTimeLiveDataSetter
import app.bloodpressure.TimeTextBinder
import app.clock.MultiTypeAlarmAdapter
import app.event.EventBusUtil as EventHelper
import app.stats.ViewModelProviders
import app.util.LogUtils
import chart.AxisLabelFormatter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import java.util.ArrayList
import java.util.Calendar

class HeartRateDimFragment : BaseVmFragment<HrvViewModel>(R.layout.fragment_hrv_dim) {

    /**
     * Built by ViewBindingFactory from requireView, so it can only be read once the fragment's
     * view exists.
     */
    val binding by viewBinding(ViewBindingFactory())
    /**
     * Set from the arguments in initView. The chart setup dereferences it with !!, so newInstance
     * has to be given a non-null type.
     */
    @JvmField var dateType: String? = null
    @JvmField var dayIndex: Int = 0
    @JvmField var weekIndex: Int = 0
    @JvmField var monthIndex: Int = 0
    lateinit var adapter: MultiTypeAlarmAdapter

    init {
        App.getInstance().getBleConnectHelper()
    }

    /**
     * The day and month branches read a Date snapshot of this calendar, while the week branch
     * hands the calendar itself to its helpers.
     */
    @JvmField val calendar: Calendar = Calendar.getInstance()
    /**
     * Holds start and end in seconds, not milliseconds: the day start is timeInMillis / 1000, and
     * ChartValueListener multiplies by 1000 before building a Date.
     */
    @JvmField var timeRange = MutableLiveData<StartEndTimeBean>() //开始、结束日期时间戳对象
    /**
     * The datasets keep these exact list objects, so refilling the lists and calling setChartData
     * refreshes the chart without new datasets.
     */
    @JvmField val yAxisValues: MutableList<Entry> = ArrayList()
    @JvmField val yZeroAxisValues: MutableList<Entry> = ArrayList()

    companion object {
        fun newInstance(dateType: String?): HeartRateDimFragment {
            val bundle = Bundle()
            bundle.putString("key_date_type", dateType)
            val fragment = HeartRateDimFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Registration here is paired with unregistration in onDestroy.
        EventHelper.register(this)
        dateType = arguments?.getString("key_date_type")
        LogUtils.log("HeartRateDimFragment-->dateType=$dateType")
        adapter = MultiTypeAlarmAdapter(2)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        binding.next.isEnabled = false

        when (dateType) {
            "day" -> {
                val time = calendar.time
                DateFormatTextBinder.formatIntoView(time, "calendar.time", "yyyy.MM.dd", time, "sdf.format(date)", binding.dateTv)
                val dayTime = calendar.time
                // Passes HOUR_OF_DAY 0, MINUTE 0 and then SECOND 0 to move the calendar to
                // midnight before it is turned into seconds.
                val dayCalendar = CheckedCalendarFromDateFields.checkedCalendarWithFields(
                    dayTime, "calendar.time", dayTime, Calendar.HOUR_OF_DAY, 0, Calendar.MINUTE, 0
                )
                dayCalendar.set(Calendar.SECOND, 0)
                val startTime = dayCalendar.timeInMillis / 1000
                // Adds the 86399 seconds of a day less one, so the inclusive query reaches
                // 23:59:59. For example, a start of 1,700,000,000 gives an end of 1,700,086,399.
                val endTime = 86399 + startTime
                LogUtils.log("getDayStartEndTime()-->startTime=$startTime,endTime=$endTime")
                StartEndTimeLiveDataSetter.setStartEndRange(startTime, endTime, timeRange)
            }
            "week" -> {
                TimeTextBinder.setTimeText(calendar, "calendar.time", binding.dateTv)

                AltDateValueLiveDataUpdater.updateAltDateValue(calendar, "calendar.time", timeRange)
            }
            "month" -> {
                val time = calendar.time
                DateFormatTextBinder.formatIntoView(time, "calendar.time", "yyyy.MM", time, "sdf.format(date)", binding.dateTv)
                val monthTime = calendar.time
                val monthCalendar = CheckedCalendarFromDateFields.checkedCalendarWithFields(
                    monthTime, "calendar.time", monthTime, Calendar.HOUR_OF_DAY, 0, Calendar.MINUTE, 0
                )
                // The same monthCalendar also carries SECOND 0 and DATE 1, so the start seconds
                // belong to the first day of the month.
                val monthStartMillis = CalendarSetBothMillis.setBothFieldsAndGetMillis(
                    monthCalendar, Calendar.SECOND, 0, Calendar.DATE, 1
                )
                val millisPerSecond = 1000L
                val startTime = monthStartMillis / millisPerSecond
                // The helper gets the calendar's DATE maximum and the 1000 divisor, and the 86399
                // added seconds extend the end to the last second of that day.
                val endTime = CalendarMaxFieldMillis.maxFieldMillis(
                    monthCalendar, Calendar.DATE, Calendar.DATE, millisPerSecond
                ) + 86399
                LogUtils.log("getMonthStartEndTime()-->startTime=$startTime,endTime=$endTime")
                StartEndTimeLiveDataSetter.setStartEndRange(startTime, endTime, timeRange)
            }
            else -> {}
        }
        // DateNavListener gets the same fragment for both buttons and tells them apart by its
        // second argument, 0 for prev and 1 for next.
        binding.prev.setOnClickListener(
            DateNavListener(
                this,
                0
            )
        )
        binding.next.setOnClickListener(
            DateNavListener(
                this,
                1
            )
        )
        binding.lineChart.let { chart ->
            chart.description.isEnabled = false
            chart.setDrawGridBackground(false)
            // The x-axis labels are formatted according to dateType, matching how
            // ChartValueListener reads x for each range type.
            val axisLabelFormatter = AxisLabelFormatter(chart.context, dateType!!, 0)
            chart.xAxis.let { xAxis ->
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setDrawGridLines(false)
                xAxis.valueFormatter = axisLabelFormatter
            }
            chart.axisLeft.let {
                // A fixed minimum of 0 keeps zero points on the baseline instead of letting the
                // axis scale around them.
                it.axisMinimum = 0f
            }
            chart.setScaleEnabled(false)
            chart.axisLeft.setDrawAxisLine(false)
            chart.axisRight.isEnabled = false
            chart.legend.isEnabled = false
            chart.setOnChartValueSelectedListener(ChartValueListener(this, chart))
        }

        // Any new non-null range, including one set by the navigation buttons, starts a fresh
        // load. A null value is ignored.
        timeRange.observe(viewLifecycleOwner, {
            if (it != null) {
                fetchHrvData()
            }
        })
        val viewModel = ViewModelProviders.get(this, HrvViewModel::class.java)
        // HrvChartObserver clears and rebuilds both series and the summary items on each result,
        // so points from an earlier range never remain.
        viewModel.hrvData.observe(viewLifecycleOwner, HrvChartObserver(this, 1))
        // The first call finds no chart data and creates both datasets from the still-empty lists.
        // Later calls take the update branch.
        setChartData()
    }

    /**
     * Does nothing while timeRange is empty. Otherwise it hands the range's seconds to the
     * coroutine.
     */
    fun fetchHrvData(){
        timeRange.value?.let {
            val viewModel = ViewModelProviders.get(this, HrvViewModel::class.java)
            viewModel.launch({ getLocalHrvDataLambda(viewModel, it.startTime, it.endTime) })
        }
    }

    fun setChartData(){
        // Updates in place when datasets already exist, otherwise creates them once.
        if (binding.lineChart.getData() != null &&
            (binding.lineChart.getData() as com.github.mikephil.charting.data.LineData).dataSetCount > 0) {
            LogUtils.log("setChartData-->yAxisValues.size=${yAxisValues.size},yZeroAxisValue.size=${yZeroAxisValues.size}")
            // Index 0 must be the main series and index 1 the zero series, matching the order in
            // which they are added below.
            val set1 =
                (binding.lineChart.data as com.github.mikephil.charting.data.LineData).getDataSetByIndex(0) as com.github.mikephil.charting.data.LineDataSet
            set1.values = yAxisValues
            set1.notifyDataSetChanged()
            val set2 =
                (binding.lineChart.data as com.github.mikephil.charting.data.LineData).getDataSetByIndex(1) as com.github.mikephil.charting.data.LineDataSet
            set2.values = yZeroAxisValues
            set2.notifyDataSetChanged()
            (binding.lineChart.data as com.github.mikephil.charting.data.LineData).notifyDataChanged()
            binding.lineChart.notifyDataSetChanged()
        } else {
            val set1 =
                com.github.mikephil.charting.data.LineDataSet(yAxisValues, "")
            set1.isHighlightEnabled = false
            set1.setDrawFilled(true)
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.color = resources.getColor(R.color.color_heartrate_chart)
            set1.setCircleColor(resources.getColor(R.color.color_heartrate_chart))
            val set2 =
                com.github.mikephil.charting.data.LineDataSet(yZeroAxisValues, "")
            set2.isHighlightEnabled = false
            set2.setDrawFilled(false)
            set2.setDrawHorizontalHighlightIndicator(false)
            // Colour 0 has zero alpha, so the zero series line and circles are fully transparent.
            set2.color = 0x0000000
            set2.setCircleColor(0x0000000)

            val dataSets = arrayListOf<com.github.mikephil.charting.data.LineDataSet>()
            dataSets.add(set1)
            dataSets.add(set2)
            binding.lineChart.data = com.github.mikephil.charting.data.LineData(dataSets)

        }
        // Redraws in both branches.
        binding.lineChart.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reloads the current range from local storage, so data from a finished sync shows without
     * changing the range.
     */
    fun syncHrvDataSuccess() {
        LogUtils.log("receive-->syncHrvDataSuccess")
        fetchHrvData()
    }
}
