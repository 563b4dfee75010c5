package app.ble.ui;

import android.widget.Toast;

/** The last toast shown by the BLE layer, so a new one can cancel it. */
public final class ToastHolder {
    public static Toast currentToast;
}
