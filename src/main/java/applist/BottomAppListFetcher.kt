/*
 * Builds the list of launchable, non-system apps on the IO dispatcher and publishes it to the view
 * model's bottomAppList. It queries launcher activities and prunes system and unresolvable
 * packages in place. Each remaining activity then becomes an AppInfo, checked if the saved list
 * names it. Because LiveData.value is set after withContext returns, fetch must be called from a
 * coroutine on the main thread.
 */
package applist

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.util.LogUtils
import app.util.WatchUtils
import com.velraro.watch.model.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BottomAppListFetcher(
    private val viewModel: AppListViewModel,
) {

    suspend fun fetch() {
        viewModel.bottomAppList.value = withContext(Dispatchers.IO) {
            // A missing saved list counts as empty, so no app starts checked.
            val thirdAppList = WatchUtils.getAppList() ?: ""
            val appList = mutableListOf<AppInfo>()

            val applicationContext = viewModel.context
            val packm = applicationContext.packageManager
            val mainintent = Intent(Intent.ACTION_MAIN, null)
            mainintent.addCategory(Intent.CATEGORY_LAUNCHER)
            // Results are per activity, so a package with several launcher activities yields
            // several entries.
            val packs = packm.queryIntentActivities(mainintent, 0)

            // An index loop is used instead of an iterator because entries are removed from packs
            // while it is walked.
            var i = 0
            while (i < packs.size) {
                val res = packs[i]
                var removed = false
                try {
                    val packageName = res.activityInfo.packageName
                    val info =
                        applicationContext.packageManager.getPackageInfo(packageName, 0)
                    // Bitwise test: any app whose flags include FLAG_SYSTEM is pruned.
                    if (info.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                        //如果为系统应用
                        packs.remove(res)
                        removed = true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    //包名错误，代表没有这个应用，直接删除
                    packs.remove(res)
                    removed = true
                }
                // a removal shifts the next entry into the current index
                if (!removed) {
                    i++
                }
            }

            for (res in packs) {
                val appInfo = AppInfo()
                val applicationInfo = res.activityInfo.applicationInfo
                // The label comes from the application, while the icon comes from the activity.
                val appName = applicationInfo.loadLabel(viewModel.context.packageManager).toString()
                appInfo.appName = appName
                appInfo.packageName = res.activityInfo.packageName
                appInfo.drawable = res.activityInfo.loadIcon(viewModel.context.packageManager)
                val name = res.activityInfo.packageName
                // Checked when the package name is an entry of the saved comma-separated list;
                // case must match.
                appInfo.isChecked = thirdAppList.split(",").any { it.trim() == name }
                appList.add(appInfo)
            }
            appList
        }
        LogUtils.log("getBottomAppList end")
    }


}
