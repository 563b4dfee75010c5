/*
 * Tracks the year wheel on the birthday screen: each position given to a goes into the activity,
 * then correctData runs.
 */
package app.onboarding

import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.watch.ui.login.BirthdaySettingActivity

class BirthdayYearListener(private val activity: BirthdaySettingActivity) : WheelPicker.OnWheelChangeListener {
    override fun b(p0: Int) {

    }

    override fun c(p0: Int) {

    }

    // Keeps the position the wheel moved to
    override fun a(p0: Int) {
        activity.yearPosition = p0
        // Runs after yearPosition is set, so it sees the new year.
        BirthdaySettingActivity.correctData(activity)
    }
}
