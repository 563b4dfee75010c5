/*
 * Base for view-binding activities: onCreate sets the binding's root as content, runs initView
 * then afterCreate, and adds the activity to ActivityFinisher.activities. onDestroy cancels the
 * activity's own MainScope and removes it from that list.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.util.ActivityFinisher
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), CoroutineScope {
    private val scope: CoroutineScope

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    init {
        scope = MainScope()
    }

    /**
     * Lazy, so createBinding first runs when onCreate reads binding.root, before initView. The
     * cast to VB is unchecked, so a wrong binding type fails only where VB's own members are used.
     */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("binding")
    val binding: VB by lazy { createBinding() as VB }

    /** The same binding, for the subclasses that read it as getBinding(). */
    fun getBinding(): VB = binding

    abstract fun initView(savedInstanceState: Bundle?)

    open fun afterCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(savedInstanceState)

        afterCreate()

        ActivityFinisher.activities.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
        ActivityFinisher.activities.remove(this)
    }

    /** May return the plain ViewBinding type; binding casts it to VB. */
    abstract fun createBinding(): ViewBinding
}
