package app.dial.category

import androidx.lifecycle.Observer
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.ui.device.dial.category.DialCategoryActivity

/**
 * Observers of DialCategoryViewModel for the category screen. kind 0: the dial list, kind 1: the
 * load state (6 more loaded, 7 loading more failed, 8 no more data), kind 2: one refreshed dial.
 */
class DialCategoryObserver(private val activity: DialCategoryActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val adapter = activity.adapter
        when (kind) {
            0 -> adapter.setList(value as List<*>)
            1 -> when (value as Int) {
                6 -> adapter.loadMoreModule.loadMoreComplete()
                7 -> adapter.loadMoreModule.loadMoreFail()
                8 -> adapter.loadMoreModule.loadMoreEnd()
            }
            else -> {
                val dial = value as DialBean
                val index = adapter.data.indexOfFirst { (it as? DialBean)?.d_id == dial.d_id }
                if (index >= 0) adapter.setData(index, dial)
            }
        }
    }
}
