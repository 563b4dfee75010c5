/*
 * Dispatches clicks on device-screen controls to DeviceFragment actions, chosen by the kind given
 * at construction. Kind 0 opens a top menu for adding a device, and kind 1 checks Bluetooth and
 * then location before starting the bind flow. Kind 2 shows the unbind dialog, and any other kind
 * opens the watch dial screen if the watch is usable. The checks run in order and stop at the
 * first failure with a short toast.
 */
package app.adapter2;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.device.dial.DialActivity;

import java.util.ArrayList;

import kotlin.reflect.KProperty;

import app.dialog.UnbindDialogFragment;
import app.main.UpdateFlags;
import app.media.MathFunction;
import app.ui.HomeTopDialog;
import app.ui.HomeTopDialog.DialogItem;
import app.util.LocationUtils;

public final class DeviceClickListener implements View.OnClickListener {
    public final int kind;
    public final DeviceFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DeviceFragment this_apply = this.fragment;
                MathFunction.requireNonNullParam(this_apply, "this$0");
                // The menu lists scan first and add device second, and the choice goes to a
                // BindTypePresenter built on this fragment.
                ArrayList<DialogItem> arrayList = new ArrayList<>();
                arrayList.add(new DialogItem(this_apply.getResources().getString(R.string.str_scan_it), R.drawable.ic_scan));
                arrayList.add(new DialogItem(this_apply.getResources().getString(R.string.add_device), R.drawable.ic_device_add_black));
                HomeTopDialog homeTopDialog = new HomeTopDialog(this_apply.requireContext(), arrayList, new BindTypePresenter(this_apply));
                synchronized (homeTopDialog) {
                    if (homeTopDialog.isShowing()) {
                        homeTopDialog.dismiss();
                    }
                }
                homeTopDialog.show();
                return;
            }
            case 1: {
                DeviceFragment this_apply2 = this.fragment;
                MathFunction.requireNonNullParam(this_apply2, "this$0");
                BluetoothAdapter bluetoothAdapter = this_apply2.mBluetoothAdapter;
                if (bluetoothAdapter != null) {
                    // Bluetooth being off stops here with a toast only; unlike the location case
                    // below, the user is not taken to a settings screen.
                    if (!bluetoothAdapter.isEnabled()) {
                        Toast.makeText(this_apply2.requireContext(), this_apply2.getString(R.string.str_blecantopen), 0).show();
                        return;
                    } else if (!LocationUtils.isLocationEnabled(this_apply2.requireContext())) {
                        Toast.makeText(this_apply2.requireContext(), this_apply2.getString(R.string.toast_notification_gps), 0).show();
                        // With location off, the user is sent to the system location settings
                        // after the toast, and binding is not started.
                        this_apply2.requireActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                        return;
                    } else {
                        this_apply2.jumpToBindDeviceActivity();
                        return;
                    }
                } else {
                    // A null mBluetoothAdapter is reported as an uninitialized field, and the
                    // click ends in an exception.
                    MathFunction.throwUninitialized("mBluetoothAdapter");
                    throw null;
                }
            }
            case 2: {
                DeviceFragment this_apply3 = this.fragment;
                MathFunction.requireNonNullParam(this_apply3, "this$0");
                UnbindDialogFragment unbindDialogFragment = new UnbindDialogFragment();
                // The fragment keeps a reference to the shown dialog and is also its listener, so
                // it receives the dialog's callbacks.
                this_apply3.unbindDeviceDialog = unbindDialogFragment;
                unbindDialogFragment.setListener(this_apply3);
                unbindDialogFragment.show(this_apply3.getParentFragmentManager(), "unbindDeviceDialog");
                return;
            }
            default: {
                DeviceFragment this_apply4 = this.fragment;
                MathFunction.requireNonNullParam(this_apply4, "this$0");
                // This is the same gate as the handup-screen toggle: the connection must report
                // connected and UpdateFlags.flagOne must be set.
                if (this_apply4.watchConfig.isConnected && UpdateFlags.flagOne) {
                    this_apply4.startActivity(new Intent(this_apply4.getActivity(), DialActivity.class));
                    return;
                }
                Toast.makeText(this_apply4.getActivity(), this_apply4.getString(R.string.device_no_connected), 0).show();
                return;
            }
        }
    }

    public DeviceClickListener(DeviceFragment deviceFragment, int ordinal) {
        this.kind = ordinal;
        this.fragment = deviceFragment;
    }
}
