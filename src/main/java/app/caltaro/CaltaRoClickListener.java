package app.caltaro;

import android.view.View;
import android.widget.Toast;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.db.config.CaltaRoConfig;
import com.velraro.watch.ui.device.caltaro.CaltaRoActivity;

import app.ble.BleCommandTask;
import app.ble.BleDeviceConnection;
import app.main.UpdateFlags;
import app.media.MathFunction;

import java.util.List;

/**
 * Click handler for the heart monitor screen. actionId picks the action: 0 closes the screen, 1
 * applies the settings, and any other value opens the rate picker.
 */
public final /* synthetic */ class CaltaRoClickListener implements View.OnClickListener {
    public final /* synthetic */ int actionId;
    public final /* synthetic */ CaltaRoActivity activity;

    public /* synthetic */ CaltaRoClickListener(CaltaRoActivity caltaRoActivity, int i) {
        this.actionId = i;
        this.activity = caltaRoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                CaltaRoActivity caltaRoActivity = this.activity;
                int i = CaltaRoActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(caltaRoActivity, "this$0");
                caltaRoActivity.finish();
                return;
            case 1:
                CaltaRoActivity caltaRoActivity2 = this.activity;
                int i2 = CaltaRoActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(caltaRoActivity2, "this$0");
                BleDeviceConnection bleConnection = caltaRoActivity2.appStore;
                // Both the link state and UpdateFlags.flagOne must hold. Otherwise nothing is
                // saved or sent, and the screen stays open.
                if (!bleConnection.isConnected || !UpdateFlags.flagOne) {
                    Toast.makeText(caltaRoActivity2, R.string.please_connect_device_first, 0).show();
                    return;
                } else {
                    CaltaRoConfig caltaRoConfig = caltaRoActivity2.config;
                    if (caltaRoConfig != null) {
                        // The config is saved locally only on the connected path, and before the
                        // command is queued.
                        caltaRoConfig.save();
                        CaltaRoConfig caltaRoConfig2 = caltaRoActivity2.config;
                        if (caltaRoConfig2 != null) {
                            // An unchecked config sends frequency 0 instead of the stored value.
                            int frequency = !caltaRoConfig2.isChecked() ? 0 : caltaRoActivity2.config.getFrequency();
                            // The command runs later on pushHandler, so the success toast only
                            // means it was queued.
                            bleConnection.pushHandler.post(new BleCommandTask(bleConnection, frequency, 8));
                            Toast.makeText(caltaRoActivity2, R.string.set_success, 0).show();
                        } else {
                            MathFunction.throwUninitialized("config");
                            throw null;
                        }
                    } else {
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                }
                caltaRoActivity2.finish();
                return;
            default:
                CaltaRoActivity caltaRoActivity3 = this.activity;
                int i3 = CaltaRoActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(caltaRoActivity3, "this$0");
                CheckRatePicker checkRatePicker = new CheckRatePicker(caltaRoActivity3);
                checkRatePicker.show();
                List<Integer> list = caltaRoActivity3.frequencies;
                CaltaRoConfig caltaRoConfig3 = caltaRoActivity3.config;
                if (caltaRoConfig3 != null) {
                    // indexOf gives -1 when the stored frequency is not among frequencies.
                    checkRatePicker.setSelectedItem(list.indexOf(Integer.valueOf(caltaRoConfig3.getFrequency())));
                    return;
                } else {
                    MathFunction.throwUninitialized("config");
                    throw null;
                }
        }
    }
}
