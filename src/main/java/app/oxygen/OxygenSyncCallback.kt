/*
 * Handles a test result. Results for other channels are ignored. Otherwise, status 2 shows a
 * toast, and any other status displays the value and stores it in preferences.
 */
package app.oxygen

import callback.ResultCallback
import app.util.AppPrefs
import com.blankj.utilcode.util.ToastUtils
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.oxygen.OxygenActivity
import wearable.bean.HandleTestResultBean

class OxygenSyncCallback(val activity: OxygenActivity): ResultCallback<Any> {
    override fun result(bean: Any) {
        // The cast throws if the callback delivers anything other than a HandleTestResultBean.
        val value = bean as HandleTestResultBean
        if (value.type == activity.channel) {
            if (value.status != 2) {
                OxygenActivity.bindingOf(activity).oxygenValueTv.text = "${value.data}"
                AppPrefs.handleBloodOxygen = value.data
            }
            // Status 2 shows the not-worn tip instead of the value.
            if (value.status == 2) {
                ToastUtils.showShort(activity.getString(R.string.no_wear_ring_tip))
            }
        }
    }
}
