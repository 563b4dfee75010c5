/*
 * Shows a dialog pinned to the bottom of the screen with two wheels, hours 00 to 23 and minutes 00
 * to 59, and reports the chosen time as one count of minutes. Subclasses supply the title and
 * receive the result through onTimeSelected. Each wheel's listener writes its position into hour
 * or minute, and OK combines the two fields. setTime goes the other way: it splits a minute count
 * into both fields and moves both wheels, so it can only run after onCreate has found the pickers.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.app.hwear.R
import util.WindowHelper
import java.util.Locale

abstract class HourMinuteDialog(activity: Activity) : Dialog(activity), View.OnClickListener {
    lateinit var tvTitle: TextView
    lateinit var hourPicker: WheelPicker
    lateinit var minutePicker: WheelPicker
    lateinit var tvCancel: TextView
    lateinit var tvOk: TextView

    abstract fun getTitle(): String
    abstract fun onTimeSelected(totalMinutes: Int)

    /**
     * Hour and minute hold positions on the wheels, and each position is also the number it shows.
     * They start at 0, so OK without scrolling reports 0.
     */
    var hour: Int = 0
    var minute: Int = 0

    /**
     * Expects 0 to 1439. For example, 135 gives hour 2 and minute 15. Values of 1440 or more give
     * an hour past the wheel's last row, 23.
     */
    fun setTime(totalMinutes: Int) {
        hour = totalMinutes / 60
        minute = totalMinutes % 60
        hourPicker.h(hour, false)
        minutePicker.h(minute, false)
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.tv_cancel -> {
                    dismiss()
                }
                R.id.tv_ok -> {
                    // The time is recombined into minutes, so hour 7 and minute 30 give 450.
                    // Clicks on any other view id do nothing.
                    onTimeSelected(hour * 60 + minute)
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_hour_minute)
        // A tap outside closes the dialog without calling onTimeSelected, the same as Cancel.
        setCanceledOnTouchOutside(true)
        // The attributes are edited here and written back after the transparent color is applied,
        // so the dialog is full width, wraps its height and sits at the bottom.
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        window?.let {
            WindowHelper.applyColor(Color.TRANSPARENT, it)
        }
        window?.attributes = layoutParams
        // Each lookup throws if the layout lacks that id. Until this runs, reading any of the
        // lateinit views throws.
        tvTitle = findViewById(R.id.tv_date_des)!!
        hourPicker = findViewById(R.id.hour_picker)!!
        minutePicker = findViewById(R.id.minute_picker)!!
        tvCancel = findViewById(R.id.tv_cancel)!!
        tvOk = findViewById(R.id.tv_ok)!!
        tvTitle.text = getTitle()

        tvCancel.setOnClickListener(this)
        tvOk.setOnClickListener(this)

        val hourData = ArrayList<String>()
        // Row i shows i as two digits, and the English locale keeps the digits ASCII. This is why
        // the listener can store the position directly as the hour.
        for (idx in 0..23) {
            hourData.add(String.format(Locale.ENGLISH, "%02d", idx))
        }
        hourPicker.setData(hourData)
        hourPicker.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun b(position: Int) {
            }

            override fun c(position: Int) {
            }

            override fun a(position: Int) {
                hour = position
            }

        })

        val minuteData = ArrayList<String>()
        // Row i shows minute i, which keeps the position equal to the minute value.
        for (idx in 0..59) {
            minuteData.add(String.format(Locale.ENGLISH, "%02d", idx))
        }
        minutePicker.setData(minuteData)
        minutePicker.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun b(position: Int) {
            }

            override fun c(position: Int) {
            }

            override fun a(position: Int) {
                minute = position
            }

        })
    }


}
