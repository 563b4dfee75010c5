package app.stats

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Helpers for screens and list adapters: a view model of an owner, and a view binding kept on a
 * list holder's item view (attached when the holder is created, read back when it is bound).
 */
object ComponentExt {

    @JvmStatic
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, cls: Class<T>): T = ViewModelProviders.get(owner, cls)

    @JvmStatic
    fun <VB : ViewBinding> withBinding(holder: BaseViewHolder, bind: (View) -> VB): BaseViewHolder {
        holder.itemView.tag = bind(holder.itemView)
        return holder
    }

    @JvmStatic
    fun getBinding(holder: BaseViewHolder): ViewBinding = holder.itemView.tag as ViewBinding

    /** The view model of the activity that holds fragment, shared by its pages. */
    @JvmStatic
    fun <T : ViewModel> getActivityViewModel(fragment: Fragment, cls: Class<T>): T = ViewModelProviders.get(fragment.requireActivity(), cls)

    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
