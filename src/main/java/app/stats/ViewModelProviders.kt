package app.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Looks up the view model of [cls] kept by a screen or fragment, creating it on first use.
 */
object ViewModelProviders {

    @JvmStatic
    fun <T : ViewModel> get(owner: ViewModelStoreOwner, cls: Class<T>): T = ViewModelProvider(owner).get(cls)

    @JvmStatic
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, cls: Class<T>): T = get(owner, cls)

    @JvmStatic
    fun <T : ViewModel> of(owner: ViewModelStoreOwner, cls: Class<T>): T = get(owner, cls)

    inline fun <reified T : ViewModel> viewModel(owner: ViewModelStoreOwner): T = get(owner, T::class.java)
}
