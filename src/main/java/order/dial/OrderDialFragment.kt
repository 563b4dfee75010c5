/*
 * Shows dial orders in a single-column list with paging. initView builds the adapter, observes the
 * view model's list and status, and fetches page 1 itself. Later pages go to LoadMoreListener, and
 * the status observer turns 6, 7 and 8 into load-more complete, fail and end.
 */
package order.dial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentOrderDialBinding
import app.util.AppPrefs
import base.BaseVmFragment
import com.velraro.app.hwear.R
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import app.network.coroutines.orderListCall
import app.stats.ViewModelProviders
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.OrderListResp

class OrderDialFragment : BaseVmFragment<OrderDialViewModel>(R.layout.fragment_order_dial) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentOrderDialBinding.bind(fragment.requireView())
    }
    private lateinit var adapter: OrderDialAdapter

    override fun initView(view: View, savedInstanceState: Bundle?) {
        adapter = OrderDialAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.recyclerView.adapter = adapter

        val viewModel = getViewModel()
        // Each update passes the whole accumulated list to setList, not just the new page;
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.liveOrderList.observe(viewLifecycleOwner, {
            adapter.setList(it)
        })
        // First-page statuses 2, 3 and 4 fall through here with no action.
        viewModel.status.observe(viewLifecycleOwner, {
            when (it) {
                7 -> {
                    adapter.loadMoreModule.loadMoreFail()
                }
                6 -> {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                8 -> {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        })
        val viewModel1 = getViewModel()
        viewModel1.launch({
            viewModel1.status.value = 2
            val token = AppPrefs.token ?: ""
            viewModel1.page = 1
            // Page resets to 1 and the list is cleared before the request, so this load replaces
            // the list rather than appending to it.
            viewModel1.orderList.clear()
            val result = orderListCall(token, viewModel1.page) as ApiResult<OrderListResp>

            if (result.code == 200) {
                val list = result.data

                viewModel1.status.value = 3
                // Null data still sets status 3 but leaves the list and adapter unchanged.
                if (list != null) {
                    viewModel1.orderList.addAll(list)
                    viewModel1.liveOrderList.value = viewModel1.orderList
                }
            } else {
                viewModel1.showToast(result.result)
            }
        }, {
            viewModel1.status.value = 4
        })

        adapter.loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this))
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true//自动加载
        // With this off, load-more does not trigger while the first page leaves the list shorter
        // than the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * Public so that LoadMoreListener can reach the view model through this fragment.
     */
    fun getViewModel(): OrderDialViewModel {
        return ViewModelProviders.get(this, OrderDialViewModel::class.java)
    }
}
