/*
 * Shows a month calendar whose days are marked from PeriodCalendarHelper and, for the picked day,
 * sets a coloured indicator, a title and a description chosen by that day's scheme string.
 * createBinding finds every child of the inflated layout by ID and packs them into the
 * PeriodBinding that every other method reads through binding. initView hooks the calendar
 * callbacks to this activity and the four buttons to their listeners. Marks and the date label are
 * refreshed in two places: onMonthChange, for whatever month the view moves to, and onResume,
 * which loads the current month's marks and then scrolls to today's date from the device clock.
 */
package com.velraro.watch.ui.home.period

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

import app.period.PeriodCalendarHelper
import app.period.PeriodNavClickListener
import app.period.ScrollClickListener

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

import com.velraro.app.hwear.R

import base.BaseVmActivity

import app.util.StatusBarUtils

import app.binding.PeriodBinding

import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * Calendar screen that marks period, ovulation, safety-period and easy-pregnancy days and explains
 * the day the user selects.
 */
class PeriodActivity : BaseVmActivity<PeriodBinding>(), CalendarView.OnCalendarSelectListener,
    CalendarView.OnMonthChangeListener {

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.colorbg))
        // Registering this activity makes onMonthChange below run for each month the view moves
        // to, and onCalendarSelect run for each day the view reports as selected.
        binding.calendar.setOnMonthChangeListener(this)
        binding.calendar.setOnCalendarSelectListener(this)
        // Both nav buttons share PeriodNavClickListener, and the int argument tells them apart:
        // DEFAULT_MODE (0) for fl_back, 1 for tv_edit.
        binding.flBack.setOnClickListener(PeriodNavClickListener(this,DEFAULT_MODE))
        binding.tvEdit.setOnClickListener(PeriodNavClickListener(this,1))
        // 向前滚动一个月
        binding.ivPreviousMonth.setOnClickListener(ScrollClickListener(binding, 0))
        // 向后滚动一个月
        binding.ivNextMonth.setOnClickListener(ScrollClickListener(binding, 1))
    }

    /**
     * isClick is never read, so a selection the view reports without a tap, such as one following
     * a programmatic scroll, updates the indicator and texts the same way as a tap.
     */
    override
    /**
     * A null calendar is ignored. The scheme must equal one of these four strings exactly. Any
     * other value, including a null scheme, leaves the indicator and both texts as they were.
     */
    fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        calendar?.let { cal ->
            when (cal.scheme) {
                "period" -> {
                    // Every matched branch sets the same three views in the same order (indicator
                    // background, title, then description), so a new match fully replaces what the
                    // last one showed.
                    binding.indicatorView.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.circle_ff74b6))
                    binding.tvTitleDes.text =
                        resources.getString(R.string.str_woman_period)
                    binding.tvDes.text =
                        resources.getString(R.string.str_woman_period_period)
                }

                "ovulation" -> {
                    // The ovulation indicator uses a mipmap image, while the other three branches
                    // use circle drawables.
                    binding.indicatorView.setBackgroundDrawable(resources.getDrawable(
                        R.mipmap
                            .ic_period_day
                    ))
                    binding.tvTitleDes.text =
                        resources.getString(R.string.str_ovulation)
                    binding.tvDes.text =
                        resources.getString(R.string.str_woman_period_ovulation)
                }

                "security" -> {
                    binding.indicatorView.setBackgroundDrawable(resources.getDrawable(
                        R.drawable
                            .circle_63c01e
                    ))
                    binding.tvTitleDes.text =
                        resources.getString(R.string.str_safety_period)
                    binding.tvDes.text =
                        resources.getString(R.string.str_woman_period_security)
                }
                "type_easy_pregnancy" -> {
                    // Only this key carries a type_ prefix, so it must be written exactly like
                    // this to match.
                    binding.indicatorView.setBackgroundDrawable(resources.getDrawable(
                        R.drawable
                            .circle_cc47ff
                    ))
                    binding.tvTitleDes.text =
                        resources.getString(R.string.str_woman_period8)
                    binding.tvDes.text =
                        resources.getString(R.string.str_woman_period9)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Selections outside the calendar's range are ignored.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override
    /**
     * Scheme dates are rebuilt for each month the calendar moves to. The label joins year, the
     * year string, month and the month string, with the month written as given and no padding.
     */
    fun onMonthChange(year: Int, month: Int) {
        // The helper gets exactly the year and month the view reports, in the same numbering the
        // view's scroll calls use, and its result goes straight to setSchemeDate.
        binding.calendar.setSchemeDate(
            PeriodCalendarHelper.loadMonthCalendars(
                year,
                month
            )
        )
        // year is turned into a String first because Int has no plus that takes a String. After
        // that every + is String concatenation, so month is appended as its decimal text: 3, not
        // 03.
        binding.tvDateDes.text =
            year.toString() + resources.getString(R.string.str_year_picker) +
                    month + resources.getString(R.string.scale_month)
    }

    /**
     * Runs on every resume, not only at creation, so scheme marks are reloaded from
     * PeriodCalendarHelper each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        // The calendar view's own current year and month are read before scrollToCurrent and used
        // for the marks below. The label and the final scroll take today's date from
        // java.util.Calendar instead, so the two come from separate sources.
        val curYear = binding.calendar.curYear
        val curMonth = binding.calendar.curMonth
        // This is the first of two scrolls in this method. The second, scrollToCalendar at the
        // end, moves to the exact day read from the device clock.
        binding.calendar.scrollToCurrent()
        // Marks are set here as well as in onMonthChange, so the month shown after resuming gets
        // them even if the view reports no month change.
        binding.calendar.setSchemeDate(
            PeriodCalendarHelper.loadMonthCalendars(
                curYear,
                curMonth
            )
        )

        //设置默认日期
        val calendar: java.util.Calendar = java.util.Calendar.getInstance()
        // getInstance returns the current time in the default time zone, so year, month and day
        // all come from one reading and cannot straddle midnight.
        val dateYear = calendar.get(java.util.Calendar.YEAR)
        // java.util.Calendar months are 0-based, so adding 1 gives 1 to 12: January is 0 and
        // becomes 1.
        val dateMonth = calendar.get(java.util.Calendar.MONTH) + 1
        // DAY_OF_MONTH is already 1-based, so unlike the month it needs no adjustment.
        val dateDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        // Plain year/month with no padding, so month 3 shows as "/3". If the scroll below triggers
        // onMonthChange, that handler overwrites this label with its own format.
        binding.tvDateDes.text = "$dateYear/$dateMonth"
        // Passes the same 1-based month shown in the label.
        binding.calendar.scrollToCalendar(dateYear, dateMonth, dateDay)
    }

    /**
     * Looks up each required child in turn, and i holds the ID being looked up, so the exception
     * names the first missing view. The root must be a LinearLayout or the cast fails.
     */
    override fun createBinding(): ViewBinding {
        // The layout is inflated with no parent and is not attached, so the returned view is the
        // layout's own root, which the final cast requires to be a LinearLayout.
        val view: View = layoutInflater.inflate(R.layout.activity_period, null, false)
        // i starts at the first ID, so a missing calendar is reported by its own name.
        var i = R.id.calendar
        // The cast is to a nullable type. A missing view gives null and falls through to the
        // exception below, but a view of another class under this ID throws ClassCastException
        // instead.
        val calendar = ViewFinder.findChildViewById(view, R.id.calendar) as CalendarView?
        if (calendar != null) {
            i = R.id.category_tv
            val categoryTv = ViewFinder.findChildViewById(view, R.id.category_tv) as TextView?
            if (categoryTv != null) {
                i = R.id.fl_back
                val flBack = ViewFinder.findChildViewById(view, R.id.fl_back) as FrameLayout?
                if (flBack != null) {
                    i = R.id.iv_next_month
                    val ivNextMonth = ViewFinder.findChildViewById(view, R.id.iv_next_month) as ImageView?
                    if (ivNextMonth != null) {
                        i = R.id.iv_previous_month
                        val ivPreviousMonth = ViewFinder.findChildViewById(view, R.id.iv_previous_month) as ImageView?
                        if (ivPreviousMonth != null) {
                            i = R.id.label1
                            val label1 = ViewFinder.findChildViewById(view, R.id.label1) as TextView?
                            if (label1 != null) {
                                i = R.id.label2
                                val label2 = ViewFinder.findChildViewById(view, R.id.label2) as TextView?
                                if (label2 != null) {
                                    i = R.id.label3
                                    val label3 = ViewFinder.findChildViewById(view, R.id.label3) as TextView?
                                    if (label3 != null) {
                                        i = R.id.label4
                                        val label4 = ViewFinder.findChildViewById(view, R.id.label4) as TextView?
                                        if (label4 != null) {
                                            i = R.id.rl_next
                                            val rlNext = ViewFinder.findChildViewById(view, R.id.rl_next) as RelativeLayout?
                                            if (rlNext != null) {
                                                i = R.id.rl_previous
                                                val rlPrevious = ViewFinder.findChildViewById(view, R.id.rl_previous) as RelativeLayout?
                                                if (rlPrevious != null) {
                                                    i = R.id.title_view
                                                    val titleView = ViewFinder.findChildViewById(view, R.id.title_view) as RelativeLayout?
                                                    if (titleView != null) {
                                                        i = R.id.tv_date_des
                                                        val tvDateDes = ViewFinder.findChildViewById(view, R.id.tv_date_des) as TextView?
                                                        if (tvDateDes != null) {
                                                            i = R.id.tv_des
                                                            val tvDes = ViewFinder.findChildViewById(view, R.id.tv_des) as TextView?
                                                            if (tvDes != null) {
                                                                i = R.id.tv_edit
                                                                val tvEdit = ViewFinder.findChildViewById(view, R.id.tv_edit) as TextView?
                                                                if (tvEdit != null) {
                                                                    i = R.id.tv_title_des
                                                                    val tvTitleDes = ViewFinder.findChildViewById(view, R.id.tv_title_des) as TextView?
                                                                    if (tvTitleDes != null) {
                                                                        i = R.id.view
                                                                        // The child with ID view is bound to lineView
                                                                        // because the name view already holds the inflated
                                                                        // root. The views with IDs view, view3 and view4 are
                                                                        // fetched as plain Views with no cast.
                                                                        val lineView = ViewFinder.findChildViewById<View>(view, R.id.view)
                                                                        if (lineView != null) {
                                                                            i = R.id.view3
                                                                            val view3 = ViewFinder.findChildViewById<View>(view, R.id.view3)
                                                                            if (view3 != null) {
                                                                                i = R.id.view4
                                                                                val view4 = ViewFinder.findChildViewById<View>(view, R.id.view4)
                                                                                if (view4 != null) {
                                                                                    // The arguments follow the lookup order, which is
                                                                                    // alphabetical by ID with the root first. They are
                                                                                    // positional, so reordering them would hand views to
                                                                                    // the wrong PeriodBinding slots.
                                                                                    return PeriodBinding(
                                                                                        view as LinearLayout, calendar,
                                                                                        categoryTv, flBack, ivNextMonth, ivPreviousMonth, label1,
                                                                                        label2, label3, label4, rlNext, rlPrevious,
                                                                                        titleView, tvDateDes, tvDes, tvEdit, tvTitleDes,
                                                                                        lineView, view3, view4
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null. For example, if label3 is
        // absent, i was set to R.id.label3 just before its lookup, every enclosing if is skipped,
        // and the message names label3 in the package:type/entry form that getResourceName
        // returns.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object{
        /**
         * This is the mode given to the back button's PeriodNavClickListener; the edit button
         * passes the literal 1 instead.
         */
        const val DEFAULT_MODE = 0
    }
}
