/*
 * Copies each position given to a into HeightSettingActivity.heightIndex, while b and c ignore
 * their argument.
 */
package app.onboarding

import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.watch.ui.login.HeightSettingActivity

class HeightListener(private val activity: HeightSettingActivity) : WheelPicker.OnWheelChangeListener {
    override fun b(p0: Int) {

    }

    override fun c(p0: Int) {

    }

    // Keeps the position the wheel moved to
    override fun a(p0: Int) {
        // Stored as the raw wheel position, and nothing converts it here.
        activity.heightIndex = p0
    }
}
