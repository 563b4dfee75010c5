/*
 * LitePal-persisted per-user reminder settings, off by default, with an interval, a step
 * threshold, an active window and a do-not-disturb window.
 */
package com.velraro.watch.model.db.config

import org.litepal.crud.LitePalSupport

class SedentaryReminderConfig : LitePalSupport() {
    var userId: Int = 0
    var isChecked: Boolean = false
    var interval: Int = 5
    var stepThreshold: Int = 100
    var startTime: Int = 8 * 60 + 30  // 8:30
    var endTime: Int = 18 * 60 + 30  // 18:30
    /**
     * 12 * 60 = 720 and 13 * 60 + 30 = 810, which gives a 90-minute span.
     */
    var notDisturbStartTime: Int = 12 * 60  // 12:00
    var notDisturbEndTime: Int = 13 * 60 + 30  // 13:30
    var isUpload: Boolean = false
}
