// Stand-in for LitePal (org.litepal.guolindev:core): Kotlin extension for batch saves.
package org.litepal.extension

import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

/** Saves every element in one transaction; see LitePal.saveAll. */
fun <T : LitePalSupport> Collection<T>.saveAll(): Boolean = LitePal.saveAll(this)
