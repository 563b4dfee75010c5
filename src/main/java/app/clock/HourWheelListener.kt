/*
 * Callback a saves its value as the activity's hour, then reapplies the time to the config; b and
 * c ignore events.
 */
package app.clock

import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.watch.ui.device.clock.edit.ClockEditActivity

class HourWheelListener( val activity: ClockEditActivity) : WheelPicker.OnWheelChangeListener {
    override fun a(data: Int) {
        activity.hour = data
        activity.applyTimeToConfig()
    }

    override fun b(picker: Int) {

    }

    override fun c(state: Int) {
    }
}
