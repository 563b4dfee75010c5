/*
 * Receives a test result and handles only type 0. Any status other than 2 shows the reading on the
 * heart rate screen and stores it in AppPrefs.handleHeart; status 2 shows a toast tip instead.
 */
package ui.heartrate

import callback.ResultCallback

import app.util.AppPrefs
import app.binding.HeartRateBinding
import com.blankj.utilcode.util.ToastUtils
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.heartrate.HeartRateActivity
import wearable.bean.HandleTestResultBean

class HeartRateBeanCallback(private val activity: HeartRateActivity) : ResultCallback<Any?> {
    override fun result(o: Any?) {
        // This unchecked cast fails on any other type, null included.
        val data = o as HandleTestResultBean
        if (data.type == 0) {
            if (data.status != 2) {
                (activity.binding as HeartRateBinding).valueText.text = data.data.toString()
                AppPrefs.handleHeart = data.data
            }
            // status 2: the ring is not being worn
            if (data.status == 2) {
                ToastUtils.showShort(activity.getString(R.string.no_wear_ring_tip))
            }
        }
    }
}
