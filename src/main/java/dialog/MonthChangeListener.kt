/*
 * Stores the position passed to a in monthIndex, then refreshPickers resizes the day list for that
 * month.
 */
package dialog

import com.aigestudio.wheelpicker.WheelPicker

class MonthChangeListener(private val dialog: BirthdayDialog) : WheelPicker.OnWheelChangeListener {
    override fun a(position: Int) {
        dialog.monthIndex = position
        dialog.refreshPickers()
    }

    override fun b(position: Int) {}

    override fun c(position: Int) {}
}
