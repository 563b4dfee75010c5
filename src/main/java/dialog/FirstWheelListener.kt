/*
 * Stores the position passed to a in the dialog's hour field; b and c do nothing.
 */
package dialog

import com.aigestudio.wheelpicker.WheelPicker

class FirstWheelListener(private val dialog: HourMinuteDialog) : WheelPicker.OnWheelChangeListener {
    override fun a(position: Int) {
        dialog.hour = position
    }

    override fun b(position: Int) {}
    override fun c(position: Int) {}
}
