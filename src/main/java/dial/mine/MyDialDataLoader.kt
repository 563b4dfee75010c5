/*
 * Builds the section list for the dial grid from the stored user, token and device settings plus
 * the repository's dial list. The result has two sections, each led by a header. The first holds
 * only paid dials the user has bought, and the second holds every returned dial. Each bean's
 * dial_type is set here and later read by the adapter to style its badge.
 */
package dial.mine

import app.dial.DialSection
import app.mine.bean.DialMineHeaderBean
import app.util.AppPrefs
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.network.bean.User
import app.observe.JsonUtils
import java.io.File

class MyDialDataLoader(private val viewModel: DialMineViewModel) {

    suspend fun load() {
        val dialSections = ArrayList<DialSection>()
        val userJson = AppPrefs.userInfo
        val userInfo = if (userJson.isNullOrEmpty()) null else JsonUtils.fromJson(userJson, User::class.java)
        // With no stored user, or a null parse result, nothing is posted and the previous list
        // stays.
        userInfo ?: return
        val token: String = AppPrefs.token ?: ""
        val mac = userInfo.mac_address
        val source = AppPrefs.deviceSource
        val proModel: String = AppPrefs.deviceProductModel ?: ""
        val dialBeans: List<DialBean> = viewModel.repository.getMyDial(token, mac, source, proModel)
        // Only the first header's title comes from string resources through the view model's
        // context.
        var headerBean = DialMineHeaderBean(viewModel.context.getString(R.string.bought_dial))
        var dialSection = DialSection(true, headerBean)
        dialSections.add(dialSection)

        // A dial with charge 2 and is_buy 1 is added here and again in the loop below, as the same
        // DialBean object in both sections.
        for (dialBean in dialBeans) {
            if (dialBean.charge == 2) {//付费表盘
                if (dialBean.is_buy == 1) {//已经购买了
                    //判断本地表盘文件是否存在，如果不存在，则显示下载；
                    //如果存在，显示安装；若安装成功，显示已安装
                    if (dialBean.is_install == 1) {
                        dialBean.dial_type = "已安装"
                    } else {
                        // getFilePath runs outside the try, so only File creation or the exists
                        // check falls back to the catch.
                        val file = dialBean.getFilePath()
                        try {
                            val exist = File(file).exists()
                            dialBean.dial_type =
                                if (exist) "安装" else if (dialBean.charge == 2) if (dialBean.is_buy == 1) "下载" else "支付" else "下载"
                        } catch (e: Exception) {
                            dialBean.dial_type =
                                if (dialBean.charge == 2) if (dialBean.is_buy == 1) "下载" else "支付" else "下载"
                        }
                    }
                    val dialSection = DialSection(false, dialBean)
                    dialSections.add(dialSection)
                }
            }
        }
        headerBean = DialMineHeaderBean(viewModel.context.getString(R.string.downloaded_dial))
        dialSection = DialSection(true, headerBean)
        dialSections.add(dialSection)
        for (dialBean in dialBeans) {
            //判断本地表盘文件是否存在，如果不存在，则显示下载；
            //如果存在，显示安装；若安装成功，显示已安装
            if (dialBean.is_install == 1) {
                dialBean.dial_type = "已安装"
            } else {
                val file = dialBean.getFilePath()
                try {
                    val exist = File(file).exists()
                    dialBean.dial_type =
                        if (exist) "安装" else if (dialBean.charge == 2) if (dialBean.is_buy == 1) "下载" else "支付" else "下载"
                } catch (e: Exception) {
                    // If the file check throws, the same rule applies as if the file were absent.
                    dialBean.dial_type =
                        if (dialBean.charge == 2) if (dialBean.is_buy == 1) "下载" else "支付" else "下载"
                }
            }
            val dialSection = DialSection(false, dialBean)
            dialSections.add(dialSection)
        }
        // setValue replaces the whole list at once, so the observer receives both sections
        // together.
        viewModel.dialList.value = dialSections
    }
}
