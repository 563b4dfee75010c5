/*
 * Handles test results for the pressure activity and ignores any whose type differs from the
 * activity's measureType. A status of 2 shows the not-worn toast, and any other status shows the
 * data in tvValue and saves it to AppPrefs.handleHRV.
 */
package pressure

import app.util.AppPrefs
import wearable.bean.HandleTestResultBean
import callback.ResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.pressure.PressureActivity

class PressureResultListener(private val activity: PressureActivity) :ResultCallback<HandleTestResultBean>{
    override fun result(bean: HandleTestResultBean) {
            if (bean.type == activity.measureType) {
                if (bean.status != 2) {
                    PressureActivity.getBinding(activity).tvValue.text = bean.data.toString()
                    // Only a result that was also displayed gets saved.
                    AppPrefs.handleHRV = bean.data
                }
                // For status 2 the not-worn tip appears instead of the value.
                if (bean.status == 2) {
                    ToastUtils.showShort(activity.getString(R.string.no_wear_ring_tip))
                }
            }

    }
}
