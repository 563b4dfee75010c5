/*
 * Parses the stored user JSON and, for that user, loads the contacts with isChecked set to 1 from
 * LitePal into the view model's contacts LiveData.
 */
package app.contact

import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import com.velraro.watch.model.db.config.ContactData
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

class ContactListLoader(private val viewModel: ContactSettingViewModel) {

  fun load(){
    val mList: List<ContactData>
    val userJson = AppPrefs.userInfo
    // If no user JSON is stored, nothing is queried and contacts keeps its previous value.
    val user: User? = if (userJson.isNullOrEmpty()){
      null
    }else{
      JsonUtils.fromJson(userJson,User::class.java)
    }
    user?.apply {
      mList = LitePal.where("userId == ? and isChecked == 1", id.toString()).find<ContactData>(ContactData::class.java)
      LogUtils.log("ContactSettingViewModel-->getContactList datas.size=${mList.size}")
      viewModel.contacts.value = mList
    }

  }


}
