/*
 * Shows one stored NFC card, lets the user change its name and background, and reacts to NFC
 * intents delivered to the activity. initView reads the card from the "cardInfo" extra, fills both
 * name views and the background, and wires five views to CardEditClickListener with ids 0–4.
 * Results return through onActivityResult: request code 10002 carries a new name and 10003 a
 * background id, and each change is written into cardData and saved with update(id). cardName is
 * shared with onNewIntent, which hands it to NfcUtils with each NFC intent and then shows an
 * NfcReadDialog; onDestroy turns off foreground dispatch.
 */
package com.velraro.watch.ui.device.nfc

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import app.binding.ActivityCardEditBinding
import app.nfc.click.CardEditClickListener
import app.dialog.NfcReadDialog
import app.util.NfcUtils
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R
import com.velraro.watch.model.db.config.NfcCardData

/**
 * Nfc卡片编辑Activity
 */
class CardEditActivity : BaseActivity<ActivityCardEditBinding>() {

    /**
     * Request codes compared in onActivityResult: 10002 selects the name result, 10003 the
     * background result.
     */
    @JvmField val EditCardNameRequestCode = 10002
    @JvmField val bgRequestCode = 10003
    /**
     * Created in initView and used again by onNewIntent and onDestroy, both of which wrap their
     * use in try/catch.
     */
    lateinit var nfcUtils: NfcUtils
    @JvmField var cardData: NfcCardData? = null
    /**
     * Created on the first NFC intent and reused for every later one.
     */
    @JvmField var dialog: NfcReadDialog? = null
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        nfcUtils = NfcUtils(this)
        // An absent extra yields null; the views then keep their layout defaults, cardName stays
        // empty and bgId stays 1.
        cardData = intent.getSerializableExtra("cardInfo") as NfcCardData?
        if (cardData != null){
            cardName = cardData!!.card_name
            bgId = cardData!!.bg_id
            binding.tvCardName.text = cardName
            binding.tvCardName2.text = cardName
            // This also writes the id back into cardData and calls update, so opening the screen
            // saves the card once even if nothing is edited.
            setCardBackground(bgId)
        }
        // Each listener gets the activity and a distinct id from CARD1..CARD5 (0–4) so one
        // listener class can tell the five views apart.
        binding.flBack.setOnClickListener(CardEditClickListener(this, CARD1))
        binding.flCardDelete.setOnClickListener(CardEditClickListener(this, CARD2))
        binding.cl1.setOnClickListener(CardEditClickListener(this, CARD3))
        binding.cl2.setOnClickListener(CardEditClickListener(this, CARD4))
        binding.btSynchronization.setOnClickListener(CardEditClickListener(this, CARD5))
    }

    /**
     * Applies the same drawable to the large card view and the small preview for ids 1 to 12; any
     * other id changes neither view. The id is then stored in cardData.bg_id and persisted with
     * update(id) whether it matched or not, e.g. id 13 leaves both images as they were but still
     * saves bg_id = 13. The bgId field is not touched here.
     */
    fun setCardBackground(backgroundId: Int) {
        when (backgroundId) {
            1 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color1)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color1)
            }

            2 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color2)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color2)
            }

            3 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color3)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color3)
            }

            4 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color4)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color4)
            }

            5 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color5)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color5)
            }

            6 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color6)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color6)
            }

            7 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color7)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color7)
            }

            8 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color8)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color8)
            }

            9 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color9)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color9)
            }

            10 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color10)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color10)
            }

            11 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color11)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color11)
            }

            12 -> {
                binding.ivCard.setBackgroundResource(R.drawable.ic_card_color12)
                binding.ivBgSmall.setImageResource(R.drawable.ic_card_color12)
            }
        }

        if (cardData != null){

            cardData!!.bg_id = backgroundId
        }
        if (cardData != null){
            cardData!!.update(cardData!!.id)
        }
    }

    /**
     * Name shown on the card: empty at start, set from cardData in initView and from the name
     * result, and passed to NfcUtils on every NFC intent.
     */
    @JvmField var cardName = ""//默认名字
    /**
     * Background id read from cardData in initView; stays 1 when no card was passed.
     */
    @JvmField var bgId = 1//默认背景ID

    override fun createBinding(): ActivityCardEditBinding =
        ActivityCardEditBinding.inflate(layoutInflater)


    //回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any result with a matching request code and a non-null
        // Intent is applied.
        if (requestCode == EditCardNameRequestCode) {
            //数据回显,保存卡片信息
            if (data != null){

                // When cardData is set, the "result" extra must be present, since the non-null
                // assertion on the next step throws otherwise; with no cardData a missing name
                // just shows empty text and leaves cardName as "".
                val cardName = data.getStringExtra("result")
                if (cardData != null){
                    cardData!!.card_name = cardName!!
                }
                binding.tvCardName.text = cardName
                binding.tvCardName2.text = cardName
                this.cardName = cardName ?: ""
            }
            // Runs even when data is null, in which case the saved card is unchanged.
            if (cardData != null){
                cardData!!.update(cardData!!.id)
            }
        }else if (requestCode == bgRequestCode) {
            //更换卡片背景
            if (data != null){
                // A missing "bgID" extra falls back to background 1; setCardBackground both
                // redraws the views and saves the card.
                val bgId: Int = data.getIntExtra("bgID",1)
                setCardBackground(bgId)

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The adapter is fetched again here; on a device without NFC it is null and nothing is
            // disabled.
            val nfAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(this)
            nfcUtils.nfcAdapter = nfAdapter
            if (nfcUtils.nfcAdapter != null) {
                // Foreground dispatch is only disabled while NFC is enabled; any exception is
                // printed and swallowed so destruction continues.
                if (nfcUtils.nfcAdapter!!.isEnabled)
                    nfcUtils.nfcAdapter!!.disableForegroundDispatch(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            nfcUtils.handleIntent(cardName, intent)
            // The dialog appears in readMode 2 whether handleIntent returns or throws, since the
            // catch block repeats these steps after printing the error; a finishing activity shows
            // nothing.
            if (!isFinishing) {
                dialog?.dismiss()
                // Dismissing first and reusing one instance keeps at most one dialog on screen
                // across repeated intents.
                if (dialog == null) {
                    dialog = NfcReadDialog(this)
                }
                dialog?.readMode = 2
                dialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!isFinishing) {
                dialog?.dismiss()
                if (dialog == null) {
                    dialog = NfcReadDialog(this)
                }
                dialog?.readMode = 2
                dialog?.show()
            }
        }
    }

    /**
     * Ids given to CardEditClickListener for flBack, flCardDelete, cl1, cl2 and btSynchronization,
     * in that order.
     */
    private val CARD1 = 0
    private val CARD2 = 1
    private val CARD3 = 2
    private val CARD4 = 3
    private val CARD5 = 4

}
