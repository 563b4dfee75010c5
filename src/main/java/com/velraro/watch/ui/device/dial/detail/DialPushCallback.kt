/*
 * Reports a dial push to the watch back to DialDetailActivity. It marks the activity as installing
 * while the push runs and shows progress with the installing text. On completion it launches
 * PermissionState for the dial's d_id on the activity's view model. On failure it clears
 * installing, shows a failure toast and refreshes the UI.
 */
package com.velraro.watch.ui.device.dial.detail

import android.widget.Toast

import com.velraro.app.hwear.R

import dial.PermissionState
import app.observe.BleLogger
import app.main.IntLogUtils
import app.util.LogUtils
import base.launch
import callback.PushDataCallback

class DialPushCallback(val activity: DialDetailActivity) : PushDataCallback {

    override fun onStart() {
        LogUtils.log("onPushDataStart")
        activity.installing = true
    }

    override fun onProgress(progress: Int) {
        IntLogUtils.logWithInt("onPushDataProgress progress=", progress)
        val string = activity.resources.getString(R.string.installing)
        activity.showDownloadProgress(string, progress)
    }

    override fun onComplete() {
        LogUtils.log("onPushDataComplete")
        activity.installing = false
        // With no dialBean, nothing is launched after the push completes.
        activity.dialBean?.let { dialBean ->
            val viewModel = activity.getViewModel()
            viewModel.launch(PermissionState(viewModel, dialBean.d_id))
        }
    }

    override fun onStop(errorMessage: String) {
        BleLogger.log("onDfuError msg=", errorMessage)
        activity.installing = false
        Toast.makeText(activity, R.string.tip_push_dial_fail, Toast.LENGTH_SHORT).show()
        activity.refreshUI()
    }

}
