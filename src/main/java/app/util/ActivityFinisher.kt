/*
 * Keeps a shared list of activities so they can be finished together, either all of them or only
 * the four NFC card screens. Neither method removes entries from the list, so finished activities
 * stay in it.
 */
package app.util

import android.app.Activity
import com.velraro.watch.ui.device.nfc.CardBagNoCardActivity
import com.velraro.watch.ui.device.nfc.ControlCardActivity
import com.velraro.watch.ui.device.nfc.GenerateCard2Activity
import com.velraro.watch.ui.device.nfc.SearchCCardActivity

object ActivityFinisher {
    val activities = mutableListOf<Activity>()
    fun finishAll() {
        activities.forEach {
            // Activities that are already finishing are skipped, so finish is not called on them
            // again.
            if (!it.isFinishing) it.finish()
        }
    }

    /**
     * Finishes the NFC card activities that are still open.
     */
    fun finishCardActivities(){
        // Activities of any other type are left open, and each card activity that is finished gets
        // logged.
        activities.forEach {
            if (!it.isFinishing){
                when (it) {
                    is CardBagNoCardActivity -> {
                        it.finish()
                        LogUtils.log("finish=$it")
                    }
                    is ControlCardActivity -> {
                        it.finish()
                        LogUtils.log("finish=$it")
                    }
                    is GenerateCard2Activity -> {
                        it.finish()
                        LogUtils.log("finish=$it")
                    }
                    is SearchCCardActivity -> {
                        it.finish()
                        LogUtils.log("finish=$it")
                    }
                }
            }
        }
    }
}
