package com.velraro.watch.utils.viewbindingdelegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Property delegate for Fragment view binding objects.
 * Use it only for your Fragments.
 *
 * 用于加载fragment布局Binding的属性代理
 */
class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    viewBinder: (F) -> T
) : ViewBindingProperty<F, T>(viewBinder) {
    /**
     * Uses the view lifecycle, so the binding is cleared when the view is destroyed even if the
     * fragment lives on.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}
