package base

import androidx.viewbinding.ViewBinding

/**
 * Subclasses fetch their view models themselves, so only the binding type is a parameter.
 */
abstract class BaseVmActivity<VB : ViewBinding> : BaseActivity<VB>() {
    val mBinding: VB? get() = binding
}
