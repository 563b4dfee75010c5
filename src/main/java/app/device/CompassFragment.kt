/*
 * Shows the fragment_compass layout through BaseFragment and binds its root view lazily on first
 * access. The overridden lifecycle hooks add nothing beyond what BaseFragment already does.
 */
package app.device

import android.os.Bundle
import android.view.View
import app.binding.LinearRootBinding
import base.BaseFragment
import com.velraro.app.hwear.R
import com.velraro.watch.utils.viewbindingdelegate.viewBinding

/**
 * 罗盘
 */
class CompassFragment : BaseFragment(R.layout.fragment_compass) {

    /**
     * The binding is created from requireView(), so it can only be read while the fragment's view
     * exists.
     */
    private val binding: LinearRootBinding by viewBinding { LinearRootBinding.bind(it.requireView()) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun releaseBinding() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
