/*
 * Shows a day, week or month of locally stored ECG records in a list, with prev and next buttons
 * moving one shared calendar through time. Each step redraws the date label and updates timeRange.
 * The timeRange observer asks the view model for records in that window, and the view model's
 * ecgData observer fills the adapter. Tapping a row opens its report through ItemClickListener.
 * initView reads the date type from arguments, so instances come from newInstance.
 */
package app.history

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.FragmentEcgHistoryDimBinding
import app.bloodpressure.AltDateValueLiveDataUpdater
import app.bloodpressure.DateTextBinder
import app.bloodpressure.DateValueLiveDataUpdater
import app.bloodpressure.PatternTextBinder
import app.bloodpressure.TimeTextBinder
import app.util.LogUtils
import app.stats.ViewModelProviders
import com.velraro.watch.ui.home.ecg.ecghistory.EcgHistoryDimLayoutManager
import base.BaseVmFragment
import com.velraro.app.hwear.R
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import java.util.Calendar
import java.util.Date

class EcgHistoryDimFragment :BaseVmFragment<EcgHistoryViewModel>(R.layout.fragment_ecg_history_dim){

    companion object {
        /**
         * Stores the date type in arguments under the same key initView reads back, and arguments
         * survive fragment recreation.
         */
        fun newInstance(dateType: String) :EcgHistoryDimFragment {
            val args = Bundle()
            args.putString("key_date_type", dateType)
            val fragment = EcgHistoryDimFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @JvmField var dateType: String? = null
    lateinit var adapter: EcgHistoryAdapter
    val binding by viewBinding(FragmentEcgHistoryDimBinding::bind)
    /**
     * Starts at the moment of creation, time of day included, and is the only position prev and
     * next move; the next-button check compares it with a fresh now.
     */
    @JvmField val calendar = Calendar.getInstance()
    private val mViewModel by lazy { ViewModelProviders.get(this, EcgHistoryViewModel::class.java) }
    /**
     * Current query window; each assignment triggers a database load, and so does the latest value
     * when the view first starts observing.
     */
    @JvmField var timeRange :MutableLiveData<StartEndTimeBean> = MutableLiveData()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dateType = arguments?.getString("key_date_type")
        adapter = EcgHistoryAdapter(null).apply {
            binding.recyclerView.layoutManager =
                EcgHistoryDimLayoutManager(requireContext())
            binding.recyclerView.adapter = this
            setOnItemClickListener(ItemClickListener(this@EcgHistoryDimFragment))
        }

        binding.next.isEnabled = false  //默认无法点击

        // A null or unknown date type matches no branch, so the label stays unset and no initial
        // range is loaded.
        when (dateType) {
            "day" -> {
                PatternTextBinder.setFormattedText("yyyy.MM.dd", calendar.time, "calendar.time", binding.dateTv)
                timeRange.value = getDayStartEndTime(calendar.time)
            }
            "week" -> {
                TimeTextBinder.setTimeText(calendar, "calendar.time", binding.dateTv)
                // Week and month pass timeRange to these helpers along with the calendar, instead
                // of assigning it here as day mode does.
                AltDateValueLiveDataUpdater.updateAltDateValue(calendar, "calendar.time", timeRange)
            }
            "month" -> {
                DateTextBinder.setDateText(calendar, "calendar.time", binding.dateTv)
                DateValueLiveDataUpdater.updateDateValue(calendar, "calendar.time", timeRange)
            }
        }

        binding.prev.setOnClickListener {
            // Steps one day, week or month, matching the mode.
            calendar.add(stepField(), -1)
            // A backward step always leaves a later period to return to, so next is enabled
            // without a check.
            binding.next.isEnabled = true
            when (dateType) {
                "day" -> {
                    PatternTextBinder.setFormattedText("yyyy.MM.dd", calendar.time, "calendar.time", binding.dateTv)
                    timeRange.value = getDayStartEndTime(calendar.time)
                }
                "week" -> {
                    TimeTextBinder.setTimeText(calendar, "calendar.time", binding.dateTv)
                    AltDateValueLiveDataUpdater.updateAltDateValue(calendar, "calendar.time", timeRange)
                }
                "month" -> {
                    DateTextBinder.setDateText(calendar, "calendar.time", binding.dateTv)
                    DateValueLiveDataUpdater.updateDateValue(calendar, "calendar.time", timeRange)
                }
            }
        }

        binding.next.setOnClickListener {
            // Steps one day, week or month, matching the mode.
            calendar.add(stepField(), 1)
            // Enables next only if one more step would still land before now. Day mode example:
            // opened Wed 10:00, then prev and next return to Wed 10:00; the clone becomes Thu
            // 10:00, which is not before now, so next is disabled.
            binding.next.isEnabled = (calendar.clone() as Calendar).apply { add(stepField(), 1) }.before(Calendar.getInstance())
            when (dateType) {
                "day" -> {
                    PatternTextBinder.setFormattedText("yyyy.MM.dd", calendar.time, "calendar.time", binding.dateTv)
                    timeRange.value = getDayStartEndTime(calendar.time)
                }
                "week" -> {
                    TimeTextBinder.setTimeText(calendar, "calendar.time", binding.dateTv)
                    AltDateValueLiveDataUpdater.updateAltDateValue(calendar, "calendar.time", timeRange)
                }
                "month" -> {
                    DateTextBinder.setDateText(calendar, "calendar.time", binding.dateTv)
                    DateValueLiveDataUpdater.updateDateValue(calendar, "calendar.time", timeRange)
                }
            }
        }

        // This observer is registered after the initial range was set, but LiveData still delivers
        // that latest value once the view starts, so the first load also happens here.
        timeRange.observe(viewLifecycleOwner){
            val startEndTime = it ?:  return@observe

            LogUtils.log("timeRange.startTime=${startEndTime.startTime},endTime=${startEndTime.endTime}")

            startEndTime.run {
                mViewModel.getLocalEcgData(startTime,endTime)
            }
        }

        mViewModel.ecgData.observe(viewLifecycleOwner){
            // Copies into a new ArrayList so the adapter holds its own list, not the one stored in
            // ecgData.
            adapter.setList(ArrayList(it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Calendar field that one prev or next step moves, by date type
    private fun stepField(): Int = when (dateType) {
        "week" -> Calendar.WEEK_OF_YEAR
        "month" -> Calendar.MONTH
        else -> Calendar.DAY_OF_MONTH
    }

    // Start of the given day and its last second, in epoch seconds
    private fun getDayStartEndTime(date: Date): StartEndTimeBean {
        val dayCalendar = Calendar.getInstance()
        dayCalendar.time = date
        // Seconds are zeroed but milliseconds are not; dividing by 1000 then drops them, so
        // startTime is still the exact midnight second.
        dayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        dayCalendar.set(Calendar.MINUTE, 0)
        dayCalendar.set(Calendar.SECOND, 0)
        val startTime = dayCalendar.timeInMillis / 1000
        // 86399 is one second short of a full day, so the window is inclusive: a midnight start of
        // 1000000 gives an end of 1086399.
        val endTime = 86399 + startTime
        LogUtils.log("getDayStartEndTime()-->startTime=$startTime,endTime=$endTime")
        return StartEndTimeBean(startTime, endTime)
    }

}
