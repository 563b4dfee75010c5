package app.dial

import callback.StatusListener
import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.dial.detail.DialDetailActivity

/**
 * Follows the download of a dial's bin on the detail screen: shows the progress on the button,
 * and once the file is saved reports the download to the server (DialObserver then pushes it).
 */
class ImperialUnitDialog(private val activity: DialDetailActivity) : StatusListener {

    override fun onStart() {
        activity.downloading = true
    }

    override fun onStateChanged(state: Int) {
        activity.showDownloadProgress(activity.getString(R.string.downloading), state)
    }

    override fun onConnect() {
        activity.getViewModel().reportDownload(activity.dialId)
    }

    override fun onError() {
        activity.downloading = false
        activity.refreshUI()
    }

    override fun onDisconnect() = onError()

    override fun onFinish() = onError()
}
