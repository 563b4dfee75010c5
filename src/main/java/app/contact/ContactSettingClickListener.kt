package app.contact

import android.view.View
import com.velraro.watch.ui.device.contacts.ContactSettingActivity

/** Clicks of the contact settings screen: type 0 closes it, any other type opens the contact picker. */
class ContactSettingClickListener(private val activity: ContactSettingActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 0) activity.finish() else activity.jumpToContactListActivity()
    }
}
