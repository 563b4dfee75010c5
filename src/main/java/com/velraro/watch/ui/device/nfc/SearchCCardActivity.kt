/*
 * Turns a scanned NFC tag into a saved door card for the signed-in user. While the screen is
 * resumed, NfcUtils enables foreground dispatch, so tags arrive in onNewIntent. There the tag id
 * is read and an NfcCardData row is saved for the user from AppPrefs, unless that user already has
 * a card with the same uid. After saving, it opens CardBagActivity and calls
 * ActivityFinisher.finishCardActivities, and foreground dispatch is turned off in onDestroy.
 */
package com.velraro.watch.ui.device.nfc

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import app.binding.LinearCompatBinding
import com.google.gson.Gson
import com.velraro.app.hwear.R
import com.velraro.watch.model.db.config.NfcCardData
import com.velraro.watch.network.bean.User
import app.nfc.click.SearchCCardClickListener
import org.litepal.LitePal
import app.util.ActivityFinisher
import app.util.AppPrefs
import app.util.NfcUtils
import app.util.StatusBarUtils

class SearchCCardActivity : BaseActivity<LinearCompatBinding>() {
    val logTag = "gg"

    lateinit var nfcUtils: NfcUtils

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        // Created here because onResume and onDestroy both use it, each inside try/catch.
        nfcUtils = NfcUtils(this)
        binding.frameContainer.setOnClickListener(
            SearchCCardClickListener(this, 0)
        )
        binding.titleText.setOnClickListener(
            SearchCCardClickListener(this, 1)
        )
    }

    override fun createBinding(): ViewBinding {
        return LinearCompatBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
            // The adapter is fetched again and written back into nfcUtils; a null adapter means
            // the device has no NFC, so there is nothing to disable.
            nfcUtils.nfcAdapter = nfcAdapter
            if (nfcAdapter == null) {
                return
            }
            if (nfcAdapter.isEnabled) {
                nfcAdapter.disableForegroundDispatch(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            nfcUtils.enableForegroundDispatch(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            val readMessage = nfcUtils.readMessage(intent)
            Log.i(logTag, "readMessage:$readMessage")
            // This uid is stored as nfc_card_uid and used in the duplicate check below;
            // readMessage above is only logged.
            val id = nfcUtils.readNFCId(nfcUtils.getNFCTag(intent))
            Log.i(logTag, "id:$id")
            val nfcTag = nfcUtils.getNFCTag(intent)
            Log.i(logTag, "nfcTag:$nfcTag")
            // the signed-in user is kept as JSON in the preferences
            val userJson = AppPrefs.userInfo
            // A missing or empty entry gives a null user, and the tag is then ignored without any
            // message.
            val user = if (!userJson.isNullOrEmpty()) Gson().fromJson(userJson, User::class.java) else null
            if (user == null) {
                return
            }
            val find = LitePal.where(
                "user_id == ? and nfc_card_uid == ?",
                user.id.toString(),
                id
            ).find(NfcCardData::class.java)
            // Each user may hold a uid only once: a match shows device_tip_1028 and nothing is
            // saved.
            if (find != null && find.isNotEmpty()) {
                Toast.makeText(this, getString(R.string.device_tip_1028), Toast.LENGTH_SHORT).show()
                return
            }
            // New cards get the door_card name and bg_id 1.
            val nfcCardData = NfcCardData()
            nfcCardData.user_id = user.id
            nfcCardData.card_name = getString(R.string.door_card)
            nfcCardData.bg_id = 1
            nfcCardData.nfc_card_uid = id
            nfcCardData.save()

            startActivity(
                Intent(
                    this,
                    CardBagActivity::class.java
                )
            )
            ActivityFinisher.finishCardActivities()
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.device_tip_1029), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
