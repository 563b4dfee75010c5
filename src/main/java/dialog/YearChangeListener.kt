/*
 * Stores the position passed to a in yearIndex, then refreshPickers rebuilds the months and days
 * for that year.
 */
package dialog

import com.aigestudio.wheelpicker.WheelPicker

class YearChangeListener(private val dialog: BirthdayDialog) : WheelPicker.OnWheelChangeListener {
    override fun a(position: Int) {
        dialog.yearIndex = position
        dialog.refreshPickers()
    }

    override fun b(position: Int) {}

    override fun c(position: Int) {}
}
