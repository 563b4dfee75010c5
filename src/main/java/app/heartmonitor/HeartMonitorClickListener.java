/*
 * Handles three kinds of clicks on the heart-monitor settings screen, chosen by actionId: 0 closes
 * it, 1 stores the activity's config and sends its measuring frequency over BLE before closing,
 * and any other value opens a CheckRatePicker preset to the stored frequency. Every branch reads
 * the activity's fields directly, so its config must be loaded before case 1 or the picker is
 * clicked.
 */
package app.heartmonitor;

import android.view.View;
import android.widget.Toast;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.db.config.CaltaRoConfig;
import com.velraro.watch.ui.device.heartmonitor.HeartMonitorActivity;

import app.ble.BleCommandTask;
import app.ble.BleDeviceConnection;
import app.main.UpdateFlags;
import app.media.MathFunction;

import java.util.List;

public final /* synthetic */ class HeartMonitorClickListener implements View.OnClickListener {
    /**
     * Set by whoever builds the listener; every value other than 0 and 1 opens the picker.
     */
    public final /* synthetic */ int actionId;
    public final /* synthetic */ HeartMonitorActivity activity;

    public /* synthetic */ HeartMonitorClickListener(HeartMonitorActivity heartMonitorActivity, int i) {
        this.actionId = i;
        this.activity = heartMonitorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                HeartMonitorActivity heartMonitorActivity = this.activity;
                int i = HeartMonitorActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(heartMonitorActivity, "this$0");
                heartMonitorActivity.finish();
                return;
            case 1:
                HeartMonitorActivity heartMonitorActivity2 = this.activity;
                int i2 = HeartMonitorActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(heartMonitorActivity2, "this$0");
                BleDeviceConnection bleConnection = heartMonitorActivity2.appStore;
                // Both the link state and UpdateFlags.flagOne must hold. Otherwise nothing is
                // saved or sent, and the screen stays open.
                if (!bleConnection.isConnected || !UpdateFlags.flagOne) {
                    Toast.makeText(heartMonitorActivity2, R.string.please_connect_device_first, 0).show();
                    return;
                } else {
                    // A missing config ends the click in an exception here, after the connection
                    // check, so nothing is saved or sent.
                    CaltaRoConfig heartMonitorConfig = heartMonitorActivity2.config;
                    if (heartMonitorConfig != null) {
                        // Saved before the command is posted, so the stored config already holds
                        // the frequency being sent.
                        heartMonitorConfig.save();
                        CaltaRoConfig heartMonitorConfig2 = heartMonitorActivity2.config;
                        if (heartMonitorConfig2 != null) {
                            // An unchecked config sends 0 in place of its frequency; a checked one
                            // with frequency 10 sends 10.
                            int frequency = !heartMonitorConfig2.isChecked() ? 0 : heartMonitorActivity2.config.getFrequency();
                            // The command runs later on the connection's pushHandler; the toast
                            // and finish do not wait for it.
                            bleConnection.pushHandler.post(new BleCommandTask(bleConnection, frequency, 8));
                            Toast.makeText(heartMonitorActivity2, R.string.set_success, 0).show();
                        } else {
                            MathFunction.throwUninitialized("config");
                            throw null;
                        }
                    } else {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                }
                heartMonitorActivity2.finish();
                return;
            default:
                HeartMonitorActivity heartMonitorActivity3 = this.activity;
                int i3 = HeartMonitorActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(heartMonitorActivity3, "this$0");
                CheckRatePicker checkRatePicker = new CheckRatePicker(heartMonitorActivity3);
                // The picker is shown before its selection is set.
                checkRatePicker.show();
                List<Integer> list = heartMonitorActivity3.frequencies;
                CaltaRoConfig heartMonitorConfig3 = heartMonitorActivity3.config;
                if (heartMonitorConfig3 != null) {
                    // If the stored frequency is missing from frequencies, indexOf passes -1 to
                    // the picker.
                    checkRatePicker.setSelectedItem(list.indexOf(Integer.valueOf(heartMonitorConfig3.getFrequency())));
                    return;
                } else {
                    MathFunction.throwUninitialized("config");
                    throw null;
                }
        }
    }
}
