package app.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The key is the delegated property's name, so a rename loses the stored value.
 */
class IntPreference(private val defaultValue: Int) : ReadWriteProperty<Settings, Int> {
    override fun getValue(thisRef: Settings, property: KProperty<*>): Int {
        return Settings.prefs.getInt(property.name, defaultValue)
    }

    override fun setValue(thisRef: Settings, property: KProperty<*>, value: Int) {
        Settings.prefs.edit().putInt(property.name, value).apply()
    }
}
