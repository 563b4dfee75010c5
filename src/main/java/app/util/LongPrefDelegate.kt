/*
 * Maps a Long property of AppPrefs to a SharedPreferences entry named after the property, ignoring
 * thisRef and always using AppPrefs.prefs; apply() updates memory at once and disk in the
 * background.
 */
package app.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 长整型字段 的偏好选项委托对象，使用方法见[AppPrefs]
 */
class LongPrefDelegate(private val defaultValue: Long) : ReadWriteProperty<AppPrefs, Long> {
		override operator fun getValue(thisRef: AppPrefs, property: KProperty<*>): Long {
				return AppPrefs.prefs.getLong(property.name, defaultValue)
		}

		override operator fun setValue(thisRef: AppPrefs, property: KProperty<*>, value: Long) {
				AppPrefs.prefs.edit().putLong(property.name, value).apply()
		}
}
