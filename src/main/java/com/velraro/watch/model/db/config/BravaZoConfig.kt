/*
 * LitePal maps this record to a table. It holds, for one user and clockId, a label, an on/off
 * flag, seven per-day flags, a one-time flag and a time of day.
 */
package com.velraro.watch.model.db.config

import org.litepal.crud.LitePalSupport

class BravaZoConfig : LitePalSupport() {
    var userId: Int = 0
    var clockId: Int = 0
    var isChecked: Boolean = true
    var label: String = ""
    var isCheckedDay1: Boolean = false
    var isCheckedDay2: Boolean = false
    var isCheckedDay3: Boolean = false
    var isCheckedDay4: Boolean = false
    var isCheckedDay5: Boolean = false
    var isCheckedDay6: Boolean = false
    var isCheckedDay7: Boolean = false
    /**
     * The time is counted in minutes since midnight, so 7 * 60 + 30 gives 450.
     */
    var time: Int = 7 * 60 + 30  // 7:30
    var isCheckedOnlyOnce: Boolean = true
    var isUpload: Boolean = false
}
