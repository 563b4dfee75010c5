/*
 * Loads one locally stored SportData record, including its sport_detail_list column, for the
 * signed-in user and publishes it on sportData. getDeviceSportData runs in viewModelScope and
 * reads the user from the JSON in AppPrefs.userInfo. The query then runs on the IO dispatcher,
 * matching both the user id and the record id.
 */
package sportrecord.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.coroutines.RemoteRepository
import app.observe.JsonUtils
import app.util.AppPrefs
import base.BaseViewModel
import com.velraro.watch.model.db.SportData
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class DeviceSportRecordDetailViewModel(application: Application) : BaseViewModel(application) {
  val repository = lazy {
    RemoteRepository()
  }

  val sportData = MutableLiveData<SportData>()

  /**
   * 获取本地的明细列表
   */
  private suspend fun asyncGetDeviceSportDetailList(id: Long, userId: String?): SportData =
    withContext(Dispatchers.IO) {
      // Only the listed columns are loaded; other fields of the returned SportData keep their
      // defaults.
      return@withContext LitePal.select(
        "create_time", "type", "step", "calorie", "distance",
        "duration", "sport_detail_list"
      )
        .where("user_id == ? and id == ?", userId, id.toString())
        .findFirst(SportData::class.java)
    }

  /**
   * 异步请求设备运动数据
   */
  fun getDeviceSportData(id: Long) {
    viewModelScope.launch {
      val newValue = AppPrefs.userInfo
      // Missing or empty stored user info, or JSON that yields no user, ends the call and leaves
      // sportData unchanged.
      val user = if (newValue.isNullOrEmpty()) {
        null
      } else {
        JsonUtils.fromJson(newValue, User::class.java)
      }
      if (user == null) {
        return@launch
      }
      val userId: String = user.id.toString()
      // viewModelScope runs on the main thread, so setting value directly is allowed here.
      sportData.value = asyncGetDeviceSportDetailList(
        id, userId
      )
    }
  }

}
