package ka

import androidx.viewbinding.ViewBinding
import base.BaseActivity

/**
 * A screen that inflates its binding itself (inflateBinding) and reads it as mBinding; the rest of
 * the set-up is BaseActivity's.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity<VB>() {
    val mBinding: VB get() = binding

    abstract fun inflateBinding(): VB

    override fun createBinding(): ViewBinding = inflateBinding()
}
