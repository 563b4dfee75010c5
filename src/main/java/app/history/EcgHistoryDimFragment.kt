package app.history

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.FragmentEcgHistoryDimBinding
import app.bloodpressure.setDateText
import app.bloodpressure.setFormattedText
import app.bloodpressure.setTimeText
import app.bloodpressure.updateAltDateValue
import app.bloodpressure.updateDateValue
import app.util.LogUtils
import base.BaseVmFragment
import com.velraro.app.hwear.R
import com.velraro.watch.model.StartEndTimeBean
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import java.util.Calendar
import java.util.Date

class EcgHistoryDimFragment :BaseVmFragment<EcgHistoryViewModel>(R.layout.fragment_ecg_history_dim){

    companion object {
        fun newInstance(dateType: String) :EcgHistoryDimFragment {
            val args = Bundle()
            args.putString("key_date_type", dateType)
            val fragment = EcgHistoryDimFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var dateType: String? = null
    private lateinit var adapter: EcgHistoryAdapter
    private val binding by viewBinding(FragmentEcgHistoryDimBinding::bind)
    private val calendar = Calendar.getInstance()
    private var timeRange :MutableLiveData<StartEndTimeBean> = MutableLiveData()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Any value other than "day", "week" or "month" shows no date and never sets timeRange, so
        // no query runs.
        dateType = arguments?.getString("key_date_type")
        adapter = EcgHistoryAdapter(null).apply {
            binding.recyclerView.layoutManager =
                EcgHistoryDimLayoutManager(this@EcgHistoryDimFragment.context)
            binding.recyclerView.adapter = this
            setOnItemClickListener(ItemClickListener(this@EcgHistoryDimFragment))
        }

        // The calendar starts at the current time, so stepping forward begins disabled.
        binding.next.isEnabled = false  //默认无法点击

        when (dateType) {
            "day" -> {
                binding.dateTv.setFormattedText(calendar.time, "yyyy.MM.dd")
                // Day mode builds its range here; week and month helpers write into timeRange
                // themselves.
                timeRange.value = getDayStartEndTime(calendar.time)
            }
            "week" -> {
                binding.dateTv.setTimeText(calendar.time)
                timeRange.updateAltDateValue(calendar.time)
            }
            "month" -> {
                binding.dateTv.setDateText(calendar.time)
                timeRange.updateDateValue(calendar.time)
            }
        }

        binding.prev.setOnClickListener {
            // Steps one day in every mode, week and month included.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            when (dateType) {
                "day" -> {
                    binding.dateTv.setFormattedText(calendar.time, "yyyy.MM.dd")
                    timeRange.value = getDayStartEndTime(calendar.time)
                }
                "week" -> {
                    binding.dateTv.setTimeText(calendar.time)
                    timeRange.updateAltDateValue(calendar.time)
                }
                "month" -> {
                    binding.dateTv.setDateText(calendar.time)
                    timeRange.updateDateValue(calendar.time)
                }
            }
        }

        binding.next.setOnClickListener {
            // Steps one day in every mode, week and month included.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            when (dateType) {
                "day" -> {
                    binding.dateTv.setFormattedText(calendar.time, "yyyy.MM.dd")
                    timeRange.value = getDayStartEndTime(calendar.time)
                }
                "week" -> {
                    binding.dateTv.setTimeText(calendar.time)
                    timeRange.updateAltDateValue(calendar.time)
                }
                "month" -> {
                    binding.dateTv.setDateText(calendar.time)
                    timeRange.updateDateValue(calendar.time)
                }
            }
        }

        // A value set before this call is still delivered once the view is active, so the first
        // query runs without a click.
        timeRange.observe(viewLifecycleOwner){
            val startEndTime = it ?:  return@observe

            LogUtils.log("timeRange.startTime=${startEndTime.startTime},endTime=${startEndTime.endTime}")

            startEndTime.run {
                mViewModel.getLocalEcgData(startTime,endTime)
            }
        }

        mViewModel.ecgData.observe(viewLifecycleOwner){
            // Copies into a new ArrayList so the adapter holds its own list, separate from the
            // LiveData value.
            adapter.setList(ArrayList(it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Start of the given day and its last second, in epoch seconds
    private fun getDayStartEndTime(date: Date): StartEndTimeBean {
        val dayCalendar = Calendar.getInstance()
        dayCalendar.time = date
        // Milliseconds are left as they are, but the division by 1000 below drops them.
        dayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        dayCalendar.set(Calendar.MINUTE, 0)
        dayCalendar.set(Calendar.SECOND, 0)
        val startTime = dayCalendar.timeInMillis / 1000
        // Inclusive last second: 24 * 3600 - 1 = 86399, so a start at midnight ends at 23:59:59.
        val endTime = 86399 + startTime
        LogUtils.log("getDayStartEndTime()-->startTime=$startTime,endTime=$endTime")
        return StartEndTimeBean(startTime, endTime)
    }

}
