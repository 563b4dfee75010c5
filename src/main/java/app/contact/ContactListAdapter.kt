/*
 * Binds ContactData rows to a ConstraintTextBinding built by hand from item_contact_list, and
 * gives the adapter drag support through a BaseDraggableModule. createBinding inflates the row and
 * checks four child views in a fixed order. convert then writes each contact's name and phone into
 * titleText.
 */
package app.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintTextBinding
import base.BaseBindingAdapter
import com.velraro.app.hwear.R
import com.velraro.watch.base.VBViewHolder
import com.velraro.watch.model.db.config.ContactData
import com.chad.library.adapter.base.module.BaseDraggableModule as a_2

class ContactListAdapter : BaseBindingAdapter<ContactData, ConstraintTextBinding>(),
  com.chad.library.adapter.base.module.DraggableModule {

    /**
     * Returns a new BaseDraggableModule, imported as a_2, bound to the given adapter.
     */
    override fun addDraggableModule(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>): a_2 {
        return a_2(adapter)
    }


    override fun convert(
        holder: VBViewHolder<ConstraintTextBinding>,
        item: ContactData
    ) {
        val binding = holder.binding
        // Name and phone are joined by one space, and a null field prints as the text null: name
        // Ann with a null phone shows "Ann null".
        binding.titleText.text = "${item.name} ${item.phone}"


    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ConstraintTextBinding {
        val view =
            inflater.inflate(R.layout.item_contact_list, parent, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id: Int = R.id.iv_card_operate
        // Each lookup runs only if the one before it found its view, and id is moved on first, so
        // on failure id names the first missing view: if iv_cardex is absent, the exception
        // reports iv_cardex.
        val ivCardOperate: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_card_operate)
        if (ivCardOperate != null) {
            id = R.id.iv_cardex
            val ivCardex: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_cardex)
            if (ivCardex != null) {
                id = R.id.rl_change
                val rlChange: RelativeLayout? = ViewBindings.findChildViewById(view, R.id.rl_change)
                if (rlChange != null) {
                    id = R.id.tv_cardname
                    val tvCardname: TextView? = ViewBindings.findChildViewById(view, R.id.tv_cardname)
                    if (tvCardname != null) {
                        // The root view must be a ConstraintLayout, or this cast throws.
                        return ConstraintTextBinding(
                            view as ConstraintLayout,
                            ivCardOperate,
                            ivCardex,
                            rlChange,
                            tvCardname
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
    }
}
