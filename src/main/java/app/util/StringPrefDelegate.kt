/*
 * Same scheme as LongPrefDelegate, but for String values keyed by property name in AppPrefs.prefs.
 */
package app.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 字符串 的偏好选项委托对象，使用方法见[AppPrefs]
 */
class StringPrefDelegate(private val defaultValue: String) : ReadWriteProperty<AppPrefs, String> {
		override operator fun getValue(thisRef: AppPrefs, property: KProperty<*>): String {
				// getString returns the non-null default when the key is absent, which the !!
				// relies on.
				return AppPrefs.prefs.getString(property.name, defaultValue)!!
		}

		override operator fun setValue(thisRef: AppPrefs, property: KProperty<*>, value: String) {
				AppPrefs.prefs.edit().putString(property.name, value).apply()
		}
}
