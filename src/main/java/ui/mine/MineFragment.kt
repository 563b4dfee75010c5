/*
 * Shows a profile summary built from the user JSON kept in AppPrefs, and sends taps on each row to
 * another screen. initView builds the step-goal list, wires the clicks, connects the view model's
 * update result to a UiEventObserver and fills the header. afterInitView refreshes the header
 * again whenever the update bus event arrives. Picking a step goal runs from SportTargetDialog
 * through MineViewModel.updateUser, and the response comes back through updateUserResult. The
 * shown code only reads user data from AppPrefs and never writes to it.
 */
package ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.binding.FragmentMineBinding
import app.observe.JsonUtils
import app.observe.UiEventObserver
import app.stats.ViewModelProviders as ViewModelUtils
import app.util.AppPrefs
import app.util.LogUtils
import base.BaseVmFragment
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.User
import com.velraro.watch.ui.mine.feedback.FeedBackActivity
import com.velraro.watch.ui.mine.member.MemberCenterActivity
import com.velraro.watch.ui.mine.order.MyOrderActivity
import com.velraro.watch.ui.mine.setting.SettingActivity
import com.velraro.watch.ui.mine.setting.webview.WebviewActivity
import com.velraro.watch.ui.mine.userinfo.UserInfoActivity
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import dialog.SingleItemDialog

class MineFragment : BaseVmFragment<MineViewModel>(R.layout.fragment_mine), View.OnClickListener {

    private val binding by viewBinding(FragmentMineBinding::bind)

    /**
     * Step goals offered by the dialog: 1000 through 10000 in steps of 1000. Both the dialog's
     * item indices and the indexOf lookup depend on this order.
     */
    private val sportTargets = mutableListOf<Int>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Cleared first so that, if initView runs again on the same fragment instance, it does not
        // add a second run of ten values.
        sportTargets.clear()
        for (index in 1..10) {
            sportTargets.add(index * 1000)
        }
        binding.rlMember.setOnClickListener(this)
        binding.rlOrder.setOnClickListener(this)
        binding.rlUserInfo.setOnClickListener(this)
        binding.rlSportTarget.setOnClickListener(this)
        binding.rlUserFeedback.setOnClickListener(this)
        binding.rlCommonQuestion.setOnClickListener(this)
        binding.rlPermissionSetting.setOnClickListener(this)
        binding.rlUserManual.setOnClickListener(this)
        binding.rlRingManual.setOnClickListener(this)
        binding.rlSetting.setOnClickListener(this)
        // SportTargetDialog looks up the view model with the same arguments, so the update it
        // starts reports into the updateUserResult observed here.
        val viewModel = ViewModelUtils.getViewModel(this, MineViewModel::class.java)
        viewModel.updateUserResult.observe(viewLifecycleOwner, UiEventObserver(viewModel))
        // Fills the header at once from stored data; later refreshes come from the bus observer
        // set in afterInitView.
        updateUserInfo()
    }

    /**
     * Fills the avatar, nickname and signature from the stored user JSON, parsing it separately in
     * each of the three blocks. If the stored string is null or empty, or parsing gives null, that
     * view keeps whatever it showed before.
     */
    private fun updateUserInfo() {
        val jsonUser = AppPrefs.userInfo
        if (!jsonUser.isNullOrEmpty()) {
            val user = JsonUtils.fromJson(jsonUser, User::class.java)
            if (user != null) {
                // A blank pic falls back to the bundled drawable; otherwise Glide, tied to this
                // fragment's lifecycle, loads the value.
                if (user.pic.isBlank()) {
                    binding.ivUserImage.setImageResource(R.drawable.icon_chart_boxy)
                } else {
                    Glide.with(this).load(user.pic).into(binding.ivUserImage)
                }
            }
        }

        val jsonUser1 = AppPrefs.userInfo
        if (!jsonUser1.isNullOrEmpty()) {
            val user = JsonUtils.fromJson(jsonUser1, User::class.java)
            if (user != null) {
                // A blank nickname shows the no_set string instead of empty text; the signature
                // below follows the same rule.
                if (user.nickname.isBlank()) {
                    binding.tvNickname.text = getString(R.string.no_set)
                } else {
                    binding.tvNickname.text = user.nickname
                }
            }
        }

        val jsonUser2 = AppPrefs.userInfo
        if (!jsonUser2.isNullOrEmpty()) {
            val user = JsonUtils.fromJson(jsonUser2, User::class.java)
            if (user != null) {
                if (user.personal_signature.isBlank()) {
                    binding.tvIntroduction.text = getString(R.string.no_set)
                } else {
                    binding.tvIntroduction.text = user.personal_signature
                }
            }
        }
    }

    /**
     * Picks the action by view id. Most rows open an Activity; the four help rows all open
     * WebviewActivity and differ only in the KEY_TYPE extra.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl_member -> {
                startActivity(Intent(activity, MemberCenterActivity::class.java))
            }

            R.id.rl_order -> {
                startActivity(Intent(activity, MyOrderActivity::class.java))
            }

            R.id.rl_user_info -> {
                startActivity(Intent(activity, UserInfoActivity::class.java))
            }

            R.id.rl_sport_target -> {
                // Without a stored, parseable user there is no current goal to preselect, so the
                // tap does nothing.
                val jsonUser = AppPrefs.userInfo
                if (jsonUser.isNullOrEmpty()) {
                    return
                }
                val user = JsonUtils.fromJson(jsonUser, User::class.java) ?: return
                val dialog = SportTargetDialog(requireActivity())
                dialog.show()
                // indexOf turns the stored goal into its list position, so 5000 gives 4; a goal
                // that is not one of the ten values gives -1.
                dialog.setSelectedItem(sportTargets.indexOf(user.target_steps))
            }

            R.id.rl_user_feedback -> {
                startActivity(Intent(activity, FeedBackActivity::class.java))
            }

            R.id.rl_common_question -> {
                val intent = Intent(activity, WebviewActivity::class.java)
                intent.putExtra("KEY_TYPE", 5)
                startActivity(intent)
            }

            R.id.rl_permission_setting -> {
                val intent = Intent(activity, WebviewActivity::class.java)
                intent.putExtra("KEY_TYPE", 6)
                startActivity(intent)
            }

            R.id.rl_user_manual -> {
                val intent = Intent(activity, WebviewActivity::class.java)
                intent.putExtra("KEY_TYPE", 9)
                startActivity(intent)
            }

            R.id.rl_ring_manual -> {
                val intent = Intent(activity, WebviewActivity::class.java)
                intent.putExtra("KEY_TYPE", 10)
                startActivity(intent)
            }

            R.id.rl_setting -> {
                startActivity(Intent(activity, SettingActivity::class.java))
            }
        }
    }


    /**
     * Dialog that lists sportTargets; it is inner so it can read the fragment's list and
     * resources.
     */
    private inner class SportTargetDialog(activity: FragmentActivity) :
        SingleItemDialog<Int>(activity) {
        override fun getTitle(): String {
            return this@MineFragment.resources.getString(R.string.select_sport_target)
        }

        override fun getItems(): List<Int> {
            return sportTargets
        }

        /**
         * index is a position in sportTargets, so 2 becomes 3000 and is sent as "3000" under the
         * "target_steps" key. A missing token is sent as an empty string.
         */
        override fun onItemSelected(index: Int) {
            val sportTarget = sportTargets[index]
            val token = AppPrefs.token ?: ""
            ViewModelUtils.getViewModel(this@MineFragment, MineViewModel::class.java)
                .updateUser(token, "target_steps", sportTarget.toString())
        }
    }

    override fun afterInitView() {
        // Re-runs updateUserInfo whenever "action_update_user" is posted. The observer is bound to
        // viewLifecycleOwner, so it is removed when the view is destroyed.
        LiveEventBus.get("action_update_user", String::class.java).observe(
            viewLifecycleOwner, Observer {
                // Logs the event payload before refreshing the header.
                LogUtils.log("observeEvent-->ACTION_UPDATE_USER it=$it")
                updateUserInfo()
            })

    }
}
