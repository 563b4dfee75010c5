/*
 * Builds an onboarding screen where the user picks a birth date on three wheel pickers for year,
 * month and day. initView fills the year list from 1919 to the current year, the month list with 1
 * to 12 and the day list with 1 to 31. It hands this activity to each wheel's change listener and
 * to the skip and next click listeners, and it observes the update result of UpdateUserViewModel.
 * The selected indexes and the backing lists are public fields. The companion's correctData
 * rebuilds the month and day lists from the chosen year and month, so dates after today are not
 * offered.
 */
package com.velraro.watch.ui.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.ActivityBirthdaySettingBinding
import app.care.ActionObserver
import app.onboarding.BirthdayDayListener
import app.onboarding.BirthdayMonthListener
import app.onboarding.BirthdaySettingClickListener
import app.onboarding.BirthdayYearListener
import app.onboarding.UpdateUserViewModel
import app.stats.ViewModelProviders
import app.util.LogUtils
import app.util.StatusBarUtils
import base.BaseVmActivity
import androidx.viewbinding.ViewBindings
import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.app.hwear.R
import androidx.viewbinding.ViewBinding
import java.util.Calendar

class BirthdaySettingActivity : BaseVmActivity<ActivityBirthdaySettingBinding>() {

    /**
     * Selected index into years; correctData uses it to read the chosen year, so it must stay
     * inside years.
     */
    @JvmField
    var yearPosition: Int = 0
    /**
     * Selected index into months; correctData replaces it with the month wheel's
     * selectedItemPosition after swapping the month data.
     */
    @JvmField
    var monthPosition: Int = 0
    @JvmField
    var dayPosition: Int = 0

    /**
     * Values behind the year wheel, oldest first; all three lists are plain JVM fields that
     * correctData clears and refills.
     */
    @JvmField
    val years = mutableListOf<Int>()
    @JvmField
    val months = mutableListOf<Int>()
    @JvmField
    val days = mutableListOf<Int>()

    /**
     * Today's date, set once in initView; currentMonth is 1-based to match the values in months.
     */
    var currentYear = 0
    var currentMonth = 0
    var currentDay = 0

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this@BirthdaySettingActivity, resources.getColor(R.color.white))//设置为状态栏为白色
        val calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so May gives 4 + 1 = 5.
        currentMonth = calendar[Calendar.MONTH] + 1
        currentDay = calendar[Calendar.DAY_OF_MONTH]

        // The last entry is the current year; with 1919 at index 0, 1990 sits at index 71.
        for (i in 1919..currentYear) {
            years.add(i)
        }
        binding.year.data = years
        binding.year.setOnWheelChangeListener(BirthdayYearListener(this@BirthdaySettingActivity))
        yearPosition = years.indexOf(1990)
        binding.year.h(yearPosition, false)
        for (i in 1..12) {
            months.add(i)
        }
        binding.month.data = months
        binding.month.setOnWheelChangeListener(BirthdayMonthListener(this@BirthdaySettingActivity))
        binding.month.h(monthPosition, false)
        for (i in 1..31) {
            days.add(i)
        }
        binding.day.data = days
        binding.day.setOnWheelChangeListener(BirthdayDayListener(this@BirthdaySettingActivity))
        binding.day.h(dayPosition, false)
        // Skip and next share one listener class, told apart by code 0 for skip and 1 for next.
        binding.skip.setOnClickListener(BirthdaySettingClickListener(this@BirthdaySettingActivity, 0))
        //点击更新结果
        val viewModel = ViewModelProviders.get(this@BirthdaySettingActivity, UpdateUserViewModel::class.java)
        viewModel.updateResult.observe(this@BirthdaySettingActivity, ActionObserver(this@BirthdaySettingActivity, viewModel))
        binding.next.setOnClickListener(BirthdaySettingClickListener(this@BirthdaySettingActivity, 1))
    }

    /**
     * Returns the length of a 1-based month. February has 29 days when year divides by 4, so 1992
     * gives 29 and 1993 gives 28. A month outside 1..12 gives 30.
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> if (year % 4 == 0) 29 else 28
            else -> 30
        }
    }

    // Binds the layout's views; fails with the id of the first missing one
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_birthday_setting, null, false)
        var id = R.id.day
        val day = ViewBindings.findChildViewById(view, R.id.day) as WheelPicker?
        if (day != null) {
            id = R.id.desc
            val desc = ViewBindings.findChildViewById(view, R.id.desc) as TextView?
            if (desc != null) {
                id = R.id.ll_middle
                val llMiddle = ViewBindings.findChildViewById(view, R.id.ll_middle) as LinearLayout?
                if (llMiddle != null) {
                    id = R.id.month
                    val month = ViewBindings.findChildViewById(view, R.id.month) as WheelPicker?
                    if (month != null) {
                        id = R.id.next
                        val next = ViewBindings.findChildViewById(view, R.id.next) as Button?
                        if (next != null) {
                            id = R.id.skip
                            val skip = ViewBindings.findChildViewById(view, R.id.skip) as TextView?
                            if (skip != null) {
                                id = R.id.title
                                val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                                if (title != null) {
                                    id = R.id.year
                                    val year = ViewBindings.findChildViewById(view, R.id.year) as WheelPicker?
                                    if (year != null) {
                                        return ActivityBirthdaySettingBinding(view as RelativeLayout, day, desc, llMiddle,
                                            month, next, skip, title, year)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still names the lookup that returned null, which getResourceName turns into the
        // readable resource name in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun correctData(activity: BirthdaySettingActivity) {
            val year = activity.years[activity.yearPosition]
            val currentYear = activity.currentYear
            if (year == currentYear) {
                val currentMonth = activity.currentMonth
                activity.months.clear()
                for (i in 1..currentMonth) {
                    activity.months.add(i)
                }
                activity.binding.month.data = activity.months
                activity.binding.month.h(activity.monthPosition, false)
                // The month lookup below indexes months with this value, so it must fall inside
                // the list just set on the wheel.
                activity.monthPosition = activity.binding.month.selectedItemPosition

                val month = activity.months[activity.monthPosition]
                var currentDay = activity.getDaysInMonth(year, month)
                if (month == activity.currentMonth) {
                    currentDay = activity.currentDay;
                }
                activity.days.clear();
                for (i in 1..currentDay) {
                    activity.days.add(i);
                }
                activity.binding.day.data = activity.days
                activity.binding.day.h(activity.dayPosition, false)
                activity.dayPosition = activity.binding.day.selectedItemPosition
            } else {
                activity.months.clear()
                for (i in 1..12) {
                    activity.months.add(i)
                }
                activity.binding.month.data = activity.months
                activity.binding.month.h(activity.monthPosition, false)
                activity.monthPosition = activity.binding.month.selectedItemPosition
                val month = activity.months[activity.monthPosition]
                val currentDay = activity.getDaysInMonth(year, month)
                activity.days.clear()
                for (i in 1..currentDay) {
                    activity.days.add(i)
                }
                activity.binding.day.data = activity.days
                activity.binding.day.h(activity.dayPosition, false)
                LogUtils.log("correctData-->before dayPosition =${activity.dayPosition}");
                // dayPosition is reread from the day wheel here too; the logs around it record the
                // index before and after.
                activity.dayPosition = activity.binding.day.selectedItemPosition
                LogUtils.log("correctData-->after dayPosition =${activity.dayPosition}");
            }
        }
    }
}
