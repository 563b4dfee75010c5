/*
 * Requests the next page of sport records when the list asks for more, using the fragment's sport
 * type and period.
 */
package app.sport.ui

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class SportRecordLoadMoreAction(private val viewModel: SportRecordFragment) :
    OnLoadMoreListener {

    override fun onLoadMore() {
        val state = viewModel.getViewModel().loadState.value
        if (state != null) {
            // a load-more request is already running
            if (state == 5) {
                return
            }
        }
        // Uses the same sport type and range as the first page.
        viewModel.getViewModel().loadMore(viewModel.sportType, viewModel.timeRange.value!!.startTime, viewModel.timeRange.value!!.endTime)
    }
}
