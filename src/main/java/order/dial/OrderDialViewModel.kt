package order.dial

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.bean.OrderListRespItem
import java.util.ArrayList

/**
 * Holds the paging state shared by the fragment's first-page load and LoadMoreListener: the
 * accumulated order list, its LiveData, status, current page and page size.
 */
class OrderDialViewModel(application: Application) : BaseViewModel(application) {

    val repository = lazy { RemoteRepository() }
    val orderList = ArrayList<OrderListRespItem>()
    var liveOrderList = MutableLiveData<List<OrderListRespItem>>()
    // 2/3/4: first page loading/loaded/failed; 5/6/7: next page loading/loaded/failed; 8: no more pages
    val status = MutableLiveData<Int>()
    var page = 1
    /**
     * A returned page shorter than this ends paging.
     */
    val pageSize = 12


}
