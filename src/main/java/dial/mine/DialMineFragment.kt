/*
 * Shows the user's dials in a three-column grid and reloads them on demand. initView creates the
 * adapter, observes the view model's list and starts the first load. Later loads are triggered by
 * a status-change event on the event bus.
 */
package dial.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.util.LogUtils
import base.BaseVmFragment
import base.launch
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.databinding.FragmentDialMineBinding
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import app.observe.UiEventObserver
import app.stats.ViewModelProviders.getViewModel
import json.CallbackObserver

class DialMineFragment : BaseVmFragment<DialMineViewModel>(R.layout.fragment_dial_mine) {
    private val binding: FragmentDialMineBinding by viewBinding { fragment: Fragment ->
        FragmentDialMineBinding.bind(fragment.requireView())
    }
    lateinit var adapter: DialMineAdapter

    override fun afterInitView() {
        // Each ACTION_DIAL_STATUS_CHANGE event received while this fragment is active re-runs the
        // loader.
        LiveEventBus.get(
            "ACTION_DIAL_STATUS_CHANGE",
            String::class.java
        ).observe(this, CallbackObserver<String>({
            LogUtils.log("DialMine receive ACTION_DIAL_STATUS_CHANGE")
            loadDialList()
        }, 0))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        adapter = DialMineAdapter()
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@DialMineFragment.context, 3)
            // Inside apply, the bare name adapter means the RecyclerView's property, so the
            // qualified form is needed to read the fragment's field.
            adapter = this@DialMineFragment.adapter
        }
        // Observing through viewLifecycleOwner ties the subscription to the current view, which
        // initView sets up again whenever the view is recreated.
        getViewModel(this, DialMineViewModel::class.java).dialList.observe(viewLifecycleOwner, UiEventObserver(this))
        loadDialList()
    }

    private fun loadDialList() {
        val viewModel = getViewModel(this, DialMineViewModel::class.java)
        // The suspend loader runs through the view model's launch helper, and its result arrives
        // through dialList.
        viewModel.launch {
            MyDialDataLoader(viewModel).load()
        }
    }
}
