package base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * VM is only a type parameter; nothing is added beyond BaseActivity.
 */
abstract class BaseVmActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity<VB>()
