/*
 * Shows the dial market in a three-column grid. initView wires the adapter, observes the view
 * model's dialList and starts the first load, while afterInitView reloads whenever a dial status
 * change event arrives on the bus. Each reload runs MarketDataLoader, which publishes a rebuilt
 * list to dialList for the observer to deliver.
 */
package app.dialhot

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ScrollListBinding
import app.observe.UiEventObserver
import app.stats.ViewModelProviders
import app.util.LogUtils
import base.BaseVmFragment
import base.launch
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import json.CallbackObserver

class DialHotFragment : BaseVmFragment<DialHotViewModel>(R.layout.fragment_dial_hot) {

    private val binding by viewBinding { fragment -> ScrollListBinding.bind(fragment.requireView()) }

    lateinit var adapter: DialAdapter

    /**
     * Looked up through ViewModelProviders on every access rather than stored in a field.
     */
    private val viewModel get() = ViewModelProviders.get(this, DialHotViewModel::class.java)

    override fun afterInitView() {
        arrayOf("ACTION_DIAL_STATUS_CHANGE").forEach { key ->
            LiveEventBus.get(key, String::class.java).observe(this@DialHotFragment, CallbackObserver<String>({
                LogUtils.log("DialHot receive ACTION_DIAL_STATUS_CHANGE")
                refreshDialList()
            }, 0))
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        adapter = DialAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter

        // Bound to the view lifecycle owner, so the observer is detached when the view is
        // destroyed.
        viewModel.dialList.observe(getViewLifecycleOwner(), UiEventObserver(this))

        refreshDialList()
    }

    private fun refreshDialList() {
        with(viewModel) {
            launch { MarketDataLoader(this@with).load() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
