package ext

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * View bindings on BRVAH view holders: bindItem builds the item view's binding once (in
 * onCreateViewHolder) and keeps it in the view's tag; getItemBinding reads it back (in convert).
 */
fun BaseViewHolder.bindItem(bind: (View) -> ViewBinding): BaseViewHolder {
    itemView.tag = bind(itemView)
    return this
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.getItemBinding(): VB = itemView.tag as VB
