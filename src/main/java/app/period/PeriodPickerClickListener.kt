package app.period

import android.view.View
import app.binding.WomanHealthBinding
import app.dialog.SportTypeFragment
import com.velraro.watch.ui.home.period.WomanHealthDataActivity
import com.velraro.watch.ui.home.period.bean.WomanHealthData

/**
 * Two kinds of row click: a row of the sport-type picker marks the row and hands its position to
 * the fragment's listener; a row of the woman-health screen opens its picker (0 cycle length,
 * 1 period length, 2 start date).
 */
class PeriodPickerClickListener private constructor(
    private val kind: Int,
    private val target: Any,
    private val data: Any?,
    private val extra: Any?
) : View.OnClickListener {

    constructor(
        adapter: SportTypeFragment.SportTypeAdapter,
        holder: SportTypeFragment.SportTypeAdapter.ViewHolder,
        fragment: SportTypeFragment
    ) : this(-1, fragment, adapter, holder)

    constructor(
        activity: WomanHealthDataActivity,
        healthData: WomanHealthData,
        binding: WomanHealthBinding,
        row: Int
    ) : this(row, activity, healthData, binding)

    override fun onClick(v: View) {
        when (kind) {
            -1 -> {
                val adapter = data as SportTypeFragment.SportTypeAdapter
                val position = (extra as SportTypeFragment.SportTypeAdapter.ViewHolder).adapterPosition
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                (target as SportTypeFragment).listener?.onSelected(position)
            }
            0 -> DurationLastPicker(target as WomanHealthDataActivity, data as WomanHealthData, extra as WomanHealthBinding).show()
            1 -> MenstruationLastPicker(target as WomanHealthDataActivity, data as WomanHealthData, extra as WomanHealthBinding).show()
            else -> BeginDatePicker(target as WomanHealthDataActivity, data as WomanHealthData, extra as WomanHealthBinding).show()
        }
    }
}
