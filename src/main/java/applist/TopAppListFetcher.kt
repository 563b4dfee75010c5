/*
 * Builds the fixed two-entry top list (incoming calls, then SMS) on the IO dispatcher and assigns
 * it to topAppList. Each entry is checked when the saved list text contains its package name.
 */
package applist

import app.util.WatchUtils
import com.velraro.app.hwear.R
import com.velraro.watch.model.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopAppListFetcher(
    private val viewModel: AppListViewModel,
) {

    suspend fun fetch() {
        viewModel.topAppList.value = withContext(Dispatchers.IO) {
            val thirdAppList = WatchUtils.getAppList() ?: ""
            val appList = mutableListOf<AppInfo>()

            val appInfoTel = AppInfo().apply {
                appName = viewModel.context.getString(R.string.push_incall_message)
                packageName = "com.velraro.watch.incall"
                drawable = viewModel.context.getDrawable(R.drawable.tel)
                // This is a case-sensitive substring test, not the exact comma-token match used
                // for bottom apps.
                isChecked =
                    thirdAppList.contains("com.velraro.watch.incall", false)
            }

            val appInfo = AppInfo().apply {
                appName = viewModel.context.getString(R.string.push_sms_message)
                packageName = "com.velraro.watch.sms"
                drawable = viewModel.context.getDrawable(R.drawable.info)
                isChecked =
                    thirdAppList.contains("com.velraro.watch.sms", false)
            }

            // The call entry is added first, so it is also saved first.
            appList.add(appInfoTel)
            appList.add(appInfo)
            appList
        }
    }


}
