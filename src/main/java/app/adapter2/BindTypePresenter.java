package app.adapter2;

import app.ui.HomeTopDialog;

// Host of the device tab's top menu: item 0 binds by QR code, any other by Bluetooth search.
public final class BindTypePresenter implements HomeTopDialog.Presenter {
    public final DeviceFragment fragment;

    public BindTypePresenter(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleScanDialogItemClick(int position) {
        DeviceFragment.onBindTypeSelected(fragment, position);
    }
}
