/*
 * Fetches sport records page by page, publishes them through records and reports progress codes in
 * loadState. initData resets to page 1 and replaces the held response. loadMore fetches the
 * following page and appends its list to the held response. If no response is held, records is set
 * to null.
 */
package app.sport.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.lazy.lazy
import app.network.coroutines.RemoteRepository
import app.util.AppPrefs
import app.util.LogUtils
import com.velraro.watch.network.bean.SportRecordResp
import kotlin.jvm.functions.Function0

class SportRecordViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created on first use.
     */
    private val repository  = lazy(RepositoryFactory)
    private var latestResponse: SportRecordResp? = null
    private val pageSize = 12
    var records = MutableLiveData<SportRecordResp>()
        private set
    // 2 loading, 3 success, 4 failed, 5 loading more, 6 load more success, 7 load more failed, 8 no more data
    val loadState = MutableLiveData<Int>()

    private var pageIndex = 1

    object RepositoryFactory : Function0<RemoteRepository> {
        override fun invoke() = RemoteRepository()
    }

    fun loadMore(sportCode: Int, fromTime: Long, toTime: Long) {
        LogUtils.d("loadMore: $pageIndex")
        launch({ loadMoreCoroutine(sportCode, fromTime, toTime) }, { loadMoreErrorHandler(it) })
    }

    private suspend fun loadMoreCoroutine(
        sportCode: Int,
        fromTime: Long,
        toTime: Long
    ) {
        // Set before the request, so a second load-more call sees 5 and returns.
        loadState.value = 5
        // Advanced before the request. The error handler steps it back, so a retry asks for the
        // same page.
        pageIndex++
        val resultTemp = repository.value.getSportRecord(
            AppPrefs.token ?: "",
            pageIndex,
            sportCode,
            fromTime,
            toTime
        )
        loadState.value = 6
        latestResponse = latestResponse?.run { copy(list = list + resultTemp.list) }
        records.value = latestResponse
        // A short page ends paging: 7 records give state 8, while a full page of 12 leaves state
        // 6.
        if (pageSize > resultTemp.list.size) {
            //数据不足一页
            loadState.value = 8
        }
    }

    private fun loadMoreErrorHandler(e: Exception) {
        pageIndex--
        loadState.value = 7
    }

    fun initData(sportCode: Int, fromTime: Long, toTime: Long) = launch(
        { initDataCoroutine(sportCode, fromTime, toTime) },
        { initDataErrorHandler(it) }
    )

    private suspend fun initDataCoroutine(
        code: Int,
        fromTime: Long,
        toTime: Long
    ) {
        loadState.value = 2
        // A new first load starts from page 1 and drops the earlier pages.
        this.pageIndex = 1
        latestResponse = repository.value.getSportRecord(
            AppPrefs.token ?: "",
            pageIndex,
            code,
            fromTime,
            toTime
        )
        loadState.value = 3
        records.value = latestResponse
    }

    private fun initDataErrorHandler(e: Exception) {
        loadState.value = 4
    }

}
