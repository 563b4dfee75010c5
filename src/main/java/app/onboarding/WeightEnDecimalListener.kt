/*
 * Copies each position given to a into WeightEnSettingActivity.rightSelection, while b and c
 * ignore their argument.
 */
package app.onboarding

import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.watch.ui.login.WeightEnSettingActivity

class WeightEnDecimalListener(private val activity: WeightEnSettingActivity) : WheelPicker.OnWheelChangeListener {
    override fun b(p0: Int) {

    }

    override fun c(p0: Int) {

    }

    // Keeps the position the wheel moved to
    override fun a(p0: Int) {
        // Stored as the raw wheel position, and nothing converts it here.
        activity.rightSelection=p0
    }
}
