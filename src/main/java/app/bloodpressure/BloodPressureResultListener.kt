package app.bloodpressure

import android.widget.Toast
import app.util.AppPrefs
import callback.ResultCallback
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.bloodpressure.BloodPressureActivity
import databinding.ActivityBloodPressureBinding
import wearable.bean.HandleTestResultBean

/**
 * Shows a hand-measured blood pressure from the watch (data = systolic, extData = diastolic) and
 * keeps it in AppPrefs.
 */
class BloodPressureResultListener(private val activity: BloodPressureActivity) : ResultCallback<Any?> {

    override fun result(t: Any?) {
        val bean = t as HandleTestResultBean
        // Results of the other measurements are ignored.
        if (bean.type != activity.measureType) return
        if (bean.status != 2) {
            AppPrefs.handleHighBloodPressure = bean.data
            AppPrefs.handleLowBloodPressure = bean.extData
        }
        activity.runOnUiThread {
            // status 2: the watch is not being worn
            if (bean.status == 2) {
                Toast.makeText(activity, R.string.no_wear_ring_tip, Toast.LENGTH_SHORT).show()
            } else {
                (activity.binding as ActivityBloodPressureBinding).handleTestResult.text = "${bean.data}/${bean.extData}"
            }
        }
    }
}
