/*
 * LitePal-persisted per-user on/off setting, enabled by default, with an upload flag.
 */
package com.velraro.watch.model.db.config

import org.litepal.crud.LitePalSupport

class WeatherConfig : LitePalSupport() {
    var userId: Int = 0
    var isChecked: Boolean = true
    var isUpload: Boolean = false
}
