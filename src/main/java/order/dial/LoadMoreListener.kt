/*
 * Fetches the next page of dial orders when the adapter's load-more module asks for it, and
 * appends that page to the fragment's view model. Status tells the fragment which load-more state
 * to show.
 */
package order.dial

import com.chad.library.adapter.base.listener.OnLoadMoreListener as RequestLoadMoreListener
import app.util.AppPrefs
import app.util.LogUtils
import app.network.coroutines.orderListCall
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.OrderListResp

class LoadMoreListener(private val fragment: OrderDialFragment) : RequestLoadMoreListener {

    override fun onLoadMore() {
        val viewModel = fragment.getViewModel()
        val status = viewModel.status.value
        // Status 5 marks a request in flight, so a repeat trigger returns early.
        if (status == 5) {
            return
        }
        LogUtils.log("loadMore: ${viewModel.page}")
        viewModel.launch({
            viewModel.status.value = 5
            // Page advances before the call and is undone on failure: from page 1, a failed
            // request for page 2 leaves it at 1.
            viewModel.page++
            val token = AppPrefs.token ?: ""
            val result = orderListCall(token, viewModel.page) as ApiResult<OrderListResp>
            if (result.code == 200) {
                val list = result.data
                viewModel.status.value = 6
                LogUtils.log("loadMore-->list=$list")
                if (list != null) {
                    viewModel.orderList.addAll(list)
                    viewModel.liveOrderList.value = viewModel.orderList
                    // A short page ends paging: 7 items against pageSize 12 gives status 8, while
                    // exactly 12 keeps status 6 and allows another load.
                    if (viewModel.pageSize > list.size) {
                        viewModel.status.value = 8
                    }
                }
            } else {
                viewModel.page--
                viewModel.status.value = 7
                viewModel.showToast(result.result)
            }
        }, {
            viewModel.page--
            viewModel.status.value = 7
        })
    }

}
