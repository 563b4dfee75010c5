/*
 * Shows a single-choice dialog of sport types and applies the pick to the record activity.
 * getItems puts "all" at index 0, followed by types 0 through 12, so each list position is the
 * type number plus one. onItemSelected stores the raw position as the activity's sportType and
 * shows the matching name in sportTypeText. It then posts the same position on the
 * device_sport_type event bus channel for listeners.
 */
package sportrecord

import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.sportrecord.DeviceSportRecordActivity
import dialog.SingleItemDialog

class SportTypePicker(private val recordActivity: DeviceSportRecordActivity) : SingleItemDialog<String>(recordActivity) {

    override fun getTitle(): String
        = context.resources.getString(R.string.title_select_sport_type)

    override fun getItems(): MutableList<String> {
        // Order matters: onItemSelected maps positions back to names assuming exactly this
        // sequence.
        val items: MutableList<String> = ArrayList()
        items.add(context.resources.getString(R.string.sport_all))
        items.add(context.resources.getString(R.string.device_sport_type_0))
        items.add(context.resources.getString(R.string.device_sport_type_1))
        items.add(context.resources.getString(R.string.device_sport_type_2))
        items.add(context.resources.getString(R.string.device_sport_type_3))
        items.add(context.resources.getString(R.string.device_sport_type_4))
        items.add(context.resources.getString(R.string.device_sport_type_5))
        items.add(context.resources.getString(R.string.device_sport_type_6))
        items.add(context.resources.getString(R.string.device_sport_type_7))
        items.add(context.resources.getString(R.string.device_sport_type_8))
        items.add(context.resources.getString(R.string.device_sport_type_9))
        items.add(context.resources.getString(R.string.device_sport_type_10))
        items.add(context.resources.getString(R.string.device_sport_type_11))
        items.add(context.resources.getString(R.string.device_sport_type_12))
        return items
    }

    override fun onItemSelected(position: Int) {
        // The stored value is the list position, not the type number: picking type 3 stores 4, and
        // 0 means all.
        recordActivity.sportType = position
        // Any position outside 1 to 13, including 0, falls back to the all label.
        val name = when (position) {
            1 -> recordActivity.getString(R.string.device_sport_type_0)
            2 -> recordActivity.getString(R.string.device_sport_type_1)
            3 -> recordActivity.getString(R.string.device_sport_type_2)
            4 -> recordActivity.getString(R.string.device_sport_type_3)
            5 -> recordActivity.getString(R.string.device_sport_type_4)
            6 -> recordActivity.getString(R.string.device_sport_type_5)
            7 -> recordActivity.getString(R.string.device_sport_type_6)
            8 -> recordActivity.getString(R.string.device_sport_type_7)
            9 -> recordActivity.getString(R.string.device_sport_type_8)
            10 -> recordActivity.getString(R.string.device_sport_type_9)
            11 -> recordActivity.getString(R.string.device_sport_type_10)
            12 -> recordActivity.getString(R.string.device_sport_type_11)
            13 -> recordActivity.getString(R.string.device_sport_type_12)
            else -> recordActivity.getString(R.string.sport_all)
        }
        recordActivity.binding.sportTypeText.text = "$name  "
        // Subscribers receive the same position-based value as sportType, so they must apply the
        // same offset of one.
        LiveEventBus.get<Int>("device_sport_type")
                .post(recordActivity.sportType)
    }
}
