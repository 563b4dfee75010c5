/*
 * LitePal-persisted per-user do-not-disturb window, off by default, running from 510 to 1110
 * minutes since midnight.
 */
package com.velraro.watch.model.db.config

import org.litepal.crud.LitePalSupport

class NotDisturbConfig : LitePalSupport() {
    var userId: Int = 0
    var isChecked: Boolean = false
    var startTime: Int = 8 * 60 + 30  // 8:30
    var endTime: Int = 18 * 60 + 30  // 18:30
    var isUpload: Boolean = false
}
