/*
 * Shows blood oxygen readings for one day, week or month as a line chart, with highest, lowest and
 * average tiles below it. initView reads the period type from the arguments, fills timeRange for
 * the current period and wires two observers. A timeRange change runs fetchBloodOxygenData, which
 * queries the local database through the view model. The resulting list in bloodOxygenLiveData
 * runs showReadings, which builds yAxisValues and zeroAxisValues, and updateChart pushes them into
 * the chart's two data sets.
 */
package app.oxygen

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.bloodpressure.AltDateValueLiveDataUpdater
import app.bloodpressure.CalendarMaxFieldMillis
import app.bloodpressure.CalendarSetBothMillis
import app.bloodpressure.CheckedCalendarFromDateFields
import app.bloodpressure.DateFormatTextBinder
import app.bloodpressure.StartEndTimeLiveDataSetter
import app.bloodpressure.TimeTextBinder
import chart.AxisLabelFormatter
import app.contacts.MultiItemAdapter
import app.event.EventBusUtil as EventRegistry
import app.observe.JsonUtils
import app.stats.ViewModelProviders
import app.util.AppPrefs
import app.util.LogUtils
import base.BaseVmFragment
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.BloodOxygenItem
import com.velraro.watch.model.db.BloodOxygenData
import com.velraro.watch.databinding.FragmentOxygenDimBinding
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.network.bean.User
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OxygenDimFragment : BaseVmFragment<OxygenViewModel>(R.layout.fragment_oxygen_dim) {

    companion object {
        /**
         * The period type is stored in the arguments under "key_date_type" so that initView can
         * read it back. A null type matches no branch in initView and makes the formatter's !!
         * throw.
         */
        fun newInstance(dateType: String?): OxygenDimFragment {
            val bundle = Bundle()
            bundle.putString("key_date_type", dateType)
            val fragment = OxygenDimFragment()
            fragment.arguments = bundle
            return fragment

        }
    }

    /**
     * Holds "day", "week" or "month". It picks the range, the slot size in showReadings and the
     * label format in ChartValueListener.
     */
    @JvmField var dateType: String? = null
    val binding by viewBinding(FragmentOxygenDimBinding::bind)
    private val viewModel by lazy { ViewModelProviders.get(this, OxygenViewModel::class.java) }
    private lateinit var adapter:MultiItemAdapter
    @JvmField val calendar = Calendar.getInstance()
    var tabIndex :Int = 0
    /**
     * Holds the start and end of the shown period in seconds. Each change triggers a new database
     * query through the observer set in initView.
     */
    @JvmField val timeRange = MutableLiveData<StartEndTimeBean>()
    var scrollIndex = 0
    var pageCount = 0
    init {
        App.getInstance().bleConnectHelper
    }
    override fun initView(view: View, savedInstanceState: Bundle?) {
        EventRegistry.register(this)
        dateType = arguments?.getString("key_date_type")
        LogUtils.log("OxygenDimFragment-->dateType=${dateType}")
        adapter = MultiItemAdapter(2)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        binding.next.isEnabled = false
        when (dateType) {
            "month" -> {
                val time = calendar.time
                DateFormatTextBinder.formatIntoView(time, "calendar.time", "yyyy.MM", time, "sdf.format(date)", binding.dateTv)
                val time1 = calendar.time
                val c = CheckedCalendarFromDateFields.checkedCalendarWithFields(time1, "calendar.time", time1, 11, 0, 12, 0)
                val startTime = CalendarSetBothMillis.setBothFieldsAndGetMillis(c, 13, 0, 5, 1) / 1000
                // The end adds 86399 seconds, one day less one second, to the helper's result.
                val endTime = CalendarMaxFieldMillis.maxFieldMillis(c, 5, 5, 1000L) + 86399
                LogUtils.log("getMonthStartEndTime()-->startTime=${startTime},endTime=${endTime}")
                StartEndTimeLiveDataSetter.setStartEndRange(startTime, endTime, timeRange)
            }
            "week" -> {
                TimeTextBinder.setTimeText(calendar, "calendar.time", binding.dateTv)
                AltDateValueLiveDataUpdater.updateAltDateValue(calendar, "calendar.time", timeRange)
            }
            "day" -> {
                val time = calendar.time
                DateFormatTextBinder.formatIntoView(time, "calendar.time", "yyyy.MM.dd", time, "sdf.format(date)", binding.dateTv)
                val time1 = calendar.time
                val c = CheckedCalendarFromDateFields.checkedCalendarWithFields(time1, "calendar.time", time1, 11, 0, 12, 0)
                // Seconds are cleared here, and the leftover milliseconds drop out in the
                // division, so startTime is a whole minute in seconds.
                c.set(Calendar.SECOND, 0)
                val startTime = c.timeInMillis / 1000
                // This gives an inclusive day: start + 86399 is the last second before start +
                // 86400. For example, a start of 3600 ends at 89999.
                val endTime = 86399 + startTime
                LogUtils.log("getDayStartEndTime()-->startTime=${startTime},endTime=${endTime}")
                StartEndTimeLiveDataSetter.setStartEndRange(startTime, endTime, timeRange)
            }
        }
        binding.prev.setOnClickListener(DateNavigationListener(this, 0))
        binding.next.setOnClickListener(DateNavigationListener(this, 1))
        binding.lineChart.apply {
            description.isEnabled = false
            setDrawGridBackground(false)

            // 获取Context实例
            val context = context

            // 创建自定义的AxisValueFormatter对象
            val formatter = AxisLabelFormatter(context, dateType!!, 0)

            // Only two x labels are requested, formatted by dateType. The formatter receives
            // dateType!!, so a missing type throws here.
            xAxis.apply {
                labelCount = 2
                valueFormatter = formatter
            }
            axisLeft.apply {
                // Starting the y axis at 0 keeps the zero entries for empty slots on the axis
                // line.
                axisMinimum = 0f
            }
            setScaleEnabled(false)
            axisLeft.setDrawGridLines(false)
            axisRight.isEnabled = false
            legend.isEnabled = false
            setOnChartValueSelectedListener(ChartValueListener(this@OxygenDimFragment, this))
        }
        // Both observers use viewLifecycleOwner, so they stop with the view. timeRange drives the
        // query, and bloodOxygenLiveData drives the redraw.
        timeRange.observe(viewLifecycleOwner, Observer {
            fetchBloodOxygenData()
        })
        viewModel.bloodOxygenLiveData.observe(viewLifecycleOwner, Observer {
            showReadings(it)
        })
        // Runs once with empty lists so the chart gets both data sets before any reading arrives.
        // Later calls take the update branch.
        updateChart()
    }
    fun fetchBloodOxygenData() {
        // Does nothing while timeRange is empty. Start and end are copied first, so the coroutine
        // queries the range current at call time.
        timeRange.value?.run {
            val startTime = startTime
            val endTime = endTime
            viewModel.launch({
                val userJson = AppPrefs.userInfo
                // A missing or empty stored user, or JSON that parses to null, ends the coroutine
                // without querying or touching the LiveData.
                val pair = if (userJson != null && userJson.isNotEmpty()) {
                    JsonUtils.fromJson(userJson, User::class.java)
                } else {
                    null
                }
                if(pair == null) return@launch
                val userId = "${pair.id}"
                val list =
                    viewModel.asyncGetLocalBloodOxygenData(startTime, endTime, userId)
                LogUtils.log("getLocalBloodOxygenData startTime=${startTime},endTime=${endTime},userId=${userId},list.size=${list.size}")
                // Setting the list triggers the observer in initView, which calls showReadings.
                viewModel.bloodOxygenLiveData.value = list
            })
        }
    }
    val yAxisValues: MutableList<Entry>  = mutableListOf()
    /**
     * Holds zero-valued entries for slots with no reading. They are kept in a second data set so
     * the x range covers the whole period.
     */
    val zeroAxisValues: MutableList<Entry>  = mutableListOf()

    /**
     * Fills the chart and the highest, lowest and average rows from the period's readings, as the HRV
     * page does: day x is the minute of the day, week and month x the day (from 1) with its mean.
     */
    fun showReadings(list: List<BloodOxygenData>) {
        // Lists and labels are reset so that entries or a selection from the previous period never
        // mix with the new one.
        yAxisValues.clear()
        zeroAxisValues.clear()
        binding.tvTime.text = ""
        binding.tvValue.text = "--"
        // Non-positive readings are dropped, so they count neither in the chart nor in the three
        // tiles.
        val readings = list.filter { it.blood_oxygen > 0 }
        val range = timeRange.value
        if (range != null) {
            val day = dateType == "day"
            val format = SimpleDateFormat(if (day) "HH:mm" else "yyyy.MM.dd", Locale.ENGLISH)
            // Slot keys are the formatted time. In day mode the format is HH:mm, so readings at
            // 08:15:10 and 08:15:50 share the 08:15 slot.
            val slots = readings.groupBy { format.format(Date(it.create_time * 1000)) }
            val c = Calendar.getInstance().apply { timeInMillis = range.startTime * 1000 }
            // The slot count is 1440 minutes for a day, 7 for a week, or the actual length of the
            // start month, for example 30 for a 30-day month.
            val count = if (day) 1440 else if (dateType == "week") 7 else c.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (i in 0 until count) {
                val x = (if (day) i else i + 1).toFloat()
                // c walks the period from its start and is formatted the same way, so its key
                // matches the readings' keys.
                val values = slots[format.format(c.time)]
                // A slot with readings gets their mean, truncated: 96 and 97 average 96.5 and plot
                // as 96. A slot without readings gets a zero entry.
                if (values == null) zeroAxisValues.add(Entry(x, 0f))
                else yAxisValues.add(Entry(x, values.map { it.blood_oxygen }.average().toInt().toFloat()))
                c.add(if (day) Calendar.MINUTE else Calendar.DAY_OF_MONTH, 1)
            }
        }
        updateChart()
        val unit = getString(R.string.unit_oxygen)
        // An empty period shows 0 in all three tiles. Otherwise the order is highest, lowest,
        // average, matching the rows below.
        val stats = if (readings.isEmpty()) listOf(0, 0, 0) else readings.map { it.blood_oxygen }.let { listOf(it.max(), it.min(), it.sum() / it.size) }
        adapter.setList(listOf(
            BloodOxygenItem(R.drawable.icon_oxygen, "${stats[0]}$unit", getString(R.string.max_blood_oxygen)),
            BloodOxygenItem(R.drawable.icon_oxygen, "${stats[1]}$unit", getString(R.string.min_blood_oxygen)),
            BloodOxygenItem(R.drawable.icon_oxygen, "${stats[2]}$unit", getString(R.string.average_blood_oxygen))
        ))
    }

    fun updateChart() {
        // The data sets are built once and their entries are then swapped in place. This relies on
        // index 0 holding readings and index 1 holding the zero placeholders.
        if (binding.lineChart.data != null && (binding.lineChart.data as LineData).dataSetCount > 0) {
            LogUtils.log("setChartData-->yAxisValues.size=${yAxisValues.size},yZeroAxisValue.size=${zeroAxisValues.size}")
            val setyAxis = (binding.lineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            setyAxis.values = yAxisValues
            val setZeroAxis = (binding.lineChart.data as LineData).getDataSetByIndex(1) as LineDataSet
            setZeroAxis.values = zeroAxisValues
            (binding.lineChart.data as LineData).notifyDataChanged()
            // Both the data and the chart are notified so their ranges are recomputed before the
            // redraw.
            binding.lineChart.notifyDataSetChanged()
        } else {
            val yAxisSet = LineDataSet(yAxisValues, "")
            yAxisSet.apply {
                isHighlightEnabled = false
                setDrawFilled(true)
                setDrawHorizontalHighlightIndicator(false)
                h0(resources.getColor(R.color.color_oxygen_chart))
                o0(resources.getColor(R.color.color_oxygen_chart))
            }
            // The second set holds the zero placeholders. It is unfilled and is given
            // Color.TRANSPARENT where the first set gets the chart color.
            val yZeroAxisSet = LineDataSet(zeroAxisValues, "")
            yZeroAxisSet.apply {
                isHighlightEnabled = false
                setDrawFilled(false)
                setDrawHorizontalHighlightIndicator(false)
                h0(Color.TRANSPARENT)
                o0(Color.TRANSPARENT)
            }
            // The add order fixes the indexes 0 and 1 that the update branch reads back.
            val dataSets = mutableListOf<LineDataSet>()
            dataSets.add(yAxisSet)
            dataSets.add(yZeroAxisSet)
            val data = LineData(dataSets)
            binding.lineChart.data = data
        }
        binding.lineChart.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventRegistry.unregister(this)
    }

    fun syncBloodOxygenDataSuccess() {
        //同步数据结束，去请求数据
       LogUtils.log("receive-->syncBloodOxygenDataSuccess")
        // Re-runs the query for the current timeRange, so newly synced rows appear without
        // changing the period.
        fetchBloodOxygenData()
    }

}
