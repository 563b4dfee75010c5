/*
 * Handles a pick in the sport type list. It closes the dialog if there is one, stores the index in
 * activity.sportType, logs it, shows the matching label and posts the index on the "sport_type"
 * LiveEventBus channel.
 */
package app.sport.ui

import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.ui.sport.record.SportRecordActivity
import app.dialog.SportTypeFragment
import app.main.IntLogUtils

class SportTypeSelectListener(private val activity: SportRecordActivity) :
    SportTypeFragment.OnSelectListener {
    override fun onSelected(position: Int) {
        // With ?. nothing is dismissed when sportTypeDialog is null, and the selection is still
        // applied.
        activity.sportTypeDialog?.dismiss()
        activity.sportType = position
        IntLogUtils.logWithInt("OnItemSelect--> position=", position)
        // Indexes 0 to 4 map to all, run, walk, climb and ride. Any other index shows the all
        // label while sportType keeps the raw value. Two spaces are added after the label.
        SportRecordActivity.getBinding(activity).sportTypeText.text =
            "${  when (position) {
                0 -> {
                    activity.getString(R.string.sport_all)
                }

                1 -> {
                    activity.getString(R.string.sport_run)
                }

                2 -> {
                    activity.getString(R.string.sport_walk)
                }

                3 -> {
                    activity.getString(R.string.sport_climb)

                }

                4 -> {
                    activity.getString(R.string.sport_ride)

                }

                else -> {
                    activity.getString(R.string.sport_all)
                }
            }}"+"  "
        //把运动类型传给fragment

        LiveEventBus.get<Int>("sport_type").post(activity.sportType)

    }
}
