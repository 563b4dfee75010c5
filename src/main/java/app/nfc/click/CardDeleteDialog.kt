/*
 * Confirms deletion of the card open in a CardEditActivity. On OK it deletes that card's
 * NfcCardData row through LitePal, then re-queries the stored user's remaining cards. If none are
 * left it opens CardBagNoCardActivity, and it then finishes the edit screen.
 */
package app.nfc.click

import android.content.Intent
import android.view.Gravity
import com.velraro.app.hwear.R
import com.velraro.watch.model.db.config.NfcCardData
import com.velraro.watch.ui.device.nfc.CardBagNoCardActivity
import com.velraro.watch.ui.device.nfc.CardEditActivity
import app.dialog.ConfirmDialog
import app.util.AppPrefs as Settings2
import org.litepal.LitePal

class CardDeleteDialog(activity: CardEditActivity) : ConfirmDialog(activity, 0) {

    private val activity: CardEditActivity = activity

    // Mode 0 shows no title and keeps the layout's OK label, so these two are never read.
    override fun getTitleText(): String? = null

    override fun getOkText(): String = activity.getString(R.string.ok)

    override fun getMessageText(): String {
        return activity.getString(R.string.delete_tip)
    }

    override fun getMessageGravity(): Int {
        return Gravity.CENTER
    }

    override fun getCancelText(): String {
        return activity.getString(R.string.cancel)
    }

    override fun onOkClick() {
        // With no cardData, OK does nothing. With no stored user, the row is still deleted but the
        // edit screen stays open.
        activity.cardData?.let { data->
            LitePal.delete(NfcCardData::class.java, data.id)
            Settings2.user?.let { user->
                val cardList = LitePal.where("user_id == ?", user.id.toString())
                    .find(NfcCardData::class.java)
                // Deleting a user's only card leaves an empty result, so the empty card bag screen
                // opens. With cards remaining, only finish runs.
                if (cardList.size==0) {
                    val intent = Intent(activity, CardBagNoCardActivity::class.java)
                    activity.startActivity(intent)
                }
                activity.finish()
            }
        }
    }

    /**
     * Cancel adds no action of its own.
     */
    override fun onCancelClick() {

    }
}
