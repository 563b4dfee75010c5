/*
 * LitePal-persisted per-user setting with an on/off flag and a frequency that defaults to 60.
 */
package com.velraro.watch.model.db.config

import org.litepal.crud.LitePalSupport

class CaltaRoConfig : LitePalSupport() {
    var userId: Int = 0
    var isChecked: Boolean = true
    var frequency: Int = 60
    var isUpload: Boolean = false
}
