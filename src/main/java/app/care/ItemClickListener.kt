/*
 * Handles list item taps from nine screens through one OnItemClickListener. Each public
 * constructor takes one screen type and fixes a type code, and onItemClick switches on that code
 * and casts target back to that screen. Depending on the screen, it opens a detail activity with
 * extras, shows a toast, toggles state on the screen and refreshes it, starts a permission
 * request, or returns a result. The primary constructor is private, so the code and the target
 * type always agree and each cast in onItemClick matches.
 */
package app.care

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.adapter2.DeviceFragment
import app.feedback.FeedBackCallbacks
import app.home.HomeFragment
import app.main.UpdateFlags
import com.permissionx.guolindev.PermissionMediator as PermissionRequest
import app.util.LogUtils
import com.velraro.app.hwear.R
import com.velraro.watch.model.HomeDataEntity
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.model.db.config.BravaZoConfig
import com.velraro.watch.network.bean.FeedbackCategoryResp
import com.velraro.watch.network.bean.VipGradeBean
import com.velraro.watch.ui.care.CareDetailActivity
import com.velraro.watch.ui.device.clock.ClockActivity
import com.velraro.watch.ui.device.clock.edit.ClockEditActivity
import com.velraro.watch.ui.device.dial.detail.DialDetailActivity
import com.velraro.watch.ui.device.qrcard.QRCardActivity
import com.velraro.watch.ui.device.qrcard.SyncQRCodeActivity
import com.velraro.watch.ui.home.bloodpressure.BloodPressureActivity
import com.velraro.watch.ui.home.calories.CaloriesActivity
import com.velraro.watch.ui.home.ecg.EcgActivity
import com.velraro.watch.ui.home.envtemperature.EnvTemperatureActivity
import com.velraro.watch.ui.home.heartrate.HeartRateActivity
import com.velraro.watch.ui.home.hrv.HRVActivity
import com.velraro.watch.ui.home.period.PeriodActivity
import com.velraro.watch.ui.home.oxygen.OxygenActivity
import com.velraro.watch.ui.home.pressure.PressureActivity
import com.velraro.watch.ui.home.sleep.SleepActivity
import com.velraro.watch.ui.home.sportrecord.DeviceSportRecordActivity
import com.velraro.watch.ui.home.temperature.TemperatureActivity
import com.velraro.watch.ui.mine.feedback.FeedBackActivity
import com.velraro.watch.ui.mine.feedback.FeedBackTypeActivity
import com.velraro.watch.ui.mine.member.MemberCenterActivity

/**
 * type selects the branch in onItemClick: 0 CareFragment, 1 DeviceFragment, 2 ClockActivity, 3
 * ClockEditActivity, 4 QRCardActivity, 5 HomeFragment, 6 FeedBackActivity, 7 FeedBackTypeActivity,
 * and 8 MemberCenterActivity, which is handled by the else branch.
 */
class ItemClickListener private constructor(val type:Int,val target:Any):OnItemClickListener{
    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        when (type) {
//            =========== CareFragment =============
            0 -> {
                val careFragment = target as CareFragment
                val careIntent = Intent(careFragment.activity,CareDetailActivity::class.java)
                careIntent.putExtra("is_personal",false)
                // The bound user id comes from the fragment's own careList, not from the adapter
                // passed in, so a row at this position must exist in careList.
                careIntent.putExtra("bound_user_id",careFragment.careList[position].bound_user_id)
                careFragment.startActivity(careIntent)
            }
//            =========== DeviceFragment =============
            1 -> {
                val deviceFragment = target as DeviceFragment
                // Unlike the home screen, this blocks when the watch is disconnected or not yet
                // ready (UpdateFlags.flagOne).
                if (!deviceFragment.watchConfig.isConnected || !UpdateFlags.flagOne) {
                    Toast.makeText(deviceFragment.activity, deviceFragment.getString(R.string.device_no_connected), Toast.LENGTH_SHORT)
                            .show()
                } else {
                    // The dial is read from the fragment's adapter field rather than the adapter
                    // argument, and the unchecked cast requires every row in it to be a DialBean.
                    val dialBean = deviceFragment.adapter!!.data[position] as DialBean
                    val intent = Intent(deviceFragment.context, DialDetailActivity::class.java)
                    intent.putExtra("dial_id", dialBean.d_id)
                    deviceFragment.startActivity(intent)
                }
            }
//            =========== ClockActivity =============
            2 -> {
                target as ClockActivity
                // The tapped row's clock id is passed on so the edit screen can tell which clock
                // to edit.
                val clockEntity = adapter.data[position] as BravaZoConfig
                val intent = Intent(target, ClockEditActivity::class.java)
                intent.putExtra("KEY_CLOCK_ID", clockEntity.clockId)
                target.startActivity(intent)
            }
//            =========== ClockEditActivity =============
            3 -> {
                val editClockActivity = target as ClockEditActivity
                // Rows 0 to 6 each toggle one weekday flag, Day1 to Day7 in order; any other
                // position toggles nothing but still runs the steps below.
                when (position) {
                    0 -> {
                        editClockActivity.config.isCheckedDay1 = !editClockActivity.config.isCheckedDay1
                    }
                    1 -> {
                        editClockActivity.config.isCheckedDay2 = !editClockActivity.config.isCheckedDay2
                    }
                    2 -> {
                        editClockActivity.config.isCheckedDay3 = !editClockActivity.config.isCheckedDay3
                    }
                    3 -> {
                        editClockActivity.config.isCheckedDay4 = !editClockActivity.config.isCheckedDay4
                    }
                    4 -> {
                        editClockActivity.config.isCheckedDay5 = !editClockActivity.config.isCheckedDay5
                    }
                    5 -> {
                        editClockActivity.config.isCheckedDay6 = !editClockActivity.config.isCheckedDay6
                    }
                    6 -> {
                        editClockActivity.config.isCheckedDay7 = !editClockActivity.config.isCheckedDay7
                    }

                }
                // Once-only is derived, not toggled: it is true exactly when no weekday is
                // checked. For example, with all days off, tapping row 2 sets Day3 and clears
                // once-only; tapping row 2 again clears Day3 and sets once-only back.
                editClockActivity.config.isCheckedOnlyOnce = !(
                        editClockActivity.config.isCheckedDay1 ||
                                editClockActivity.config.isCheckedDay2 ||
                                editClockActivity.config.isCheckedDay3 ||
                                editClockActivity.config.isCheckedDay4 ||
                                editClockActivity.config.isCheckedDay5 ||
                                editClockActivity.config.isCheckedDay6 ||
                                editClockActivity.config.isCheckedDay7 )
                LogUtils.log("config isCheckedOnlyOnce=${editClockActivity.config.isCheckedOnlyOnce}")

                // The config is changed in place, so refreshViews is what brings the screen in
                // line with the new flags.
                editClockActivity.refreshViews()
            }
//            =========== QRCardActivity =============
            4 -> {
                val qrCardActivity = target as QRCardActivity
                val intent = Intent(qrCardActivity, SyncQRCodeActivity::class.java)
                // The card type comes from the activity, and the entity comes from its entities
                // list at the tapped position, not from the adapter argument.
                intent.putExtra("KEY_TYPE", target.cardType)
                intent.putExtra("KEY_ENTITY", target.entities[position])
                qrCardActivity.startActivity(intent)
            }
//            =========== HomeFragment =============
            5 -> {
                val homeFragment = target as HomeFragment
                LogUtils.log("position=$position")
                // Only a link lost while the device is still marked ready blocks the tap. Otherwise the
                // detail screens open, also with no device.
                if (!homeFragment.bleManager.isConnected && UpdateFlags.flagOne) {
                    Toast.makeText(homeFragment.activity, R.string.please_connect_device_first, Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Each itemType maps to one detail screen; types 1 and 12 both open
                // TemperatureActivity, and a type outside 0 to 12 does nothing.
                val homeDataEntity = adapter.data[position] as HomeDataEntity
                when (homeDataEntity.itemType) {
                    0 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, CaloriesActivity::class.java))
                    }
                    1 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, TemperatureActivity::class.java))
                    }
                    2 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, OxygenActivity::class.java))
                    }
                    3 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, EcgActivity::class.java))
                    }
                    4 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, BloodPressureActivity::class.java))
                    }
                    5 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, HeartRateActivity::class.java))
                    }
                    6 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, SleepActivity::class.java))
                    }
                    7 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, DeviceSportRecordActivity::class.java))
                    }
                    8 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, EnvTemperatureActivity::class.java))
                    }
                    9 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, PeriodActivity::class.java))
                    }
                    10 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, HRVActivity::class.java))
                    }
                    11 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, PressureActivity::class.java))
                    }
                    12 -> {
                        homeFragment.startActivity(Intent(homeFragment.activity, TemperatureActivity::class.java))
                    }
                }
            }
//            =========== FeedBackActivity =============
            6 -> {
                val feedBackActivity = target as FeedBackActivity
                // The tapped position is not used: any row requests camera and storage access
                // together.
                val request = PermissionRequest(feedBackActivity).permissions(
                    "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                // explainReasonBeforeRequest makes PermissionX call the reason callback,
                // FeedBackCallbacks in mode 1, before the system dialog, and the result goes to a
                // second FeedBackCallbacks in mode 2; both must be set before request is called.
                request.explainReasonBeforeRequest()
                request.onExplainRequestReason(FeedBackCallbacks(feedBackActivity, 1))
                request.request(FeedBackCallbacks(feedBackActivity, 2))
            }
//            =========== FeedBackTypeActivity =============
            7 -> {
                val feedBackTypeActivity = target as FeedBackTypeActivity
                LogUtils.log("position=$position")
                val bean = adapter.data[position] as FeedbackCategoryResp
                // The chosen category's name and id go back to the screen that started this one;
                // setResult must come before finish for the caller to receive them.
                val intent = Intent()
                intent.putExtra("name", bean.name)
                intent.putExtra("id", bean.id)
                feedBackTypeActivity.setResult(Activity.RESULT_OK, intent)
                feedBackTypeActivity.finish()
            }
//            =========== MemberCenterActivity =============
            else -> {
                val memberCenterActivity = target as MemberCenterActivity
                // If exactly one grade is selected beforehand, it stays that way: tapping the
                // current one does nothing, and tapping another flips both the new and the old
                // row. For example, with selectedIndex 0 and a tap on row 2, row 2 becomes
                // selected, row 0 is cleared, both rows are redrawn and selectedIndex becomes 2.
                if (position != memberCenterActivity.selectedIndex) {
                    val curVipGradeBean: VipGradeBean =
                        memberCenterActivity.adapter.data[position] as VipGradeBean
                    curVipGradeBean.isSelected = !curVipGradeBean.isSelected
                    memberCenterActivity.adapter.notifyItemChanged(position)
                    val lastVipGradeBean: VipGradeBean =
                        memberCenterActivity.adapter.data[memberCenterActivity.selectedIndex] as VipGradeBean
                    lastVipGradeBean.isSelected = !lastVipGradeBean.isSelected
                    memberCenterActivity.adapter.notifyItemChanged(memberCenterActivity.selectedIndex)
                    // selectedIndex is updated last because the lines above still need the old
                    // index to clear and redraw the previous row.
                    memberCenterActivity.selectedIndex = position
                }
            }
        }
    }
    /**
     * Each constructor fixes the type code for its screen, so callers never pass a code by hand.
     */
    constructor(target:ClockActivity):this (2,target)
    constructor(target:ClockEditActivity):this (3,target)
    constructor(target:QRCardActivity):this (4,target)
    constructor(target:FeedBackActivity):this (6,target)
    constructor(target:FeedBackTypeActivity):this (7,target)
    /**
     * Code 8 has no branch of its own; onItemClick reaches the else branch for it.
     */
    constructor(target:MemberCenterActivity):this (8,target)

    constructor(target:CareFragment):this (0,target)
    constructor(target:DeviceFragment):this (1,target)
    constructor(target:HomeFragment):this (5,target)

}
