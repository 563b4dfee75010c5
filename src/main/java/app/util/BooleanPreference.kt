package app.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The stored key is the delegated property's name, so renaming the property makes it read the
 * default.
 */
class BooleanPreference(private val defaultValue: Boolean) :
    ReadWriteProperty<Settings, Boolean> {
    override fun getValue(thisRef: Settings, property: KProperty<*>): Boolean {
        return Settings.prefs.getBoolean(property.name, defaultValue)
    }

    override fun setValue(thisRef: Settings, property: KProperty<*>, value: Boolean) {
        // apply() writes to disk asynchronously; later reads see the value at once.
        Settings.prefs.edit().putBoolean(property.name, value).apply()
    }
}
