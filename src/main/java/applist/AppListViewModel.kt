/*
 * Holds the two lists the app-selection screen shows: TopAppListFetcher fills topAppList and
 * BottomAppListFetcher fills bottomAppList. It also persists the user's checked choices.
 * saveTopBottomAppList launches a coroutine that switches to the IO dispatcher and joins the
 * checked package names into one string. It then writes that string to the AppListConfig row of
 * the user whose JSON is stored in settings.
 */
package applist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import app.observe.JsonUtils
import app.util.AppPrefs as Settings2
import base.BaseViewModel
import base.launch
import com.velraro.watch.model.AppInfo
import com.velraro.watch.model.db.config.AppListConfig
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class AppListViewModel(application: Application) : BaseViewModel(application) {


    val repository by lazy { RemoteRepository() }

    /**
     * Each list is replaced as a whole by its fetcher; list items are never mutated here.
     */
    var topAppList = MutableLiveData<List<AppInfo>>()
    var bottomAppList = MutableLiveData<List<AppInfo>>()


    /**
     * Joins the checked package names, top list first, with commas, e.g.
     * "com.velraro.watch.incall,com.velraro.watch.sms". If nothing is checked, an empty string is
     * stored.
     */
    fun saveTopBottomAppList(topDatas: List<AppInfo>, bottomDatas: List<AppInfo>) {
        launch {
            withContext(Dispatchers.IO) { //切换调度器为IO
                val appList = StringBuilder()

                // Top entries are appended before bottom ones, and duplicates are kept, so a
                // package checked in both lists appears twice.
                for (bean in topDatas) {
                    if (bean.isChecked) {
                        // A comma is written only before the second and later names, so the string
                        // never starts with a separator.
                        if (appList.isEmpty()) {
                            appList.append(bean.packageName)
                        } else {
                            appList.append(",")
                            appList.append(bean.packageName)
                        }
                    }
                }

                for (bean in bottomDatas) {
                    if (bean.isChecked) {
                        if (appList.isEmpty()) {
                            appList.append(bean.packageName)
                        } else {
                            appList.append(",")
                            appList.append(bean.packageName)
                        }
                    }
                }

                //第三方app
                var user: User? = null
                // The user is parsed only from a non-empty stored JSON string; otherwise user
                // stays null.
                val userStr = Settings2.userInfo
                if (userStr != null && userStr.isNotEmpty()) {
                    user = JsonUtils.fromJson(userStr, User::class.java)
                }
                // Without a parsed user the joined string is dropped and nothing is saved.
                if (user != null) {
                    // The config row is matched on the user id converted to text, taking the first
                    // match.
                    val appListConfig = LitePal.where("userId == ?", user.id.toString())
                        .findFirst(AppListConfig::class.java)
                    // The whole stored list is overwritten, not merged with earlier selections.
                    appListConfig.appList = appList.toString()
                    appListConfig.save()
                }
            }
        }
    }
}
