/*
 * LitePal maps this per-user record to its own table, storing the whole app list as one string.
 */
package com.velraro.watch.model.db.config

import org.litepal.crud.LitePalSupport

class AppListConfig : LitePalSupport() {
    var userId: Int = 0
    var appList: String = ""
    var isUpload: Boolean = false
}
