/*
 * Shows one period of stored calories as a bar chart with summary rows below it. Setting timeRange
 * starts the flow: CalorieObserver index 0 reacts to a new range. requestDataForRange writes the
 * loaded StepData rows to viewModel.stepData, which CalorieObserver index 1 watches. entries holds
 * the bars that updateChart draws; it is shared with code outside this class, so it is kept as a
 * single list that is changed in place. prev and next go through DateNavClickListener with indexes
 * 0 and 1.
 */
package ui.calories

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentCaloriesDimBinding
import app.observe.JsonUtils
import app.stats.ViewModelProviders
import app.util.AppPrefs
import app.util.DateRangeUtils
import base.BaseVmFragment
import chart.AxisLabelFormatter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.velraro.app.hwear.R
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.network.bean.User
import com.velraro.watch.utils.viewbindingdelegate.FragmentViewBindingProperty
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * One page of the calories screen. dateType ("day", "week" or "month") decides the range loaded,
 * the date label and the x-axis labels; CalorieObserver turns the loaded records into the chart
 * and the summary rows.
 */
class CaloriesDimFragment : BaseVmFragment<CaloriesViewModel>(R.layout.fragment_calories_dim) {

    val binding by FragmentViewBindingProperty<CaloriesDimFragment, FragmentCaloriesDimBinding> {
        // Binds against requireView, so the binding is available only while the fragment has a
        // view.
        FragmentCaloriesDimBinding.bind(it.requireView())
    }

    @JvmField
    var dateType: String? = null

    /** Filled by CalorieObserver: the total, the average and the highest value of the range. */
    @JvmField
    var startHour = 0

    @JvmField
    var startMinute = 0

    @JvmField
    var pageIndex = 0

    /**
     * Starts at the current time and sets the first date label and range.
     */
    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    /** Start and end in epoch seconds; a new value reloads the records. */
    @JvmField
    val timeRange = MutableLiveData<StartEndTimeBean>()

    /**
     * Filled from outside updateChart; updateChart reads it each time but never clears it.
     */
    @JvmField
    val entries: MutableList<BarEntry> = ArrayList()

    @JvmField
    val adapterItems: MutableList<MultiItemEntity> = ArrayList()

    lateinit var adapter: CaloriesItemAdapter

    private val viewModel by lazy { ViewModelProviders.get(this, CaloriesViewModel::class.java) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A null or unknown dateType sets no range, so requestDataForRange returns early and the
        // chart stays empty.
        dateType = arguments?.getString(KEY_DATE_TYPE)
        adapter = CaloriesItemAdapter(ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The page opens on the period containing now, so next starts disabled.
        binding.nextButton.isEnabled = false
        val now = calendar.time
        when (dateType) {
            "day" -> {
                binding.dateText.text = SimpleDateFormat("yyyy.MM.dd").format(now)
                val day = Calendar.getInstance()
                day.time = now
                // The milliseconds are not cleared, but the division by 1000 drops them, so
                // startTime is the exact second of midnight.
                day.set(Calendar.HOUR_OF_DAY, 0)
                day.set(Calendar.MINUTE, 0)
                day.set(Calendar.SECOND, 0)
                val startTime = day.timeInMillis / 1000
                // 86399 is one second short of a day, so the inclusive end is 23:59:59 of the same
                // day.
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
        binding.prevButton.setOnClickListener(DateNavClickListener(this, 0))
        binding.nextButton.setOnClickListener(DateNavClickListener(this, 1))

        val chart = binding.chart
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.setScaleEnabled(false)
        // A missing dateType falls back to the "day" axis labels.
        chart.xAxis.valueFormatter = AxisLabelFormatter(chart.context, dateType ?: "day", 1)
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false

        // The range set above is already in timeRange, and LiveData delivers it once the view
        // becomes active, so the first load needs no explicit call.
        timeRange.observe(viewLifecycleOwner, CalorieObserver(this, 0))
        viewModel.stepData.observe(viewLifecycleOwner, CalorieObserver(this, 1))
        // The first call, with no chart data yet, creates the data set, so every later call takes
        // the reuse path.
        updateChart()
    }

    /** Loads the stored records of the range shown for the signed-in user. */
    fun requestDataForRange() {
        // The range is read before the coroutine starts, so the query uses the range shown at the
        // time of the call.
        val range = timeRange.value ?: return
        launch {
            val userInfo = AppPrefs.userInfo
            val user = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
            // Without a stored user nothing is loaded and stepData keeps its last value.
            if (user == null) return@launch
            viewModel.stepData.value = viewModel.asyncGetLocalStepData(range.startTime, range.endTime, user.id.toString())
        }
    }

    /** Shows entries: reuses the chart's data set when there is one. */
    fun updateChart() {
        val data = binding.chart.data
        // Reusing the existing set keeps its color and hidden value labels; all three notify calls
        // are needed so the chart recomputes its data before it redraws.
        if (data != null && data.dataSetCount > 0) {
            val set = data.getDataSetByIndex(0) as BarDataSet
            set.values = entries
            set.notifyDataSetChanged()
            data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        } else {
            val set = BarDataSet(entries, "")
            set.setDrawValues(false)
            set.color = resources.getColor(R.color.color_step_chart)
            binding.chart.data = BarData(listOf<IBarDataSet>(set))
        }
        binding.chart.invalidate()
    }

    companion object {
        private const val KEY_DATE_TYPE = "key_date_type"

        fun newInstance(dateType: String): CaloriesDimFragment {
            val args = Bundle()
            args.putString(KEY_DATE_TYPE, dateType)
            val fragment = CaloriesDimFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
