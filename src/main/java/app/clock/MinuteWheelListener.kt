/*
 * Callback a saves its value as the activity's minute, then reapplies the time to the config; b
 * and c ignore events.
 */
package app.clock

import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.watch.ui.device.clock.edit.ClockEditActivity

class MinuteWheelListener(val activity: ClockEditActivity) : WheelPicker.OnWheelChangeListener {
    override fun a(data: Int) {
        activity.minute = data
        activity.applyTimeToConfig()
    }
    override fun b(p0: Int) {

    }
    override fun c(state: Int) {
    }
}
