/*
 * Forwards the adapter's load-more event to the activity's view model for its category.
 */
package app.dial.category

import com.velraro.watch.ui.device.dial.category.DialCategoryActivity
import com.chad.library.adapter.base.listener.OnLoadMoreListener as f_2

class LoadMoreListener(val activity: DialCategoryActivity) : f_2 {

    override fun onLoadMore() {
        // 5：正在加载更多，不重复请求
        if (activity.viewModel.loadStateLiveData.value == 5) return
        // Any other state, including a failed load, allows a retry.
        activity.viewModel.loadMore(activity.categoryId)
    }
}
