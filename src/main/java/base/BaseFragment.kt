/*
 * Base fragment whose layout id is inflated by Fragment's constructor, with initView and
 * afterInitView called once the view exists. Coroutines on this scope run on the main dispatcher
 * under a Job made in each onCreateView and cancelled in onDestroyView, after releaseBinding.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId),
    CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Unset until the first onCreateView, so reading coroutineContext before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    open fun afterInitView() {}

    /** Called from onDestroyView; only fragments that hold a binding themselves override it. */
    open fun releaseBinding() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new Job for every view, since onDestroyView cancelled the last one and a cancelled Job
        // cannot start new children.
        job = Job()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Coroutines are cancelled when the view is destroyed and again at onDestroy.
        if (::job.isInitialized) job.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        afterInitView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseBinding()
        job.cancel()
    }
}
