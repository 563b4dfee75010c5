/*
 * Stores the position passed to a in the dialog's dayIndex, then calls refreshPickers; b and c do
 * nothing.
 */
package dialog

import com.aigestudio.wheelpicker.WheelPicker

class DayChangeListener(private val dialog: BirthdayDialog) : WheelPicker.OnWheelChangeListener {
    override fun a(position: Int) {
        dialog.dayIndex = position
        dialog.refreshPickers()
    }

    override fun b(position: Int) {}

    override fun c(position: Int) {}
}
