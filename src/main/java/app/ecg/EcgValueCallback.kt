/*
 * Appends each ECG sample from an incoming list to the activity's shared ecgData text,
 * comma-separated, then logs the whole accumulated text.
 */
package app.ecg

import com.velraro.watch.ui.home.ecg.EcgActivity
import callback.ResultCallback
import app.util.LogUtils
import wearable.bean.EcgBean

/**
 *
 * 监听Ecg数据回调
 *
 */
class EcgValueCallback(private val activity: EcgActivity) : ResultCallback<Any?> {

    override fun result(result: Any?) {
        val listEcg = result as List<EcgBean>
        listEcg.forEach {
            // A comma goes only before non-first values, so samples 5 then 7 give "5,7".
            when (activity.ecgData.isEmpty()) {
                true -> activity.ecgData.append("${it.ecg}")
                false -> activity.ecgData.append(",${it.ecg}")
            }
        }
        LogUtils.log("listenEcgTestData-->ecgVal=${activity.ecgData}")
    }

}
