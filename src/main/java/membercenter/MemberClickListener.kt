package membercenter

import android.content.Intent
import android.view.View
import com.velraro.watch.ui.mine.member.MemberCenterActivity
import com.velraro.watch.ui.mine.member.privileges.MemberPrivilegesActivity

/**
 * Clicks on the member centre: index 0 (back) closes it, index 1 (open VIP) shows the privileges
 * page. Membership itself is only what the backend records; nothing here grants it.
 */
class MemberClickListener(val activity: MemberCenterActivity, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.finish()
            else -> activity.startActivity(Intent(activity, MemberPrivilegesActivity::class.java))
        }
    }
}
