/*
 * Shows a small dialog in the top end corner that lists five sport types and marks the one at
 * selectedIndex. onCreateView positions the window, fills items and passes selectedIndex to the
 * adapter, which shows the check icon on that row only. A tap on a row goes to a
 * PeriodPickerClickListener built from the adapter, the row's holder and this fragment.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.period.PeriodPickerClickListener
import com.velraro.app.hwear.R

class SportTypeFragment(
    var selectedIndex: Int,
    var listener: OnSelectListener?
) :
    DialogFragment() {
    var viewCache = mutableMapOf<Int, View>()


    lateinit var recyclerView: RecyclerView
    var adapter: SportTypeAdapter? = null

    val items: MutableList<String> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.apply {
            setGravity(Gravity.TOP or Gravity.END)
            attributes?.apply {
                // Offsets from the corner set by the gravity: 10 in from the end edge and 60 down
                // from the top.
                x = 10
                y = 60;
            }
            // Assigning the attributes back applies the changed x and y to the window.
            attributes = attributes
            setBackgroundDrawableResource(R.color.common_transparent)
        }
        val view = inflater.inflate(R.layout.dialog_sport_type, container, false)
        // Positions follow this order, 0 for all types through 4, so a row is marked only when
        // selectedIndex is in 0..4.
        items.add(getString(R.string.sport_all))
        items.add(getString(R.string.sport_run))
        items.add(getString(R.string.sport_walk))
        items.add(getString(R.string.sport_climb))
        items.add(getString(R.string.sport_ride))
        recyclerView = view.findViewById(R.id.recyclerView)!!
        adapter = SportTypeAdapter()
        recyclerView.adapter = adapter
        adapter?.apply {
            selectedPosition = selectedIndex
            // A full refresh redraws every row against the new selected position.
            notifyDataSetChanged()
        }
        return view
    }


    inner class SportTypeAdapter : RecyclerView.Adapter<SportTypeAdapter.ViewHolder>() {

        /**
         * -1 means no row is marked.
         */
        var selectedPosition = -1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_sport_record_type,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.nameView.text = items[position]
            // Both branches set the icon and the selected state, because a recycled holder keeps
            // the state of the row it showed before.
            if (selectedPosition == position) {
                holder.selectedIcon.visibility = View.VISIBLE
                holder.itemView.isSelected = true
            } else {
                holder.selectedIcon.visibility = View.GONE
                holder.itemView.isSelected = false
            }
        }

        override fun getItemCount() = items.size

        inner class ViewHolder(
            view: View
        ) : RecyclerView.ViewHolder(view) {

            val nameView: TextView = view.findViewById(R.id.nameView)!!
            val selectedIcon: ImageView = view.findViewById(R.id.selectedView)!!

            init {
                view.setOnClickListener(
                    PeriodPickerClickListener(this@SportTypeAdapter, this, this@SportTypeFragment)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    interface OnSelectListener {
        fun onSelected(position: Int)
    }
}
