package com.velraro.watch.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binding of a Fragment's view, built by [viewBinder] on first read and dropped with the view.
 */
fun <F : Fragment, T : ViewBinding> F.viewBinding(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    FragmentViewBindingProperty(viewBinder)

/**
 * Binding of a Fragment's view, made by [vbFactory] (such as `XBinding::bind`) from its root view.
 */
fun <F : Fragment, T : ViewBinding> F.viewBinding(
    vbFactory: (View) -> T,
    viewProvider: (F) -> View = Fragment::requireView
): ViewBindingProperty<F, T> = viewBinding { fragment: F -> vbFactory(viewProvider(fragment)) }
