/*
 * Builds a short list of featured dials for the logged-in user and publishes it to
 * dialHotDataLiveData. It reads the stored user, token, device source and product model, fetches
 * the dial market list, and gives each chosen dial a dial_type status from its install, file,
 * charge and purchase state.
 */
package app.adapter2

import androidx.lifecycle.viewModelScope
import app.observe.JsonUtils
import app.util.AppPrefs as Settings2
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.network.bean.DialItem
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.launch
import java.io.File

fun DeviceViewModel.getDialHotData() = viewModelScope.launch {
    val userJson = Settings2.userInfo
    // A missing or empty stored user makes the launch do nothing, so the LiveData keeps its
    // previous value.
    val user = if (userJson.isNullOrEmpty()) null else JsonUtils.fromJson(userJson, User::class.java)
    user?.let { user ->
        val result = mutableListOf<DialBean>()
        val token = Settings2.token.orEmpty()
        val macAddress = user.mac_address
        val currentSystem = Settings2.deviceSource
        val productModel = Settings2.deviceProductModel.orEmpty()

        // Without a product model or MAC address, the block returns before the request and nothing
        // is posted.
        if (productModel.isEmpty() || macAddress.isEmpty()){
            return@let
        }
        val data = repository.getDialMarketList(token, macAddress, currentSystem, productModel)

        // Only the first category with id -1 is used, and at most three of its dials
        for (dialBean: DialItem in data) {
            if (dialBean.cate_id == -1) {
                dialBean.list.let dialData@{
                    if (it.isEmpty()) {
                        return@dialData
                    }
                    for (dialBean2 in it) {
                        if (dialBean2.is_install == 1) {
                            // Order of checks: installed first, then a file already on disk, then
                            // for charge 2 whether it was bought; for example, charge 2, is_buy 0
                            // and no file gives "支付".
                            dialBean2.dial_type = "已安装"
                        } else {
                            val filePath = dialBean2.getFilePath()
                            var fileExists = false
                            try {
                                fileExists = File(filePath).exists()
                            } catch (e: java.lang.Exception) {
                                // an unusable path counts as not downloaded
                            }
                            if (fileExists) {
                                dialBean2.dial_type = "安装"
                            } else {
                                if (dialBean2.charge == 2) {
                                    if (dialBean2.is_buy == 1) {
                                        dialBean2.dial_type = "下载"
                                    } else {
                                        dialBean2.dial_type = "支付"
                                    }
                                } else {
                                    dialBean2.dial_type = "下载"
                                }
                            }
                        }
                        result.add(dialBean2)
                        if (result.size == 3) {
                            // This exits only the inner lambda; the break below still ends the
                            // outer loop.
                            return@dialData
                        }
                    }
                }
                break
            }
        }
        // An empty list is posted when no category has id -1 or that category has no dials.
        dialHotDataLiveData.value = result
    }
}
