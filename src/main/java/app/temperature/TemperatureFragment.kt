/*
 * Builds one chart page for the day, week or month that contains now, and keeps the shown range in
 * timeRange. The flow is timeRange, then TemperatureDataObserver mode 0, which reloads;
 * requestLocalData then sets temperatureData, and TemperatureDataObserver mode 1 fills the point
 * lists and the stat fields before updateChartData redraws. Those fields are public @JvmFields so
 * the observer and the TemperatureDateStepListener classes, which receive the fragment itself, can
 * read and write them. updateChartData must run once in initView before any reload, so later calls
 * find both data sets in place.
 */
package app.temperature

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.WatchItemAdapter
import app.binding.FragmentTemperatureDimBinding
import app.observe.JsonUtils
import app.stats.ViewModelProviders
import app.util.AppPrefs
import app.util.DateRangeUtils
import base.BaseVmFragment
import chart.AxisLabelFormatter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.velraro.app.hwear.R
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.network.bean.User
import com.velraro.watch.utils.viewbindingdelegate.FragmentViewBindingProperty
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * One page of the body temperature screen. dateType ("day", "week" or "month") decides the range
 * loaded and the x-axis labels; TemperatureDataObserver turns the loaded records into the chart
 * points and the max/min/average rows.
 */
class TemperatureFragment : BaseVmFragment<TemperatureViewModel>(R.layout.fragment_temperature_dim) {

    /**
     * Binds the existing root view, so it is only usable while the fragment's view exists;
     * requireView throws outside that window.
     */
    val binding by FragmentViewBindingProperty<TemperatureFragment, FragmentTemperatureDimBinding> {
        FragmentTemperatureDimBinding.bind(it.requireView())
    }

    @JvmField
    var dateType: String? = null

    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    /** Start and end in epoch seconds; a new value reloads the records. */
    @JvmField
    val timeRange = MutableLiveData<StartEndTimeBean>()

    /** Points with a reading, and the transparent zero points of the periods without one. */
    @JvmField
    val yAxisValues: MutableList<Entry> = ArrayList()

    @JvmField
    val zeroAxisValues: MutableList<Entry> = ArrayList()

    @JvmField
    var maxTemperature = 0f

    @JvmField
    var minTemperature = 0f

    @JvmField
    var avgTemperature = 0f

    lateinit var adapter: WatchItemAdapter

    /**
     * Scoped to this fragment, so each page has its own TemperatureViewModel; SportRecordFragment
     * instead shares the activity's view model.
     */
    private val viewModel by lazy { ViewModelProviders.get(this, TemperatureViewModel::class.java) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Without arguments dateType is null, so no branch below sets timeRange, requestLocalData
        // returns early, and the axis labels fall back to "day".
        dateType = arguments?.getString(KEY_DATE_TYPE)
        adapter = WatchItemAdapter(2)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        // The page opens on the period containing now, so next starts disabled.
        binding.nextButton.isEnabled = false
        val now = calendar.time
        when (dateType) {
            "day" -> {
                binding.dateText.text = SimpleDateFormat("yyyy.MM.dd").format(now)
                // A separate Calendar is used so the shared calendar field keeps its own time.
                val day = Calendar.getInstance()
                day.time = now
                day.set(Calendar.HOUR_OF_DAY, 0)
                day.set(Calendar.MINUTE, 0)
                day.set(Calendar.SECOND, 0)
                // Milliseconds are not cleared, but dividing by 1000 drops them. If midnight is S
                // seconds, the range is S to S + 86399, which ends at 23:59:59.
                val startTime = day.timeInMillis / 1000
                timeRange.value = StartEndTimeBean(startTime, startTime + 86399)
            }
            "week" -> {
                binding.dateText.text = DateRangeUtils.formatWeekRange(now)
                timeRange.value = DateRangeUtils.getWeekRange(now)
            }
            "month" -> {
                binding.dateText.text = DateRangeUtils.formatYearMonth(now)
                timeRange.value = DateRangeUtils.getMonthRange(now)
            }
        }
        binding.prevButton.setOnClickListener(TemperatureDateStepListener(this, 0))
        binding.nextButton.setOnClickListener(TemperatureDateStepListener(this, 1))

        val chart = binding.chart
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.setScaleEnabled(false)
        chart.xAxis.valueFormatter = AxisLabelFormatter(chart.context, dateType ?: "day", 0)
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false

        // LiveData hands an already-set value to a new observer once the lifecycle is active, so
        // the range set above starts the first load.
        timeRange.observe(viewLifecycleOwner, TemperatureDataObserver(this, 0))
        viewModel.temperatureData.observe(viewLifecycleOwner, TemperatureDataObserver(this, 1))
        // The first call builds both data sets from the still-empty lists, so later calls take the
        // reuse branch.
        updateChartData()
    }

    /** Loads the stored records of the range shown for the signed-in user. */
    fun requestLocalData() {
        val range = timeRange.value ?: return
        launch {
            val userInfo = AppPrefs.userInfo
            // A missing or empty stored user, or one that parses to null, ends the load without
            // touching temperatureData.
            val user = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
            if (user == null) return@launch
            viewModel.temperatureData.value = viewModel.fetchTemperatures(range.startTime, range.endTime, user.id.toString())
        }
    }

    /** Data set 0 is the temperature line, 1 the transparent zero points. */
    fun updateChartData() {
        val data = binding.chart.data
        if (data != null && data.dataSetCount > 0) {
            // Indices 0 and 1 depend on the order the list is built in the else branch. Swapping
            // values here keeps the styling set there.
            val line = data.getDataSetByIndex(0) as LineDataSet
            line.values = yAxisValues
            line.notifyDataSetChanged()
            val zero = data.getDataSetByIndex(1) as LineDataSet
            zero.values = zeroAxisValues
            zero.notifyDataSetChanged()
            data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        } else {
            val line = LineDataSet(yAxisValues, "")
            line.setDrawValues(false)
            line.color = resources.getColor(R.color.color_heartrate_chart)
            line.setCircleColor(resources.getColor(R.color.color_heartrate_chart))
            val zero = LineDataSet(zeroAxisValues, "")
            zero.setDrawValues(false)
            zero.setDrawCircles(false)
            // Colour 0 is fully transparent ARGB. Together with the disabled circles, this keeps
            // the zero points on the x axis but invisible.
            zero.color = 0
            binding.chart.data = LineData(listOf<ILineDataSet>(line, zero))
        }
        binding.chart.invalidate()
    }

    companion object {
        private const val KEY_DATE_TYPE = "key_date_type"

        /**
         * dateType travels in the arguments bundle, so it survives re-creation and initView reads
         * it back.
         */
        fun newInstance(dateType: String): TemperatureFragment {
            val args = Bundle()
            args.putString(KEY_DATE_TYPE, dateType)
            val fragment = TemperatureFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
