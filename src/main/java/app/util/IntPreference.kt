/*
 * Backs an Int property of AppPrefs with AppPrefs.prefs, keyed by the property's name, returning
 * the constructor default until a value has been written.
 */
package app.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(private val defaultValue: Int) : ReadWriteProperty<AppPrefs, Int> {
    override fun getValue(thisRef: AppPrefs, property: KProperty<*>): Int {
        return AppPrefs.prefs.getInt(property.name, defaultValue)
    }

    override fun setValue(thisRef: AppPrefs, property: KProperty<*>, value: Int) {
        AppPrefs.prefs.edit().putInt(property.name, value).apply()
    }
}
