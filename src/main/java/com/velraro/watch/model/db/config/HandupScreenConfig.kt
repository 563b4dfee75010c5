/*
 * LitePal-persisted per-user on/off setting that is enabled by default.
 */
package com.velraro.watch.model.db.config

import org.litepal.crud.LitePalSupport

class HandupScreenConfig : LitePalSupport() {
    var userId: Int = 0
    var isChecked: Boolean = true
    var isUpload: Boolean = false
}
