/*
 * Reads the phone's contacts on the IO dispatcher and keeps only those with a phone number. It
 * then copies saved upload and check flags from LitePal rows for the current user onto them and
 * publishes the list through contactList. getContactList starts the coroutine, and
 * asyncGetContactList does all cursor and database work before returning the merged list.
 */
package app.contacts

import android.app.Application
import android.content.ContentResolver
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import app.observe.BleLogger
import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import base.BaseViewModel
import base.launch
import com.velraro.watch.model.db.config.ContactData
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class ContactListViewModel(application: Application) : BaseViewModel(application) {
    val contactsLazy = lazy { RemoteRepository() }

    var contactList = MutableLiveData<List<ContactData>>()

    fun getContactList() {
        launch {
            // withContext hands the result back to the coroutine started by launch, so contactList
            // is set only after every cursor has been read and closed.
            contactList.value = asyncGetContactList()
        }
    }

    private suspend fun asyncGetContactList(): List<ContactData> {
        return withContext(Dispatchers.IO) {
            val str = AppPrefs.userInfo
            var user: User? = null
            // The stored user JSON is parsed only when the preference string is non-empty;
            // otherwise user stays null.
            if (str.isNullOrEmpty().not()) {
                user = JsonUtils.fromJson(str, User::class.java)
            }
            val context = getApplication<Application>()
            var mContent = ArrayList<ContactData>()
            // 获取联系人
            val cr: ContentResolver = context.contentResolver
            // Each contact row drives two more queries, for its phone numbers and its nicknames,
            // keyed by the contact _ID.
            val cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
            while (cursor!!.moveToNext()) {
                val contactData = ContactData()
                val contactId =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                val name =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                contactData.name = name
                contactData.idx = contactId
                // 获取联系人电话号码
                val phones = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    arrayOf(contactId), null
                )
                while (phones!!.moveToNext()) {
                    val phoneNumber =
                        phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    //添加Phone的信息
                    val phoneNumber2 = phoneNumber.replace("-", "")
                    // Every phone row overwrites phone, so the last number returned wins; dashes
                    // and spaces are stripped, e.g. "138-0000 1111" becomes "13800001111".
                    contactData.phone = phoneNumber2.replace(" ", "")
                }
                //获取联系人备注
                var noteCursor = context.contentResolver.query(
                    ContactsContract.Data.CONTENT_URI,
                    arrayOf(
                        ContactsContract.Contacts._ID,
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME
                    ),
                    ContactsContract.Data.CONTACT_ID + "=? AND mimetype='vnd.android.cursor.item/nickname'",
                    arrayOf(contactId),
                    null
                )
                if (noteCursor!!.moveToFirst()) {
                    do {
                        val note =
                            noteCursor.getString(noteCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME))
                        // As with phone, each nickname row overwrites note, so only the last
                        // nickname is kept.
                        contactData.note = note
                        LogUtils.log("note:" + note)
                    } while (noteCursor.moveToNext())

                }
                // Contacts without a phone number are dropped, but their cursors are still closed
                // below.
                if (!TextUtils.isEmpty(contactData.phone)) {
                    //联系人信息添加到模型中
                    mContent.add(contactData)
                }
                phones.close()
                noteCursor.close()
            }
            //关闭资源
            cursor.close()
            //查询上传状态，并整合
            val userId = "" + user?.id
            BleLogger.log("userId=", userId)
            val uploadData = LitePal.where("userId == ?", userId).find(ContactData::class.java)
            for (contactData in mContent) {
                for (upload in uploadData) {
                    // Match on the contact _ID, case-sensitive; the first saved row found supplies
                    // userId, isUpload and isChecked, and break skips the rest.
                    if (contactData.idx.equals(upload.idx, ignoreCase = false)) {
                        contactData.userId = upload.userId
                        contactData.isUpload = upload.isUpload
                        contactData.isChecked = upload.isChecked
                        break
                    }
                }
            }
            return@withContext mContent
        }


    }
}
