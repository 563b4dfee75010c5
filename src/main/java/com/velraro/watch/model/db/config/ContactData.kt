package com.velraro.watch.model.db.config

import org.litepal.crud.LitePalSupport

/**
 * The text fields are nullable and start as null, unlike the empty-string defaults in the other
 * records here.
 */
class ContactData : LitePalSupport() {
    var userId: Int = 0
    var name: String? = null
    var phone: String? = null
    var note: String? = null
    var idx: String? = null
    var isChecked = false
    var isUpload = false
}
