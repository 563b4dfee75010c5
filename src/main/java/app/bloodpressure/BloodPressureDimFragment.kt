/*
 * Shows one period of blood pressure readings as a three-set line chart above a two-column grid.
 * initView reads the period kind from the arguments, sets the first range and date label, sets up
 * the chart and registers one ChartDataObserver on timeRange and one on the view model's record
 * list. fetchBloodPressureData loads the records of the current range through BloodPressureLoader.
 * The filled entry lists reach the chart only when updateChart runs after they change.
 */
package app.bloodpressure

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.WatchItemAdapter
import app.binding.FragmentBloodPressureDimBinding
import app.stats.ViewModelProviders
import app.util.DateRangeUtils
import base.BaseVmFragment
import chart.AxisLabelFormatter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.velraro.app.hwear.R
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.utils.viewbindingdelegate.FragmentViewBindingProperty
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * One page of the blood pressure screen. dateType ("day", "week" or "month") decides the range
 * loaded and the x-axis labels; ChartDataObserver turns the loaded records into the high and low
 * lines and the two average rows.
 */
class BloodPressureDimFragment : BaseVmFragment<BloodPressureViewModel>(R.layout.fragment_blood_pressure_dim) {

    /**
     * Binds lazily to the fragment's root view, so it must not be read before the view exists or
     * after it is destroyed.
     */
    val binding by FragmentViewBindingProperty<BloodPressureDimFragment, FragmentBloodPressureDimBinding> {
        FragmentBloodPressureDimBinding.bind(it.requireView())
    }

    /**
     * Null until initView reads it from the arguments; any value other than day, week or month
     * leaves timeRange and the date label unset.
     */
    @JvmField
    var dateType: String? = null

    /**
     * Read once in initView as the current time, from which the page's first range is built.
     */
    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    /** Start and end in epoch seconds; a new value reloads the records. */
    @JvmField
    val timeRange = MutableLiveData<StartEndTimeBean>()

    /**
     * These lists are val, so they are refilled in place; updateChart hands the same list objects
     * to the chart's data sets.
     */
    @JvmField
    val highPressureEntries: MutableList<Entry> = ArrayList()

    @JvmField
    val lowPressureEntries: MutableList<Entry> = ArrayList()

    /** Transparent zero points of the periods without a reading. */
    @JvmField
    val thirdEntries: MutableList<Entry> = ArrayList()

    /** Average high and low pressure of the range, set by ChartDataObserver. */
    @JvmField
    var pageIndex = 0

    @JvmField
    var pageOffset = 0

    /**
     * Set in initView; reading it earlier throws.
     */
    lateinit var adapter: WatchItemAdapter

    private val viewModel by lazy { ViewModelProviders.get(this, BloodPressureViewModel::class.java) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dateType = arguments?.getString(KEY_DATE_TYPE)
        adapter = WatchItemAdapter(1)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        // The page opens on the period containing now, so next starts disabled.
        binding.nextButton.isEnabled = false
        val now = calendar.time
        when (dateType) {
            "day" -> {
                binding.dateText.text = SimpleDateFormat("yyyy.MM.dd").format(now)
                val day = Calendar.getInstance()
                day.time = now
                // Milliseconds are not cleared, but dividing by 1000 drops them, so startTime is
                // the first second of the day.
                day.set(Calendar.HOUR_OF_DAY, 0)
                day.set(Calendar.MINUTE, 0)
                day.set(Calendar.SECOND, 0)
                val startTime = day.timeInMillis / 1000
                // The end is inclusive: 86399 seconds after midnight is 23:59:59, so a start of
                // 1000 gives the range 1000..87399.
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
        // Both buttons share one listener class, told apart by the second argument.
        binding.prevButton.setOnClickListener(DateNavClickListener(this, 0))
        binding.nextButton.setOnClickListener(DateNavClickListener(this, 1))

        val chart = binding.chart
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.setScaleEnabled(false)
        // A null dateType falls back to day labels here, although no range was set for it.
        chart.xAxis.valueFormatter = AxisLabelFormatter(chart.context, dateType ?: "day", 0)
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false

        // Both observers are tied to the view lifecycle, so they stop with the view and a
        // recreated view registers new ones.
        timeRange.observe(viewLifecycleOwner, ChartDataObserver(this, 0))
        viewModel.bloodPressureList.observe(viewLifecycleOwner, ChartDataObserver(this, 1))
        // Runs while the lists are still empty, so the chart's three data sets exist before any
        // records arrive.
        updateChart()
    }

    /** Loads the stored records of the range shown for the signed-in user. */
    fun fetchBloodPressureData() {
        // Nothing is loaded while no range is set, as for an unknown dateType.
        val range = timeRange.value ?: return
        launch { BloodPressureLoader(viewModel, range.startTime, range.endTime).load() }
    }

    /** Data sets: 0 high pressure, 1 low pressure, 2 the transparent zero points. */
    fun updateChart() {
        val data = binding.chart.data
        // More than two sets means the three built below already exist; only their values are
        // swapped, and colors and styling are kept.
        if (data != null && data.dataSetCount > 2) {
            val lists = listOf(highPressureEntries, lowPressureEntries, thirdEntries)
            for (i in lists.indices) {
                val set = data.getDataSetByIndex(i) as LineDataSet
                set.values = lists[i]
                // Each set recomputes its own bounds first, then the data and the chart do, so the
                // axes fit the new entries.
                set.notifyDataSetChanged()
            }
            data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        } else {
            val high = LineDataSet(highPressureEntries, "")
            high.setDrawValues(false)
            high.color = resources.getColor(R.color.color_heartrate_chart)
            high.setCircleColor(resources.getColor(R.color.color_heartrate_chart))
            val low = LineDataSet(lowPressureEntries, "")
            low.setDrawValues(false)
            low.color = resources.getColor(R.color.color_step_chart)
            low.setCircleColor(resources.getColor(R.color.color_step_chart))
            val zero = LineDataSet(thirdEntries, "")
            zero.setDrawValues(false)
            zero.setDrawCircles(false)
            // Color 0 is fully transparent, so these points draw nothing but still sit in the data
            // the axes are scaled from.
            zero.color = 0
            binding.chart.data = LineData(listOf<ILineDataSet>(high, low, zero))
        }
        // Redraws in both branches.
        binding.chart.invalidate()
    }

    companion object {
        /**
         * Key under which newInstance stores dateType and from which initView reads it back.
         */
        private const val KEY_DATE_TYPE = "key_date_type"

        /**
         * The arguments bundle is kept when the fragment is recreated, so dateType survives where
         * a constructor parameter would not.
         */
        fun newInstance(dateType: String): BloodPressureDimFragment {
            val args = Bundle()
            args.putString(KEY_DATE_TYPE, dateType)
            val fragment = BloodPressureDimFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
