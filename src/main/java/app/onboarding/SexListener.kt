/*
 * Copies each position given to a into SexSettingActivity.selectedPosition, while b and c do
 * nothing.
 */
package app.onboarding

import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.watch.ui.login.SexSettingActivity

class SexListener(private val activity: SexSettingActivity) : WheelPicker.OnWheelChangeListener {
    override fun b(p0: Int) {

    }

    override fun c(p0: Int) {

    }

    // Keeps the position the wheel moved to
    override fun a(p0: Int) {
        activity.selectedPosition=p0
    }
}
