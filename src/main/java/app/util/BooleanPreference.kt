/*
 * Backs a Boolean property of AppPrefs with AppPrefs.prefs, keyed by the property's name,
 * returning the constructor default until a value has been written.
 */
package app.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(private val defaultValue: Boolean) :
    ReadWriteProperty<AppPrefs, Boolean> {
    override fun getValue(thisRef: AppPrefs, property: KProperty<*>): Boolean {
        return AppPrefs.prefs.getBoolean(property.name, defaultValue)
    }

    override fun setValue(thisRef: AppPrefs, property: KProperty<*>, value: Boolean) {
        AppPrefs.prefs.edit().putBoolean(property.name, value).apply()
    }
}
