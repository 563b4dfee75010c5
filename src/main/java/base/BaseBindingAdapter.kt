package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.watch.base.VBViewHolder

/**
 * Layout id 0 because onCreateDefViewHolder builds each holder from a ViewBinding, not from a layout resource.
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return VBViewHolder(binding as VB, binding.root)
    }

    /** Hands each row to the typed convert below; a subclass overrides one of the two. */
    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: T) = convert(holder as VBViewHolder<VB>, item)

    open fun convert(holder: VBViewHolder<VB>, item: T) {}

    /** May return the plain ViewBinding type; the holder casts it to VB. */
    protected abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding
}
