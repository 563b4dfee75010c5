package app.util

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.provider.Settings
import java.io.IOException

/** Reads and writes access cards (NFC tags) through the phone's NFC adapter. */
class NfcUtils(activity: Activity) {

    /** Null on a phone without NFC. */
    var nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity)

    /** While the activity is in front, every tag it sees comes to its onNewIntent. */
    fun enableForegroundDispatch(activity: Activity) {
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pending = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE)
        nfcAdapter?.enableForegroundDispatch(activity, pending, null, null)
    }

    fun startReading(activity: Activity) = enableForegroundDispatch(activity)

    /** Opens the system NFC settings so the user can switch NFC on. */
    fun promptEnableNfc(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    fun getNFCTag(intent: Intent): Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)

    /** The tag's UID in upper-case hex, e.g. "04A1B2C3"; throws when there is no tag. */
    fun readNFCId(tag: Tag?): String =
        requireNotNull(tag) { "no tag" }.id.joinToString("") { "%02X".format(it) }

    /** The text of the first NDEF record on the tag, or null when it holds none. */
    fun readMessage(intent: Intent): String? {
        val messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES) ?: return null
        val record = (messages.firstOrNull() as? NdefMessage)?.records?.firstOrNull() ?: return null
        val payload = record.payload
        if (record.tnf != NdefRecord.TNF_WELL_KNOWN || !record.type.contentEquals(NdefRecord.RTD_TEXT)) {
            return String(payload, Charsets.UTF_8)
        }
        // Text record: the status byte holds the encoding (bit 7) and the language code length.
        val charset = if (payload[0].toInt() and 0x80 == 0) Charsets.UTF_8 else Charsets.UTF_16
        val langLength = payload[0].toInt() and 0x3F
        return String(payload, 1 + langLength, payload.size - 1 - langLength, charset)
    }

    /** Writes text (the card name) to the tag of a tag intent as one NDEF text record. */
    fun handleIntent(text: String, intent: Intent?) {
        val tag = requireNotNull(intent?.let { getNFCTag(it) }) { "no tag" }
        val message = NdefMessage(NdefRecord.createTextRecord("en", text))
        val ndef = Ndef.get(tag)
        if (ndef != null) {
            ndef.connect()
            try { ndef.writeNdefMessage(message) } finally { ndef.close() }
        } else {
            val formatable = NdefFormatable.get(tag) ?: throw IOException("tag takes no NDEF")
            formatable.connect()
            try { formatable.format(message) } finally { formatable.close() }
        }
    }
}
