/*
 * Stores the position passed to a in the dialog's minute field; b and c do nothing.
 */
package dialog

import com.aigestudio.wheelpicker.WheelPicker

class SecondWheelListener(private val dialog: HourMinuteDialog) : WheelPicker.OnWheelChangeListener {
    override fun a(position: Int) {
        dialog.minute = position
    }

    override fun b(position: Int) {}
    override fun c(position: Int) {}
}
