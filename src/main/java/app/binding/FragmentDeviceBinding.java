/*
 * Binds the fragment_device layout, a NestedScrollView root holding 38 required child views:
 * layout containers, text labels, image views, two SwitchCompat toggles, a CardView, a
 * RecyclerView, a CommonNotifyView and many CommonItem rows. inflate creates the tree and
 * delegates to bind. bind resolves each id in the same order the constructor lists its parameters
 * and stops at the first absent view. A binding object therefore exists only when every one of its
 * fields points at a real view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;
import com.velraro.watch.view.CommonItem;
import com.velraro.watch.view.CommonNotifyView;

/**
 * Binding for res/layout/fragment_device.xml.
 */
public final class FragmentDeviceBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final CommonNotifyView audioNotifyView;

    /**
     * bind requires both this container and noBindRl. The layout must always contain both;
     * removing either makes bind throw, whatever the screen later shows.
     */
    public final RelativeLayout bindRl;

    public final TextView btnGoUnBind;

    public final CardView cardviewDial;

    public final TextView connectStatus;

    public final TextView deviceName;

    public final RecyclerView dialHotRecyclerView;

    /**
     * Distinct from the firmwareUpdate CommonItem field further down. That field uses id
     * firmware_update, while this one uses firmware_update_iv_new_version, so editing one id does
     * not affect the other.
     */
    public final ImageView firmwareUpdateIvNewVersion;

    public final TextView firmwareUpdateTvRightText;

    public final RelativeLayout handupScreen;

    public final SwitchCompat handupScreenSwitch;

    public final ImageView ivBattery;

    public final ImageView ivMenu;

    public final ImageView ivMydevice;

    public final RelativeLayout lowBatteryRl;

    public final SwitchCompat lowBatterySwitch;

    public final RelativeLayout noBindRl;

    /**
     * Bound to the view with id ble_take_pic, not to an id named camera. Renaming the field or the
     * id means changing the lookup in bind to match.
     */
    public final CommonItem camera;

    public final RelativeLayout rlMoreBiaopan;

    public final TextView tvBattery;

    public final TextView tvMac;

    public final CommonItem findWatch;

    public final CommonItem longDownNotify;

    public final CommonItem waterNotify;

    public final CommonItem noDisturbMode;

    public final CommonItem clockNotify;

    public final CommonItem ciContact;

    public final CommonItem heartTest;

    public final CommonItem ciWeathercast;

    public final CommonItem infoNotice;

    public final CommonItem firmwareUpdate;

    public final CommonItem idCard;

    public final CommonItem collectionCard;

    public final CommonItem nucleicCode;

    public final CommonItem nfcCard;

    public final CommonItem prayer;

    public final CommonItem autoTestSetting;

    public final CommonItem unitSetting;

    /**
     * Takes every view by position. Five parameters are RelativeLayout, several are TextView or
     * ImageView, and 17 are CommonItem, so the compiler cannot catch two swapped arguments of the
     * same type. The call in bind is the only place that guarantees the order.
     */
    private FragmentDeviceBinding(NestedScrollView rootView, CommonNotifyView audioNotifyView,
            RelativeLayout bindRl, TextView btnGoUnBind, CardView cardviewDial,
            TextView connectStatus, TextView deviceName, RecyclerView dialHotRecyclerView,
            ImageView firmwareUpdateIvNewVersion, TextView firmwareUpdateTvRightText,
            RelativeLayout handupScreen, SwitchCompat handupScreenSwitch, ImageView ivBattery,
            ImageView ivMenu, ImageView ivMydevice, RelativeLayout lowBatteryRl,
            SwitchCompat lowBatterySwitch, RelativeLayout noBindRl, CommonItem camera,
            RelativeLayout rlMoreBiaopan, TextView tvBattery, TextView tvMac, CommonItem findWatch,
            CommonItem longDownNotify, CommonItem waterNotify, CommonItem noDisturbMode,
            CommonItem clockNotify, CommonItem ciContact, CommonItem heartTest,
            CommonItem ciWeathercast, CommonItem infoNotice, CommonItem firmwareUpdate,
            CommonItem idCard, CommonItem collectionCard, CommonItem nucleicCode,
            CommonItem nfcCard, CommonItem prayer, CommonItem autoTestSetting,
            CommonItem unitSetting) {
        this.rootView = rootView;
        this.audioNotifyView = audioNotifyView;
        this.bindRl = bindRl;
        this.btnGoUnBind = btnGoUnBind;
        this.cardviewDial = cardviewDial;
        this.connectStatus = connectStatus;
        this.deviceName = deviceName;
        this.dialHotRecyclerView = dialHotRecyclerView;
        this.firmwareUpdateIvNewVersion = firmwareUpdateIvNewVersion;
        this.firmwareUpdateTvRightText = firmwareUpdateTvRightText;
        this.handupScreen = handupScreen;
        this.handupScreenSwitch = handupScreenSwitch;
        this.ivBattery = ivBattery;
        this.ivMenu = ivMenu;
        this.ivMydevice = ivMydevice;
        this.lowBatteryRl = lowBatteryRl;
        this.lowBatterySwitch = lowBatterySwitch;
        this.noBindRl = noBindRl;
        this.camera = camera;
        this.rlMoreBiaopan = rlMoreBiaopan;
        this.tvBattery = tvBattery;
        this.tvMac = tvMac;
        this.findWatch = findWatch;
        this.longDownNotify = longDownNotify;
        this.waterNotify = waterNotify;
        this.noDisturbMode = noDisturbMode;
        this.clockNotify = clockNotify;
        this.ciContact = ciContact;
        this.heartTest = heartTest;
        this.ciWeathercast = ciWeathercast;
        this.infoNotice = infoNotice;
        this.firmwareUpdate = firmwareUpdate;
        this.idCard = idCard;
        this.collectionCard = collectionCard;
        this.nucleicCode = nucleicCode;
        this.nfcCard = nfcCard;
        this.prayer = prayer;
        this.autoTestSetting = autoTestSetting;
        this.unitSetting = unitSetting;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added afterwards only when attachToParent is true.
        // This keeps the return value the NestedScrollView itself. With attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.fragment_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static FragmentDeviceBinding bind(View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to one shared error path. Before each
        // lookup id is overwritten, so after a break it identifies the view that was missing.
        missingId: {
            id = R.id.audio_notify_view;
            // CommonNotifyView is a custom view class. If the layout declares a different class
            // under this id, the cast inserted at this generic call throws ClassCastException
            // before the null check runs.
            CommonNotifyView audioNotifyView = ViewBindings.findChildViewById(rootView, id);
            if (audioNotifyView == null) {
                break missingId;
            }

            id = R.id.bind_rl;
            RelativeLayout bindRl = ViewBindings.findChildViewById(rootView, id);
            if (bindRl == null) {
                break missingId;
            }

            id = R.id.btnGoUnBind;
            TextView btnGoUnBind = ViewBindings.findChildViewById(rootView, id);
            if (btnGoUnBind == null) {
                break missingId;
            }

            id = R.id.cardview_dial;
            CardView cardviewDial = ViewBindings.findChildViewById(rootView, id);
            if (cardviewDial == null) {
                break missingId;
            }

            id = R.id.connect_status;
            TextView connectStatus = ViewBindings.findChildViewById(rootView, id);
            if (connectStatus == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.dial_hot_recycler_view;
            RecyclerView dialHotRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dialHotRecyclerView == null) {
                break missingId;
            }

            id = R.id.firmware_update_iv_new_version;
            ImageView firmwareUpdateIvNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (firmwareUpdateIvNewVersion == null) {
                break missingId;
            }

            id = R.id.firmware_update_tv_right_text;
            TextView firmwareUpdateTvRightText = ViewBindings.findChildViewById(rootView, id);
            if (firmwareUpdateTvRightText == null) {
                break missingId;
            }

            id = R.id.handup_screen;
            RelativeLayout handupScreen = ViewBindings.findChildViewById(rootView, id);
            if (handupScreen == null) {
                break missingId;
            }

            id = R.id.handup_screen_switch;
            // Read as SwitchCompat. A platform Switch under this id would not pass the cast, so
            // the layout and this type must change together.
            SwitchCompat handupScreenSwitch = ViewBindings.findChildViewById(rootView, id);
            if (handupScreenSwitch == null) {
                break missingId;
            }

            id = R.id.iv_battery;
            ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_mydevice;
            ImageView ivMydevice = ViewBindings.findChildViewById(rootView, id);
            if (ivMydevice == null) {
                break missingId;
            }

            id = R.id.low_battery_rl;
            RelativeLayout lowBatteryRl = ViewBindings.findChildViewById(rootView, id);
            if (lowBatteryRl == null) {
                break missingId;
            }

            id = R.id.low_battery_switch;
            SwitchCompat lowBatterySwitch = ViewBindings.findChildViewById(rootView, id);
            if (lowBatterySwitch == null) {
                break missingId;
            }

            id = R.id.no_bind_rl;
            RelativeLayout noBindRl = ViewBindings.findChildViewById(rootView, id);
            if (noBindRl == null) {
                break missingId;
            }

            // The lookup uses ble_take_pic while the local and the field are named camera. An
            // error here reports ble_take_pic, not camera.
            id = R.id.ble_take_pic;
            CommonItem camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.rl_more_biaopan;
            RelativeLayout rlMoreBiaopan = ViewBindings.findChildViewById(rootView, id);
            if (rlMoreBiaopan == null) {
                break missingId;
            }

            id = R.id.tv_battery;
            TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBattery == null) {
                break missingId;
            }

            id = R.id.tv_mac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }

            // The CommonItem rows from here on are checked in this fixed sequence. With several
            // rows missing, only the first one reached, for example find_watch before prayer,
            // appears in the exception.
            id = R.id.find_watch;
            CommonItem findWatch = ViewBindings.findChildViewById(rootView, id);
            if (findWatch == null) {
                break missingId;
            }

            id = R.id.long_down_notify;
            CommonItem longDownNotify = ViewBindings.findChildViewById(rootView, id);
            if (longDownNotify == null) {
                break missingId;
            }

            id = R.id.water_notify;
            CommonItem waterNotify = ViewBindings.findChildViewById(rootView, id);
            if (waterNotify == null) {
                break missingId;
            }

            id = R.id.no_disturb_mode;
            CommonItem noDisturbMode = ViewBindings.findChildViewById(rootView, id);
            if (noDisturbMode == null) {
                break missingId;
            }

            id = R.id.clock_notify;
            CommonItem clockNotify = ViewBindings.findChildViewById(rootView, id);
            if (clockNotify == null) {
                break missingId;
            }

            id = R.id.ci_contact;
            CommonItem ciContact = ViewBindings.findChildViewById(rootView, id);
            if (ciContact == null) {
                break missingId;
            }

            id = R.id.heart_test;
            CommonItem heartTest = ViewBindings.findChildViewById(rootView, id);
            if (heartTest == null) {
                break missingId;
            }

            id = R.id.ci_weathercast;
            CommonItem ciWeathercast = ViewBindings.findChildViewById(rootView, id);
            if (ciWeathercast == null) {
                break missingId;
            }

            id = R.id.info_notice;
            CommonItem infoNotice = ViewBindings.findChildViewById(rootView, id);
            if (infoNotice == null) {
                break missingId;
            }

            // firmware_update here is a CommonItem row, separate from the
            // firmware_update_iv_new_version image and firmware_update_tv_right_text text resolved
            // earlier.
            id = R.id.firmware_update;
            CommonItem firmwareUpdate = ViewBindings.findChildViewById(rootView, id);
            if (firmwareUpdate == null) {
                break missingId;
            }

            id = R.id.id_card;
            CommonItem idCard = ViewBindings.findChildViewById(rootView, id);
            if (idCard == null) {
                break missingId;
            }

            id = R.id.collection_card;
            CommonItem collectionCard = ViewBindings.findChildViewById(rootView, id);
            if (collectionCard == null) {
                break missingId;
            }

            id = R.id.nucleic_code;
            CommonItem nucleicCode = ViewBindings.findChildViewById(rootView, id);
            if (nucleicCode == null) {
                break missingId;
            }

            id = R.id.nfc_card;
            CommonItem nfcCard = ViewBindings.findChildViewById(rootView, id);
            if (nfcCard == null) {
                break missingId;
            }

            id = R.id.prayer;
            CommonItem prayer = ViewBindings.findChildViewById(rootView, id);
            if (prayer == null) {
                break missingId;
            }

            id = R.id.auto_test_setting;
            CommonItem autoTestSetting = ViewBindings.findChildViewById(rootView, id);
            if (autoTestSetting == null) {
                break missingId;
            }

            id = R.id.unit_setting;
            CommonItem unitSetting = ViewBindings.findChildViewById(rootView, id);
            if (unitSetting == null) {
                break missingId;
            }

            // Reached only when all 38 lookups returned non-null. The cast to NestedScrollView
            // still throws if the root of the given view is another class. The argument order
            // mirrors the constructor exactly, which matters because many neighbours share a type.
            return new FragmentDeviceBinding((NestedScrollView) rootView, audioNotifyView, bindRl,
                    btnGoUnBind, cardviewDial, connectStatus, deviceName, dialHotRecyclerView,
                    firmwareUpdateIvNewVersion, firmwareUpdateTvRightText, handupScreen,
                    handupScreenSwitch, ivBattery, ivMenu, ivMydevice, lowBatteryRl,
                    lowBatterySwitch, noBindRl, camera, rlMoreBiaopan, tvBattery, tvMac,
                    findWatch, longDownNotify, waterNotify, noDisturbMode, clockNotify, ciContact,
                    heartTest, ciWeathercast, infoNotice, firmwareUpdate, idCard, collectionCard,
                    nucleicCode, nfcCard, prayer, autoTestSetting, unitSetting);
        }
        // getResourceName turns the failed id into its resource name, and that name is appended to
        // the message. A NullPointerException is thrown rather than returning null, so callers
        // cannot receive a partly bound screen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
