/*
 * Shows heart rate history for one day, week or month, chosen by the dateType argument set in
 * newInstance. initView builds the first range, in seconds, into timeRange and sets up the line
 * chart and its selection listener. It also observes both timeRange and the view model's
 * heartRateLiveData through HeartRateDataObserver. fetchHeartRate queries local records for the
 * current timeRange and posts them to heartRateLiveData, while updateChartData pushes yAxisValues
 * and zeroAxisValues into the chart. The public fields are open to the helper classes that receive
 * this fragment; HeartRateChartListener, for example, reads dateType, timeRange and binding.
 */
package ui.heartrate

import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.velraro.app.hwear.R
import com.velraro.watch.databinding.FragmentHeartrateDimBinding
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.network.bean.User
import com.velraro.watch.utils.viewbindingdelegate.viewBinding

import app.adapter2.WatchItemAdapter
import app.bloodpressure.AltDateValueLiveDataUpdater
import app.bloodpressure.CalendarMaxFieldMillis
import app.bloodpressure.CalendarSetBothMillis
import app.bloodpressure.StartEndTimeLiveDataSetter
import app.bloodpressure.TimeTextBinder
import app.observe.JsonUtils as JsonHelper
import app.stats.ViewModelProviders
import app.util.AppPrefs
import app.util.LogUtils as LogUtil
import base.BaseVmFragment
import base.launch
import chart.AxisLabelFormatter
import app.event.EventBusUtil as EventBusHelper

import java.text.SimpleDateFormat
import java.util.Calendar

class HeartRateDimFragment : BaseVmFragment<HeartRateViewModel>(R.layout.fragment_heartrate_dim) {
    val binding by viewBinding(FragmentHeartrateDimBinding::bind)
    private val viewModel by lazy { ViewModelProviders.get(this, HeartRateViewModel::class.java) }
    /**
     * This shared calendar starts at the current time. The day and month setups read it but change
     * only local copies, while the week setup passes it to the helpers.
     */
    @JvmField val calendar: Calendar = Calendar.getInstance()
    /**
     * Holds the current range in seconds since the epoch; it is observed below and read by
     * fetchHeartRate and the chart listener.
     */
    @JvmField val timeRange = MutableLiveData<StartEndTimeBean>()
    lateinit var adapter: WatchItemAdapter
    @JvmField var dateType: String? = null
    /**
     * Backing lists for chart data sets 0 and 1; updateChartData hands these same list objects to
     * the chart.
     */
    @JvmField val yAxisValues = mutableListOf<Entry>()
    @JvmField val zeroAxisValues = mutableListOf<Entry>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        EventBusHelper.register(this);
        // Set by newInstance; only "day", "week" and "month" build a range below.
        this.dateType = arguments?.getString(KEY_DATE_TYPE)
        LogUtil.log("HeartRateDimFragment-->dateType=${dateType}")
        adapter = WatchItemAdapter(2)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        // Next starts disabled, as the first range is built from the current time.
        binding.next.isEnabled = false
        when(dateType){
            "day"->{
                val currentDate = calendar.time
                val sdf = SimpleDateFormat("yyyy.MM.dd")
                binding.dateTv.text = sdf.format(currentDate)
                // Zeroing a local copy leaves the shared calendar unchanged.
                val calendar = Calendar.getInstance()
                calendar.time = currentDate
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar[Calendar.SECOND] = 0
                val startTime = calendar.timeInMillis / 1000
                // Adds 86399 seconds to reach the day's last second: a start of 1000 gives an end
                // of 87399.
                val endTime = startTime + 24 * 60 * 60 - 1
                LogUtil.log("getDayStartEndTime()-->startTime=${startTime},endTime=${endTime}")
                StartEndTimeLiveDataSetter.setStartEndRange(startTime, endTime, timeRange)
            }
            "week"->{
                // Both helpers get the shared calendar and the literal "calendar.time" string.
                TimeTextBinder.setTimeText(calendar, "calendar.time", binding.dateTv)
                AltDateValueLiveDataUpdater.updateAltDateValue(calendar, "calendar.time", timeRange)
            }
            "month"->{
                val currentDate = calendar.time
                val sdf1 = SimpleDateFormat("yyyy.MM")
                binding.dateTv.text = sdf1.format(currentDate)
                val calendar = Calendar.getInstance()
                calendar.time = currentDate
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                // The helper gets SECOND 0 and DAY_OF_MONTH 1 on the local copy, and its result
                // divided by 1000 gives the start in seconds.
                val startMillis = CalendarSetBothMillis.setBothFieldsAndGetMillis(calendar,Calendar.SECOND,0,Calendar.DAY_OF_MONTH, 1)
                val startTime = startMillis / 1000
                // The end comes from the helper called with DAY_OF_MONTH and 1000L, then extended
                // by 86399 seconds as in the day case.
                val endMillis = CalendarMaxFieldMillis.maxFieldMillis(calendar,Calendar.DAY_OF_MONTH, Calendar.DAY_OF_MONTH, 1000L)
                val endTime = endMillis + 24 * 60 * 60 - 1
                LogUtil.log("getMonthStartEndTime()-->startTime=${startTime},endTime=${endTime}")
                StartEndTimeLiveDataSetter.setStartEndRange(startTime, endTime, timeRange)
            }
        }

        // 0 is passed for the previous button and 1 for the next button.
        binding.prev.setOnClickListener(DateNavClickListener(this, 0))
        binding.next.setOnClickListener(DateNavClickListener(this, 1))
        binding.lineChart.apply {
            description.isEnabled = false
            setDrawGridBackground(false)
            // Axis labels are formatted for the same dateType that the chart listener reads.
            val formatter = AxisLabelFormatter(context,dateType!!,0)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.valueFormatter = formatter
            axisLeft.axisMinimum = 0f
            setScaleEnabled(false)
            axisLeft.setDrawAxisLine(false)
            axisRight.isEnabled = false
            legend.isEnabled = false
            setOnChartValueSelectedListener(HeartRateChartListener(this@HeartRateDimFragment,this))
        }

        // The same observer class serves both sources, told apart by 0 for the range and 1 for the
        // loaded records.
        timeRange.observe(viewLifecycleOwner, HeartRateDataObserver(this@HeartRateDimFragment,0))
        viewModel.heartRateLiveData.observe(viewLifecycleOwner, HeartRateDataObserver(this@HeartRateDimFragment,1))
        // The first call, with the chart still empty, creates the two data sets; later calls take
        // the reuse branch.
        updateChartData()
    }

    // Summary of the shown range, filled by HeartRateDataObserver: average (pendingRetries),
    // maximum (lastSelectedIndex) and minimum (pendingCount).
    @JvmField var pendingRetries = 0
    @JvmField var lastSelectedIndex = 0
    @JvmField var pendingCount = 0

    fun updateChartData() {
        // Reuse needs data sets 0 and 1 in the order the else branch adds them. Only their values
        // are swapped, and then the chart is told to recompute.
        if (binding.lineChart.data != null && binding.lineChart.data!!.dataSetCount > 0) {
            LogUtil.log("setChartData-->yAxisValues.size=${yAxisValues.size},yZeroAxisValue.size=${zeroAxisValues.size}")
            val set1 = binding.lineChart.data!!.getDataSetByIndex(0) as LineDataSet
            set1.values = yAxisValues
            set1.notifyDataSetChanged()
            val set2 = binding.lineChart.data!!.getDataSetByIndex(1) as LineDataSet
            set2.values = zeroAxisValues
            set2.notifyDataSetChanged()
            binding.lineChart.data!!.notifyDataChanged()
            binding.lineChart.notifyDataSetChanged()
        } else {
            var set1: LineDataSet? = null
            var set2: LineDataSet? = null
            // create a dataset and give it a type
            set1 = LineDataSet(yAxisValues, "")
            set1.setDrawValues(false)
            set1.setDrawCircles(true)
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.color = resources.getColor(R.color.color_heartrate_chart)
            set1.setCircleColor(resources.getColor(R.color.color_heartrate_chart))
            // transparent set holding the zero values
            set2 = LineDataSet(zeroAxisValues, "")
            set2.setDrawValues(false)
            set2.setDrawCircles(false)
            set2.setDrawHorizontalHighlightIndicator(false)
            // Colour 0 is fully transparent ARGB, so this set's line is not visibly drawn.
            set2.color = 0
            set2.setCircleColor(0)
            val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            dataSets.add(set2)
            // create a data object with the data sets
            val data = LineData(dataSets)
            binding.lineChart.setData(data)
        }
        // Both branches end with a redraw.
        binding.lineChart.invalidate()
    }

    companion object {
        private const val KEY_DATE_TYPE = "key_date_type"

        /**
         * Stores dateType in the arguments, which initView reads back.
         */
        fun newInstance(dateType: String): HeartRateDimFragment {
            val args = Bundle()
            args.putString(KEY_DATE_TYPE, dateType)
            val fragment = HeartRateDimFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBusHelper.unregister(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reloads the records for whatever range is current.
     */
    fun syncHeartDataSuccess(){
        LogUtil.log("receive-->syncHeartDataSuccess")
        fetchHeartRate()
    }
    fun fetchHeartRate() {
        // Does nothing while timeRange has no value.
        timeRange.value?.apply {
            val startTime = startTime
            val endTime = endTime
            viewModel.launch {
                // 获取当前登录用户ID
                val userInfo = AppPrefs.userInfo
                val user = if (userInfo.isNullOrEmpty()) null else JsonHelper.fromJson(userInfo, User::class.java)
                // Without a stored user, or if the JSON yields no user, nothing is loaded and
                // heartRateLiveData is left as it was.
                if(user==null){
                    return@launch
                }
                val userId = user.id.toString()
                // The bounds are in seconds and inclusive; the result goes to heartRateLiveData,
                // whose observer was set in initView.
                val heartRates = viewModel.asyncGetLocalHeartRateData(startTime, endTime, userId)
                viewModel.heartRateLiveData.value = heartRates
            }
        }
    }
}
