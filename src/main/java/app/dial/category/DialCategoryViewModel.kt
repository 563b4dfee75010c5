/*
 * Fetches a dial category page by page, plus single dial details, from the remote repository,
 * labels each dial's action state and publishes results and a numeric load state through LiveData.
 * initData resets page and dialList before fetching page 1, and loadMore appends following pages
 * to that same list, so initData must run first for a category. Each call returns early while no
 * user is stored.
 */
package app.dial.category

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import app.util.LogUtils
import app.util.AppPrefs as Settings2
import base.BaseViewModel
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.network.bean.User
import java.io.File

class DialCategoryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created on first access only.
     */
    private val repositoryLazy = lazy { RemoteRepository() }
    private val repository: RemoteRepository
        get() = repositoryLazy.value
    /**
     * Only decides whether the last page was reached; it is not sent with requests.
     */
    val pageSize = 12
    var dialList = mutableListOf<DialBean>()
    var dialLiveData = MutableLiveData<List<DialBean>>()
    val loadStateLiveData = MutableLiveData<Int>()
    /**
     * Last page requested; loadMore raises it before its request and lowers it again on failure.
     */
    var page = 1
    var dialDetailLiveData = MutableLiveData<DialBean>()

    /**
     * 获取表盘详情
     */
    fun getDialDetail(dialId: Int) = launch({
        val user = Settings2.user ?: return@launch
        val data = repository.getDialDetail(
            Settings2.getToken2().orEmpty(),
            Settings2.getDeviceSource2(),
            Settings2.getDeviceProductModel2().orEmpty(),
            user.mac_address,
            dialId
        ).data!!
        data.setDialType()
        dialDetailLiveData.value = data
    })

    /**
     * 上拉加载更多
     */
    fun loadMore(categoryId: Int) {
        LogUtils.log("loadMore: $page")
        launch({
            val user = Settings2.user ?: return@launch
            // 5：加载更多中
            loadStateLiveData.value = 5
            page++
            val list = repository.getDialList(
                Settings2.getToken2().orEmpty(),
                categoryId,
                page,
                user.mac_address,
                Settings2.getDeviceSource2(),
                Settings2.getDeviceProductModel2().orEmpty(),
            )
            // 6：加载更多成功
            loadStateLiveData.value = 6
            list.forEach { it.setDialType() }
            dialList.addAll(list)
            dialLiveData.value = dialList
            // A short page, e.g. 7 items, ends paging; exactly 12 leaves it open, so the next call
            // may return an empty page before state 8 is set.
            if (pageSize > list.size) { // 不够1页才算没数据
                // 8：没有更多数据
                loadStateLiveData.value = 8
            }
        }, {
            // Undoes the increment so a retry requests the same page.
            page--
            // 7：加载更多失败
            loadStateLiveData.value = 7
        })
    }

    /**
     * 加载第一页数据
     */
    fun initData(categoryId: Int) = launch({
        val user = Settings2.user ?: return@launch
        // 2：首次加载中
        loadStateLiveData.value = 2
        page = 1
        dialList.clear()
        val list = repository.getDialList(
            Settings2.getToken2().orEmpty(),
            categoryId,
            page,
            user.mac_address,
            Settings2.getDeviceSource2(),
            Settings2.getDeviceProductModel2().orEmpty(),
        )
        list.forEach { it.setDialType() }
        dialList.addAll(list)
        // 3：首次加载成功
        loadStateLiveData.value = 3
        dialLiveData.value = dialList
    }, {
        // 4：首次加载失败
        loadStateLiveData.value = 4
    })

    /**
     * 根据安装状态、本地文件和付费情况设置表盘类型
     */
    private fun DialBean.setDialType() {
        // Checks run in order: installed first, then a local file, then the paid case; otherwise
        // downloadable.
        if (is_install == 1) {
            dial_type = "已安装"
        } else {
            val fileExists = try {
                File(getFilePath()).exists()
            } catch (e: Exception) {
                // A failing path lookup counts as no local file.
                false
            }
            if (fileExists) {
                dial_type = "安装"
            } else if (charge == 2) {
                dial_type = if (is_buy == 1) "下载" else "支付"
            } else {
                dial_type = "下载"
            }
        }
    }
}
