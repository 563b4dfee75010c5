/*
 * Handles the list's pull-up load-more callback by launching a LoadMoreLoader on the host's view
 * model, unless the loading state is 5.
 */
package sportrecord

import app.util.LogUtils

class LoadMoreHandler(private val host: SportRecordFragment) : com.chad.library.adapter.base.listener.OnLoadMoreListener {

    /**
     * 上拉加载
     */
    override fun onLoadMore() {
        // 加载状态为5时不再加载
        if (host.viewModel.loadingState.value == 5) return
        host.viewModel.run {
            LogUtils.log("loadMore: $page")
            // Both time-range bounds use !!, so the range must be set before paging starts.
            launch({ LoadMoreLoader(this@run, host.sportType, host.timeRange.value!!.startTime, host.timeRange.value!!.endTime).invoke() }, { LoadMoreErrorHandler(this).invoke(it) })
        }
    }

}
