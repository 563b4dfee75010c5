/*
 * Each instance listens to one stream and acts on the fragment's shared adapter and items list.
 * Mode 0 reacts to timeRange by calling loadData. Mode 1 rebuilds the rows from the response. Mode
 * 2 maps SportRecordViewModel.loadState codes onto the adapter's empty view and load-more footer.
 */
package app.sport.ui

import android.view.View
import androidx.lifecycle.Observer
import com.velraro.app.hwear.R
import com.velraro.watch.model.SportRecordHeaderEntity
import com.velraro.watch.model.SportRecordItemEntity
import com.velraro.watch.network.bean.SportRecordResp

/**
 * Mode 0: a new time range reloads. Mode 1: a loaded response fills the list. Mode 2: a load state
 * (see SportRecordViewModel.loadState) drives the empty view and load-more footer.
 */
class SportRecordObserver(private val fragment: SportRecordFragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val adapter = fragment.adapter
        when (mode) {
            0 -> fragment.loadData()
            1 -> {
                val resp = value as SportRecordResp
                // records always carries the whole accumulated list, because loadMore appends into
                // a copy of the first page, so the rows are rebuilt from scratch here rather than
                // appended.
                fragment.items.clear()
                // Whether anything is shown depends on the header count alone, not on the size of
                // resp.list.
                if (resp.header.count == 0) {
                    adapter.setList(null)
                    adapter.setEmptyView(emptyView(R.layout.view_no_data).apply { setBackgroundResource(R.color.white) })
                    adapter.isUseEmpty = true
                } else {
                    // The header entity goes first, which puts the summary row above the record
                    // rows.
                    fragment.items.add(SportRecordHeaderEntity(resp.header))
                    resp.list.forEach { fragment.items.add(SportRecordItemEntity(it)) }
                    adapter.setList(fragment.items)
                }
            }
            else -> when (value as Int?) {
                2 -> adapter.isUseEmpty = true
                3 -> adapter.isUseEmpty = false
                5 -> adapter.loadMoreModule.isEnableLoadMore = true
                6 -> adapter.loadMoreModule.loadMoreComplete()
                7 -> adapter.loadMoreModule.loadMoreFail()
                8 -> adapter.loadMoreModule.loadMoreEnd()
                else -> {
                    // Reached for 4 (first load failed) and for any other code, null included; the
                    // list is emptied and the network error view is shown.
                    adapter.setList(null)
                    adapter.setEmptyView(emptyView(R.layout.view_net_error))
                    adapter.isUseEmpty = true
                }
            }
        }
    }

    /** Tapping the no-data or error view reloads the current range. */
    private fun emptyView(layout: Int): View =
        fragment.layoutInflater.inflate(layout, fragment.binding.recyclerView, false).apply {
            setOnClickListener(DateNavClickListener(fragment, 2))
        }
}
