/*
 * Copies the right wheel's position into the pound dialog's rightIndex, which OK reads as the
 * tenths-of-a-pound digit.
 */
package dialog

import com.aigestudio.wheelpicker.WheelPicker

class LbRightWheelListener(val owner: LbWeightDialog) : WheelPicker.OnWheelChangeListener {
    override fun b(position: Int) {

    }

    override fun c(position: Int) {

    }

    override fun a(position: Int) {
        owner.rightIndex = position
    }

}
