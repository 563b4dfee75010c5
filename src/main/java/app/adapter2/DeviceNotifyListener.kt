/*
 * Reacts to the three actions of a common notify view: confirm posts 0 on the
 * ACTION_OPEN_AUDIO_BT_DIALOG event, ignore sets unbinding on the fragment, and close stores
 * isNeglectAudioNotifyView.
 */
package app.adapter2

import app.util.AppPrefs as Settings2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.watch.view.CommonNotifyView

class DeviceNotifyListener(
    private val viewModel: DeviceFragment
)  : CommonNotifyView.CommonNotifyListener() {
    override fun onConfirm() {
        LiveEventBus.get<Int>("ACTION_OPEN_AUDIO_BT_DIALOG").post(0)
    }

    override fun onIgnore() {
        viewModel.unbinding = true
    }

    override fun onClose() {
        Settings2.isNeglectAudioNotifyView = true
    }
}
