/*
 * LitePal-persisted per-user record that stores a single text string in content.
 */
package com.velraro.watch.model.db.config

import org.litepal.crud.LitePalSupport

class NucleicCodeConfig : LitePalSupport() {
    var userId: Int = 0
    var content: String = ""
    var isUpload: Boolean = false
}
