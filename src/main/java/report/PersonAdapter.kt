/*
 * Binds a list of PersonInfo entries, each cell a TextView built in code that shows only the
 * entry's text; the type field plays no part in display.
 */
package report

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows each PersonInfo text centered in its grid cell. */
class PersonAdapter(private val items: List<PersonInfo>) : RecyclerView.Adapter<PersonAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context)
        textView.gravity = Gravity.CENTER
        /**
         * Full width lets the centered gravity place the text across the whole cell.
         */
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Rebinding replaces the text, so a recycled view keeps nothing from its earlier position.
        holder.textView.text = items[position].text
    }

    override fun getItemCount(): Int = items.size
}
