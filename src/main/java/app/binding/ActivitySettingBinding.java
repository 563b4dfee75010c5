/*
 * Maps the settings screen's views to fields. inflate builds activity_setting; bind finds the back
 * FrameLayout, six RelativeLayout rows and the sign-out TextView. bind passes these, with the
 * LinearLayout root, to a private constructor. Because the constructor is private and bind only
 * constructs after every check passes, no field of an instance is null. The first absent id stops
 * the lookups and is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_setting.xml.
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout flBack;

    public final RelativeLayout rlAboutUs;

    public final RelativeLayout rlCancleAccount;

    public final RelativeLayout rlCheckUpdate;

    public final RelativeLayout rlFirmwareSystemSetting;

    public final RelativeLayout rlPrivacy;

    public final RelativeLayout rlUserService;

    public final TextView signOut;

    /**
     * Reachable only through bind, which calls it after all eight lookups succeeded.
     */
    private ActivitySettingBinding(LinearLayout rootView, FrameLayout flBack,
            RelativeLayout rlAboutUs, RelativeLayout rlCancleAccount, RelativeLayout rlCheckUpdate,
            RelativeLayout rlFirmwareSystemSetting, RelativeLayout rlPrivacy,
            RelativeLayout rlUserService, TextView signOut) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.rlAboutUs = rlAboutUs;
        this.rlCancleAccount = rlCancleAccount;
        this.rlCheckUpdate = rlCheckUpdate;
        this.rlFirmwareSystemSetting = rlFirmwareSystemSetting;
        this.rlPrivacy = rlPrivacy;
        this.rlUserService = rlUserService;
        this.signOut = signOut;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate's return value at the layout root, which bind needs;
        // attaching, when requested, is done by addView afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivitySettingBinding bind(View rootView) {
        // Records each id just before it is looked up, so the failing one is known after the
        // break.
        int id;
        // Any null lookup jumps past the return to the exception; the block returns only once all
        // eight views are found.
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.rl_about_us;
            RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (rlAboutUs == null) {
                break missingId;
            }

            // The rows are checked in the order written. If rl_cancle_account and rl_privacy are
            // both absent, only rl_cancle_account is reported.
            id = R.id.rl_cancle_account;
            RelativeLayout rlCancleAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlCancleAccount == null) {
                break missingId;
            }

            id = R.id.rl_check_update;
            RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (rlCheckUpdate == null) {
                break missingId;
            }

            id = R.id.rl_firmware_system_setting;
            RelativeLayout rlFirmwareSystemSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlFirmwareSystemSetting == null) {
                break missingId;
            }

            id = R.id.rl_privacy;
            RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (rlPrivacy == null) {
                break missingId;
            }

            id = R.id.rl_user_service;
            RelativeLayout rlUserService = ViewBindings.findChildViewById(rootView, id);
            if (rlUserService == null) {
                break missingId;
            }

            id = R.id.sign_out;
            TextView signOut = ViewBindings.findChildViewById(rootView, id);
            if (signOut == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a layout with another root class throws
            // ClassCastException here.
            return new ActivitySettingBinding((LinearLayout) rootView, flBack, rlAboutUs,
                    rlCancleAccount, rlCheckUpdate, rlFirmwareSystemSetting, rlPrivacy,
                    rlUserService, signOut);
        }
        // getResourceName gives the full name of the failed id, and the exception message carries
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
