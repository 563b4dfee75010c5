/*
 * Bottom-anchored dialog with year, month and day wheels that returns the chosen date as a
 * zero-padded "yyyy-MM-dd" string through onBirthdaySelected. onCreate sizes the window, then
 * initDialog fills the value lists, binds them to the wheels and attaches one listener per wheel.
 * Each listener writes its position into the public index fields and calls refreshPickers, which
 * rebuilds the month and day lists so no date after today can be picked. setBirthday must run
 * after onCreate, since it uses the filled year list and the lateinit pickers.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.app.hwear.R
import app.util.LogUtils
import java.util.Calendar

abstract class BirthdayDialog(context: Activity) : Dialog(context), View.OnClickListener {

    private lateinit var tvTitle: TextView
    private lateinit var yearPicker: WheelPicker
    private lateinit var monthPicker: WheelPicker
    private lateinit var dayPicker: WheelPicker
    private lateinit var tvCancel: TextView
    private lateinit var tvOk: TextView

    /**
     * Positions into years, months and days; public so the separate listener classes can write
     * them, and read by onClick to build the result.
     */
    var yearIndex: Int = 0
    var monthIndex: Int = 0
    var dayIndex: Int = 0

    /**
     * Today's date, captured once in initDialog; currentMonth is 1-based.
     */
    private var currentYear: Int = 0
    private var currentMonth: Int = 0
    private var currentDay: Int = 0

    /**
     * Backing lists for the wheels; months and days are cleared and refilled in place whenever the
     * valid range changes.
     */
    private val years: ArrayList<Int> = ArrayList()
    private val months: ArrayList<Int> = ArrayList()
    private val days: ArrayList<Int> = ArrayList()

    abstract fun getTitle(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_birthday)
        setCanceledOnTouchOutside(true)
        // Full width, content height, pinned to the bottom of the screen, with a transparent
        // window background behind the layout.
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes = lp

        initDialog()
    }

    private fun initDialog() {
        tvTitle = findViewById(R.id.tv_title)!!
        yearPicker = findViewById(R.id.year)!!
        monthPicker = findViewById(R.id.month)!!
        dayPicker = findViewById(R.id.day)!!
        tvCancel = findViewById(R.id.tv_cancel)!!
        tvOk = findViewById(R.id.tv_ok)!!

        tvTitle.text = getTitle()

        tvCancel.setOnClickListener(this)
        tvOk.setOnClickListener(this)

        val calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so 1 is added to match the 1..12 month values.
        currentMonth = calendar[Calendar.MONTH] + 1
        currentDay = calendar[Calendar.DATE]
        // Years run from 1919 to the current year, so index i holds 1919 + i and the default 1990
        // lands at index 71.
        for (i in 1919..currentYear) {
            years.add(i)
        }
        yearPicker.data = years
        yearPicker.setOnWheelChangeListener(YearChangeListener(this))
        yearIndex = years.indexOf(1990)
        yearPicker.h(yearIndex, false)

        for (i in 1..12) {
            months.add(i)
        }
        monthPicker.data = months
        monthPicker.setOnWheelChangeListener(MonthChangeListener(this))
        // monthIndex and dayIndex start at 0, so these wheels open on month 1 and day 1.
        monthPicker.h(monthIndex, false)

        for (i in 1..31) {
            days.add(i)
        }
        dayPicker.data = days
        dayPicker.setOnWheelChangeListener(DayChangeListener(this))
        dayPicker.h(dayIndex, false)
    }

    /**
     * Every year divisible by 4 counts as leap: (2024, 2) gives 29, (2023, 2) gives 28, (2023, 4)
     * gives 30.
     */
    private fun daysInMonth(year: Int, month: Int): Int = when (month) {
        2 -> when {
            year % 4 == 0 -> 29
            else -> 28
        }

        1, 3, 5, 7, 8, 10, 12 -> 31
        else -> 30
    }

    // In the current year the month and day wheels stop at today's date.
    fun refreshPickers() {
        // Both list sizes depend on the selected year and, for the current year, on today's date.
        val y = years[yearIndex]

        if (y == currentYear) {
            val maxCurrentMonth = currentMonth
            months.clear()
            for (i in 1..maxCurrentMonth) {
                months.add(i)
            }
            monthPicker.data = months
            monthPicker.h(monthIndex, false)
            // The index is read back from the wheel after its data changes, so it follows the
            // wheel rather than the value the listener wrote.
            monthIndex = monthPicker.selectedItemPosition
            val m = months[monthIndex]
            // Example: on 5 June of the current year, months are 1..6; choosing June limits days
            // to 1..5, while choosing May gives 1..31.
            var maxCurrentDay = daysInMonth(y, m)
            if (m == currentMonth) {
                maxCurrentDay = currentDay
            }
            days.clear()
            for (i in 1..maxCurrentDay) {
                days.add(i)
            }
            dayPicker.data = days
            dayPicker.h(dayIndex, false)
            dayIndex = dayPicker.selectedItemPosition
        } else {
            months.clear()
            for (i in 1..12) {
                months.add(i)
            }
            monthPicker.data = months
            monthPicker.h(monthIndex, false)
            monthIndex = monthPicker.selectedItemPosition
            val maxDay = daysInMonth(y, months[monthIndex])
            days.clear()
            for (i in 1..maxDay) {
                days.add(i)
            }
            dayPicker.data = days
            dayPicker.h(dayIndex, false)

            LogUtils.log("correctData-->before dayPosition =${dayIndex}")
            dayIndex = dayPicker.selectedItemPosition
            LogUtils.log("correctData-->after dayPosition =${dayIndex}")
        }
    }

    abstract fun onBirthdaySelected(result: String)

    /**
     * Expects "year-month-day" with numeric parts; a blank string leaves the wheels untouched, a
     * non-number makes toInt throw and fewer than three parts makes the index lookup throw.
     */
    fun setBirthday(birthday: String) {
        if (birthday.isNotBlank()) {
            val mString = birthday.split("-")
            val y = mString[0].toInt()
            val m = mString[1].toInt()
            val d = mString[2].toInt()

            yearIndex = years.indexOf(y)
            yearPicker.h(yearIndex, false)

            // Months and days are rebuilt as in refreshPickers before indexOf runs, so each index
            // is found by value in the trimmed list.
            if (y == currentYear) {
                val maxCurrentMonth = currentMonth
                months.clear()
                for (i in 1..maxCurrentMonth) {
                    months.add(i)
                }
                monthPicker.data = months

                monthIndex = months.indexOf(m)
                monthPicker.h(monthIndex, false)
                val month: Int = months[monthIndex]
                var maxDay = daysInMonth(y, month)
                if (month == currentMonth) {
                    maxDay = currentDay
                }
                days.clear()
                for (i in 1..maxDay) {
                    days.add(i)
                }
                dayPicker.data = days

                dayIndex = days.indexOf(d)
                dayPicker.h(dayIndex, false)
            } else {
                months.clear()
                for (i in 1..12) {
                    months.add(i)
                }
                monthPicker.data = months

                monthIndex = months.indexOf(m)
                monthPicker.h(monthIndex, false)

                monthIndex = months.indexOf(m)
                monthPicker.h(monthIndex, false)
                val maxDay = daysInMonth(y, m)
                days.clear()
                for (i in 1..maxDay) {
                    days.add(i)
                }
                dayPicker.data = days

                dayIndex = days.indexOf(d)
                dayPicker.h(dayIndex, false)
            }
        }
    }


    /**
     * Cancel only dismisses; OK reads the three values at the stored indexes and hands the string
     * on before dismissing.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.tv_cancel -> dismiss()
                R.id.tv_ok -> {
                    val year = years[yearIndex]
                    val month = months[monthIndex]
                    val day = days[dayIndex]
                    // Month and day are padded to two digits: 1990, 3, 7 becomes "1990-03-07".
                    val birthday = year.toString() + "-" + (if (month < 10) "0$month" else "$month") + "-" + (if (day < 10) "0$day" else "$day")
                    onBirthdaySelected(birthday)
                    dismiss()
                }
            }
        }
    }
}
