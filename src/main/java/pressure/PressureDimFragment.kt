/*
 * One page of the pressure screen, showing a day, week or month of stored readings in a line
 * chart. initView reads the period type from the arguments, writes that period's start and end
 * (epoch seconds) into timeRange, and wires the prev/next buttons and the chart. Changes to
 * timeRange and to the view model's pressureData each go to a PressureDataObserver. requestData
 * asks the view model to load the local readings for the current range, and updateChart pushes
 * yAxisValues and yZeroAxisValues into the chart. The state is kept in public @JvmField fields so
 * the listeners and observers can read and change it directly.
 */
package pressure

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.WatchItemAdapter
import app.bloodpressure.AltDateValueLiveDataUpdater
import app.bloodpressure.TimeTextBinder
import app.stats.ViewModelProviders as ViewModelUtils
import app.util.LogUtils
import base.BaseVmFragment
import chart.AxisLabelFormatter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.databinding.FragmentPressureDimBinding
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import app.event.EventBusUtil as PressureDataUpdateEvent
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class PressureDimFragment : BaseVmFragment<PressureViewModel>(R.layout.fragment_pressure_dim) {
    val binding by viewBinding(FragmentPressureDimBinding::bind)
    private val watchHelper = App.getInstance().bleConnectHelper
    /**
     * Set from the key_date_type argument; only "day", "week" and "month" fill timeRange, and any
     * other value leaves it empty.
     */
    @JvmField var dateType: String? = null
    @JvmField var selectedIndex = 0
    @JvmField val calendar: Calendar = Calendar.getInstance()
    /**
     * Start and end are in epoch seconds; ChartValueListener multiplies startTime by 1000 before
     * building a Date.
     */
    @JvmField var timeRange = MutableLiveData<StartEndTimeBean?>()
    /**
     * Entries for the visible data set (index 0 of the chart data).
     */
    @JvmField val yAxisValues = ArrayList<Entry>()
    /**
     * Entries for the transparent data set (index 1).
     */
    @JvmField val yZeroAxisValues = ArrayList<Entry>()
    @JvmField var xCount = 0
    @JvmField var yCount = 0
    lateinit var adapter: WatchItemAdapter

    companion object PeriodFactory {
        /**
         * The type is stored under the same key that initView reads back.
         */
        fun newInstance(type: String): PressureDimFragment {
            val bundle = Bundle().apply { putString("key_date_type", type) }
            return PressureDimFragment().apply { arguments = bundle }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy rather than onDestroyView, so the registration lasts
        // for the whole fragment lifetime.
        PressureDataUpdateEvent.register(this)
        dateType = arguments?.getString("key_date_type")
        LogUtils.log("HeartRateDimFragment-->dateType=$dateType")

        adapter = WatchItemAdapter(3)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@PressureDimFragment.context, 3)
            adapter = this@PressureDimFragment.adapter
        }

        // Starts disabled while calendar still holds the current time.
        binding.next.isEnabled = false
        when (dateType) {
            "day" -> {
                binding.dateTv.text =
                    SimpleDateFormat("yyyy.MM.dd").format(calendar.time)
                val dayCalendar = Calendar.getInstance()
                dayCalendar.time = calendar.time
                dayCalendar.set(Calendar.HOUR_OF_DAY, 0)
                dayCalendar.set(Calendar.MINUTE, 0)
                dayCalendar.set(Calendar.SECOND, 0)
                // Integer division by 1000 drops the milliseconds, which are not cleared above.
                val startTime = dayCalendar.timeInMillis / 1000
                // last second of the day
                val endTime = 86399 + startTime
                LogUtils.log("getDayStartEndTime()-->startTime=$startTime,endTime=$endTime")
                timeRange.value = StartEndTimeBean(startTime, endTime)
            }
            "week" -> {
                // For weeks, both the date text and timeRange come from these helpers, computed
                // from calendar.
                TimeTextBinder.setTimeText(calendar, "calendar.time", binding.dateTv)
                AltDateValueLiveDataUpdater.updateAltDateValue(calendar, "calendar.time", timeRange)
            }
            "month" -> {
                binding.dateTv.text =
                    SimpleDateFormat("yyyy.MM").format(calendar.time)
                val monthCalendar = Calendar.getInstance()
                monthCalendar.time = calendar.time
                monthCalendar.set(Calendar.HOUR_OF_DAY, 0)
                monthCalendar.set(Calendar.MINUTE, 0)
                monthCalendar.set(Calendar.SECOND, 0)
                // Set after the time fields, which gives midnight on the 1st of the month.
                monthCalendar.set(Calendar.DAY_OF_MONTH, 1)
                val startTime = monthCalendar.timeInMillis / 1000
                // getActualMaximum follows the month's real length: February in a leap year gives
                // 29, so the end falls on the 29th plus 86399 seconds.
                monthCalendar.set(Calendar.DAY_OF_MONTH, monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                // last second of the last day of the month
                val endTime = monthCalendar.timeInMillis / 1000 + 86399
                LogUtils.log("getMonthStartEndTime()-->startTime=$startTime,endTime=$endTime")
                timeRange.value = StartEndTimeBean(startTime, endTime)
            }
        }
        // Step direction 0 is used for prev and 1 for next.
        binding.prev.setOnClickListener(DateStepClickListener(this, 0))
        binding.next.setOnClickListener(DateStepClickListener(this, 1))
        binding.lineChart.apply {
            description.isEnabled = false
            setDrawGridBackground(false)
            // The axis labels depend on dateType, so the argument must be present here.
            val xAxisValueFormatter = AxisLabelFormatter(context, dateType!!, 0)
            xAxis.apply {
                position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                valueFormatter = xAxisValueFormatter
            }
            axisLeft.axisMinimum = 0f
            setScaleEnabled(false)
            axisLeft.setDrawAxisLine(false)
            axisRight.isEnabled = false
            legend.isEnabled = false

            // The listener reads this fragment's binding and timeRange when a point is tapped.
            setOnChartValueSelectedListener(ChartValueListener(this@PressureDimFragment,this))
        }

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        timeRange.observe(viewLifecycleOwner, PressureDataObserver(this, 0))
        ViewModelUtils.get(this, PressureViewModel::class.java).pressureData
            .observe(viewLifecycleOwner, PressureDataObserver(this, 1))
        // Runs with empty lists and builds the two data sets, so later calls take the update
        // branch.
        updateChart()
    }

    fun requestData() {
        // Does nothing while timeRange has no value.
        timeRange.value?.run {
            val viewModel = ViewModelUtils.get(this@PressureDimFragment, PressureViewModel::class.java)
            // The loaded rows come back through the pressureData observer, not through a return
            // value.
            viewModel.launch({ viewModel.getLocalPressureData(startTime, endTime) })
        }
    }

    fun updateChart() {
        binding.lineChart.apply {
            // The order of the data sets matters: the else branch expects the visible set at index
            // 0 and the zero set at index 1.
            if (data == null || data.dataSetCount <= 0) {
                val set1 = (LineDataSet(yAxisValues, "") as LineDataSet).apply {
                    setDrawIcons(false)
                    setDrawValues(false)
                    isHighlightEnabled = true
                    color = resources.getColor(R.color.color_heartrate_chart)
                    setCircleColor(resources.getColor(R.color.color_heartrate_chart))
                }
                // This set is transparent and cannot be highlighted, so its points are invisible
                // and taps select only points of set1.
                val zeroSet = (LineDataSet(yZeroAxisValues, "") as LineDataSet).apply {
                    setDrawIcons(false)
                    setDrawValues(false)
                    isHighlightEnabled = false
                    color = Color.TRANSPARENT
                    setCircleColor(Color.TRANSPARENT)
                }

                val dataSets = ArrayList<ILineDataSet>()
                // add the data sets
                dataSets.add(set1)
                dataSets.add(zeroSet)
                val data = LineData(dataSets)
                setData(data)
            } else {
                LogUtils.log("setChartData-->yAxisValues.size=${yAxisValues.size},yZeroAxisValue.size=${yZeroAxisValues.size}")
                (data.getDataSetByIndex(0) as LineDataSet).apply {
                    values = yAxisValues
                }
                (data.getDataSetByIndex(1) as LineDataSet).apply {
                    values = yZeroAxisValues
                }
                // The data is recalculated first and then the chart, so the axis ranges match the
                // new entries before invalidate redraws.
                data.notifyDataChanged()
                // 通知数据已经改变
                notifyDataSetChanged()
            }
            invalidate()
        }
    }

    /**
     * Reloads the current range; the chart is refreshed once the observer receives the result.
     */
    fun syncPressureDataSuccess() {
        LogUtils.log("receive-->syncPressureDataSuccess")
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        PressureDataUpdateEvent.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
