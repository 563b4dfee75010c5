/*
 * Handles the unit setting screen's taps: id 0 closes it, id 1 opens the UnitOptions picker, and
 * any other id opens the TemperatureOptions picker.
 */
package app.device.unit;

import android.view.View;

import app.util.AppPrefs;

import com.velraro.watch.ui.device.unit.UnitSettingActivity;

public final class UnitSettingClickListener implements View.OnClickListener {
    public final int classId;
    public final UnitSettingActivity unitSettingActivity;

    public UnitSettingClickListener(UnitSettingActivity unitSettingActivity2, int i) {
        this.classId = i;
        this.unitSettingActivity = unitSettingActivity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        UnitSettingActivity unitSettingActivity2 = this.unitSettingActivity;
        switch (i) {
            case 0:
                unitSettingActivity2.finish();
                return;
            case 1:
                UnitOptions unitOptions = new UnitOptions(unitSettingActivity2);
                unitOptions.show();
                // The picker is shown first and then preselected with the stored choice, so it
                // opens on the current setting.
                unitOptions.setSelectedItem(AppPrefs.INSTANCE.getMetricEnglishUnit2());
                return;
            default:
                TemperatureOptions temperatureOptions = new TemperatureOptions(unitSettingActivity2);
                temperatureOptions.show();
                // The same pattern applies to temperature, preselecting the stored temperature
                // unit.
                temperatureOptions.setSelectedItem(AppPrefs.INSTANCE.getTemperatureUnit2());
                return;
        }
    }
}
