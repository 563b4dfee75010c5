/*
 * Binds the firmware-log layout: a back frame and five TextViews are looked up under a
 * LinearLayout root and stored as final fields. inflate creates the tree from
 * R.layout.activity_firmware_log and delegates to bind. bind checks the ids in field order, then
 * either builds the binding or throws NullPointerException naming the first id not found. There
 * are no alias fields, so each view is reachable under one name only.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_firmware_log.xml.
 */
public final class ActivityFirmwareLogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView closeLog;

    public final FrameLayout flBack;

    public final TextView getLogEnable;

    public final TextView openLog;

    public final TextView tvLogEnable;

    public final TextView tvLogPath;

    /**
     * Private: the only way to get an instance is bind, so every field is non-null.
     */
    private ActivityFirmwareLogBinding(LinearLayout rootView, TextView closeLog, FrameLayout flBack,
            TextView getLogEnable, TextView openLog, TextView tvLogEnable, TextView tvLogPath) {
        this.rootView = rootView;
        this.closeLog = closeLog;
        this.flBack = flBack;
        this.getLogEnable = getLogEnable;
        this.openLog = openLog;
        this.tvLogEnable = tvLogEnable;
        this.tvLogPath = tvLogPath;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFirmwareLogBinding inflate(LayoutInflater inflater) {
        // With no parent, layout attributes on the root have no container to generate params from.
        return inflate(inflater, null, false);
    }

    public static ActivityFirmwareLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done separately so the returned root is the layout's root, not the parent;
        // a null parent with attachToParent true makes addView fail.
        View root = inflater.inflate(R.layout.activity_firmware_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityFirmwareLogBinding bind(View rootView) {
        int id;
        missingId: {
            // These ids mix camelCase (closeLog) and snake_case (fl_back). Each must match the
            // android:id in the layout exactly, or the lookup returns null and bind throws.
            id = R.id.closeLog;
            TextView closeLog = ViewBindings.findChildViewById(rootView, id);
            if (closeLog == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.getLogEnable;
            TextView getLogEnable = ViewBindings.findChildViewById(rootView, id);
            if (getLogEnable == null) {
                break missingId;
            }

            id = R.id.openLog;
            TextView openLog = ViewBindings.findChildViewById(rootView, id);
            if (openLog == null) {
                break missingId;
            }

            id = R.id.tvLogEnable;
            TextView tvLogEnable = ViewBindings.findChildViewById(rootView, id);
            if (tvLogEnable == null) {
                break missingId;
            }

            id = R.id.tvLogPath;
            TextView tvLogPath = ViewBindings.findChildViewById(rootView, id);
            if (tvLogPath == null) {
                break missingId;
            }

            // All six lookups have succeeded here. The root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new ActivityFirmwareLogBinding((LinearLayout) rootView, closeLog, flBack,
                    getLogEnable, openLog, tvLogEnable, tvLogPath);
        }
        // id is the one whose lookup just failed, so the exception names that view and no later
        // ones are checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
