/*
 * Fragment base typed by a view model that releases its binding once the view is destroyed.
 */
package base

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel

abstract class BaseVmFragment<VM : ViewModel>(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    override fun onDestroyView() {
        super.onDestroyView()
        releaseBinding()
    }
}
