package app.adapter2;

import android.widget.CompoundButton;

import app.util.BooleanPreference;
import app.util.Settings2;

import kotlin.reflect.KProperty;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * A stateless singleton. Every toggle writes the low-battery tip preference.
     */
    public static final SettingsCheckedListener INSTANCE = new SettingsCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KProperty[] kPropertyArr = DeviceFragment.properties;
        // Index 56 of Settings2.properties must stay paired with lowBatteryTipFeatureDelegate.
        Settings2 settings2 = Settings2.INSTANCE;
        ((BooleanPreference) Settings2.lowBatteryTipFeatureDelegate).setValue(settings2, Settings2.properties[56], z);
    }
}
