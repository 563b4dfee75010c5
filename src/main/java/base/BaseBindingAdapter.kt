package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.watch.base.VBViewHolder

/**
 * Layout id 0 because o builds each holder from a ViewBinding, not from a layout resource.
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    override fun o(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return VBViewHolder(binding, binding.root)
    }

    protected abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
