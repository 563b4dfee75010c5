/*
 * Handles a measurement result for the HRV screen by showing and storing the reported value, or by
 * showing a not-worn tip.
 */
package app.hrv

import callback.ResultCallback
import app.util.AppPrefs
import com.blankj.utilcode.util.ToastUtils
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.hrv.HRVActivity
import wearable.bean.HandleTestResultBean

class HrvResultCallback (val activity: HRVActivity) :
    ResultCallback<Any?> {
    override fun result(t: Any?) {
        // t must be a non-null HandleTestResultBean, because the as cast throws for null or any
        // other type.
        val bean = t as HandleTestResultBean
        // Results whose type differs from sampleInterval are ignored. Status 2 shows the tip
        // instead of the value.
        if (bean.type == activity.sampleInterval) {
            if (bean.status != 2) {
                HRVActivity.getBinding(activity).tvHrvValue.text = "${bean.data}"
                // Saves the shown value in AppPrefs, so the stored value is always the last one
                // displayed.
                AppPrefs.handleHRV = bean.data
            }
            if(bean.status == 2){
                ToastUtils.showShort(activity.getString(R.string.no_wear_ring_tip))
            }
        }

    }
}
