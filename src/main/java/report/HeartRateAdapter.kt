/*
 * Binds a list of HeartRateItem entries, building each cell in code as one TextView with no layout
 * file; the holder just keeps that view.
 */
package report

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows each HeartRateItem as its value above its label, centered in its grid cell. */
class HeartRateAdapter(private val items: List<HeartRateItem>) : RecyclerView.Adapter<HeartRateAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context)
        textView.gravity = Gravity.CENTER
        /**
         * Full width lets the centered gravity place both lines in the middle of the cell; the
         * height follows the text.
         */
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // For value "72" and title "Avg", the cell reads 72 with Avg on the line below; type is
        // not shown.
        holder.textView.text = items[position].value + "\n" + items[position].title
    }

    override fun getItemCount(): Int = items.size
}
