/*
 * LitePal-persisted per-user reminder settings with an interval, an active window and a
 * do-not-disturb window. All times are in minutes since midnight.
 */
package com.velraro.watch.model.db.config

import org.litepal.crud.LitePalSupport

class DrinkWaterReminderConfig : LitePalSupport() {
    var userId: Int = 0
    var isChecked: Boolean = false
    var interval: Int = 5
    /**
     * 8 * 60 + 30 = 510; the end time is 18 * 60 + 30 = 1110.
     */
    var startTime: Int = 8 * 60 + 30  // 8:30
    var endTime: Int = 18 * 60 + 30  // 18:30
    var notDisturbStartTime: Int = 12 * 60  // 12:00
    var notDisturbEndTime: Int = 13 * 60 + 30  // 13:30
    var isUpload: Boolean = false
}
