/*
 * Stores the id of the chosen spinner entry into the activity's mode.
 */
package app.care

import android.view.View
import android.widget.AdapterView
import com.velraro.watch.ui.care.CareAccountActivity

class CareAccountSpinnerListener(private val activity: CareAccountActivity) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes callDataList directly, so the list must be non-null and in the same
        // order as the spinner's items, or this throws.
        activity.mode = activity.callDataList!![position].id

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
