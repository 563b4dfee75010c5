/*
 * Builds the fragment's FragmentHrvDimBinding by looking up each required view in the fragment's
 * current view, one after another. A found view moves the lookup on to the next id, and the
 * binding is returned only when all eight are present. At the first missing view the nesting
 * unwinds with id still set to that view's id, and an exception names its resource.
 */
package app.hrv

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHrvDimBinding
import com.github.mikephil.charting.charts.LineChart
import com.velraro.app.hwear.R

class ViewBindingFactory : (Fragment) -> FragmentHrvDimBinding{
    override fun invoke(fragment: Fragment): FragmentHrvDimBinding {
        // requireView throws if the fragment has no view yet, so this can only run after the view
        // is created.
        var view = fragment.requireView()
        // id of the view being looked up, reported when it is missing
        var id = R.id.dateTv
        val dateTv = view.findViewById<TextView>(id)
        // Each lookup is nested inside the previous success, so the id is advanced only after the
        // earlier view is found.
        if (dateTv != null) {
            id = R.id.line_chart
            val lineChart = view.findViewById<LineChart>(id)
            if (lineChart != null) {
                id = R.id.next
                val next = view.findViewById<ImageView>(id)
                if (next != null) {
                    id = R.id.prev
                    val prev = view.findViewById<ImageView>(id)
                    if (prev != null) {
                        id = R.id.recycler_view
                        val recyclerView = view.findViewById<RecyclerView>(id)
                        if (recyclerView != null) {
                            id = R.id.rl_date
                            val rlDate = view.findViewById<LinearLayout>(id)
                            if (rlDate != null) {
                                id = R.id.tv_time
                                val tvTime = view.findViewById<TextView>(id)
                                if (tvTime != null) {
                                    id = R.id.tv_value
                                    val tvValue = view.findViewById<TextView>(id)
                                    if (tvValue != null) {
                                        return FragmentHrvDimBinding(
                                            view as ScrollView,
                                            dateTv,
                                            lineChart,
                                            next,
                                            prev,
                                            recyclerView,
                                            rlDate,
                                            tvTime,
                                            tvValue
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds the id of that missing
        // view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
