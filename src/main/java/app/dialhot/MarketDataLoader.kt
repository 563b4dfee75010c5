/*
 * Builds the dial market list for the stored user. It fetches categories from the repository,
 * flattens them into header and dial sections, tags each dial with the status label the adapter
 * styles, and appends a fixed custom dial section at the end.
 */
package app.dialhot

import app.dial.DialHeaderBean
import app.dial.DialSection
import app.observe.JsonUtils
import app.util.AppPrefs
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.network.bean.User
import java.io.File

class MarketDataLoader(private val viewModel: DialHotViewModel) {

    /**
     * Returns without touching dialList when no user JSON is stored. The result is assigned with
     * setValue, so load must resume on the main thread.
     */
    suspend fun load() {
        val userStr = AppPrefs.userInfo
        var user: User? = if (userStr.isNullOrEmpty()) {
            null
        } else {
            JsonUtils.fromJson(userStr, User::class.java)
        }

        val list = mutableListOf<DialSection>()
        if (user == null) return
        val list2 = viewModel.repository.getDialMarketList(
            AppPrefs.getToken2() ?: "",
            user.mac_address,
            AppPrefs.getDeviceSource2(),
            AppPrefs.getDeviceProductModel2() ?: ""
        )
        // A header's showMore is true when its category holds six or more dials, so seven gives
        // true and five gives false.
        list2.forEach { dialCategoryBean ->
            val bean = DialHeaderBean(
                dialCategoryBean.cate_id,
                dialCategoryBean.name,
                dialCategoryBean.list.size >= 6
            )
            list.add(DialSection(true, bean))

            if (dialCategoryBean.list.isNotEmpty()) {
                // Status priority: installed on the watch first, then a file already on disk, then
                // charged dials not yet bought, and download otherwise. A charged dial with is_buy
                // 0 and no local file therefore gets the pay label, which the adapter shows as a
                // price.
                dialCategoryBean.list.forEach { dialBean ->

                    if (dialBean.is_install == 1) {
                        dialBean.dial_type = "已安装"
                    } else if (dialBean.getFilePath().let {
                            // Any exception while checking the path counts as no local file.
                            try {
                                File(it).exists()
                            } catch (e: Exception) {
                                false
                            }
                        }) {
                        dialBean.dial_type = "安装"
                    } else {
                        if (dialBean.charge == 2) {//收费
                            if (dialBean.is_buy == 1) {
                                dialBean.dial_type = "下载"
                            } else {
                                dialBean.dial_type = "支付"
                            }
                        } else {//免费
                            dialBean.dial_type = "下载"
                        }
                    }
                    list.add(DialSection(false, dialBean))
                }
            }
        }

        val bean2 = DialHeaderBean(-100, viewModel.context.resources.getString(R.string.dial_custom), false)
        list.add(DialSection(true, bean2))
        // entry with d_id -1 is shown as the custom dial edit item
        var bean3 = DialBean("", 0, 0, -1, "", "", 0, "", 0)
        list.add(DialSection(false, bean3))

        viewModel.dialList.value = list
    }
}
