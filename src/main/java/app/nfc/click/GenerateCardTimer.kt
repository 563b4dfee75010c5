/*
 * Drives a progress readout on GenerateCard2Activity. A 3-second timer ticking once a second adds
 * a random step to the activity's countdownSeconds and shows it in the title. On finish the title
 * shows 100 and a result dialog opens. Confirming that dialog saves a door card for the stored
 * user, opens CardBagActivity and calls ActivityFinisher. The timer never resets countdownSeconds,
 * so the activity sets its starting value.
 */
package app.nfc.click

import android.content.Intent
import android.os.CountDownTimer
import android.view.Gravity
import app.dialog.ConfirmDialog
import app.util.ActivityFinisher
import app.util.AppPrefs as Settings2
import com.velraro.app.hwear.R
import com.velraro.watch.model.db.config.NfcCardData
import com.velraro.watch.ui.device.nfc.CardBagActivity
import com.velraro.watch.ui.device.nfc.GenerateCard2Activity
import kotlin.random.Random

class GenerateCardTimer(private val activity: GenerateCard2Activity) : CountDownTimer(
    3000L,
    1000L
) {

    override fun onTick(millisUntilFinished: Long) {
        // nextInt(6) returns 0 to 5, so each tick adds 20 to 25. For example, from 0, steps of 22
        // and 23 show 22 and then 45.
        activity.countdownSeconds += Random.nextInt(6) + 20
        activity.binding.titleText.text =
            activity.getString(R.string.device_tip_1025, activity.countdownSeconds)
    }

    override fun onFinish() {
        // The final value is fixed at 100, whatever sum the ticks reached.
        activity.binding.titleText.text =
            activity.getString(R.string.device_tip_1025, 100)
        GenerateCardResultDialog(activity).show()
    }



    private class GenerateCardResultDialog(private val activity: GenerateCard2Activity) :
        ConfirmDialog(activity, 1) {

        override fun getTitleText(): String {
            return activity.getString(R.string.detail)
        }

        override fun getMessageText(): String {
            return activity.getString(R.string.device_tip_1026)
        }

        override fun getMessageGravity(): Int {
            return Gravity.CENTER
        }

        override fun getOkText(): String {
            return activity.getString(R.string.device_tip_1027)
        }

        // Mode 1 shows no cancel button, so these two are never called.
        override fun getCancelText(): String = activity.getString(R.string.cancel)

        override fun onCancelClick() {}

        override fun onOkClick() {
            // With no stored user, OK neither saves a card nor navigates.
            Settings2.user?.let { user ->
                val data = NfcCardData()
                data.user_id = user.id
                data.card_name = activity.getString(R.string.door_card)
                data.bg_id = 1
                data.nfc_card_uid = ""
                data.save()

                val intent = Intent(activity, CardBagActivity::class.java)
                activity.startActivity(intent)
                ActivityFinisher.finishCardActivities()
            }
        }
    }
}
