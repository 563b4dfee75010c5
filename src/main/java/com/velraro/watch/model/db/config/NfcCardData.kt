/*
 * LitePal-persisted NFC card entry that also implements Serializable so it can be passed as a
 * serialized object.
 */
package com.velraro.watch.model.db.config

import java.io.Serializable

import org.litepal.crud.LitePalSupport

class NfcCardData : LitePalSupport(), Serializable {
    var id: Long = 0
    /**
     * Unlike the other records here, these field names use snake_case.
     */
    var user_id: Int = 0
    var card_name: String = ""
    var bg_id: Int = 0  //背景图ID
    var nfc_card_uid: String = ""
    var is_upload: Boolean = false
}
