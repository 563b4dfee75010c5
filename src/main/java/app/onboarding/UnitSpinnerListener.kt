/*
 * Saves the spinner's selected position straight into the metric or English unit setting, and
 * clearing the selection changes nothing.
 */
package app.onboarding

import android.view.View
import android.widget.AdapterView
import app.util.AppPrefs

class UnitSpinnerListener : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        AppPrefs.setMetricEnglishUnit2(position)
    }
}
