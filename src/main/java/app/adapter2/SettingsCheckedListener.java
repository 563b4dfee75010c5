/*
 * A single shared listener with no state that writes every switch change straight to AppPrefs, so
 * one instance can serve any number of switches.
 */
package app.adapter2;

import android.widget.CompoundButton;

import app.util.BooleanPreference;
import app.util.AppPrefs;

import kotlin.reflect.KProperty;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final SettingsCheckedListener INSTANCE = new SettingsCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Stores the switch state as the low-battery tip flag.
        AppPrefs settings2 = AppPrefs.INSTANCE;
        settings2.setLowBatteryTipFeature(z);
    }
}
