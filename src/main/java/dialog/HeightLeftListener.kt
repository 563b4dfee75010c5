/*
 * Stores the position passed to a in the dialog's leftIndex, which onClick reads; b and c do
 * nothing.
 */
package dialog

import com.aigestudio.wheelpicker.WheelPicker

class HeightLeftListener(private val dialog: HeightDialog) : WheelPicker.OnWheelChangeListener {
    override fun a(position: Int) {
        dialog.leftIndex = position
    }

    override fun b(position: Int) {}

    override fun c(position: Int) {}
}
