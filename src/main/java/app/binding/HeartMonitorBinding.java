/*
 * Binds the activity_heart_monitor layout, whose LinearLayout root holds a SwitchCompat and a
 * TextView. inflate and bind work as in the other bindings, but the class is open for extension:
 * its constructor is protected and its fields are public and final. bind itself always returns an
 * instance of this class, never of a subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_heart_monitor.xml.
 * Not final so that databinding.ActivityHeartMonitorBinding, the binding HeartMonitorActivity
 * builds, can extend it: UiEventObserver casts that activity's binding to this class.
 */
public class HeartMonitorBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Looked up under R.id.common_switch, a name that does not match the field, so the layout must
     * keep that id.
     */
    public final SwitchCompat switchButton;

    /**
     * Looked up under R.id.tv_frequency.
     */
    public final TextView frequencyText;

    /**
     * Protected, so subclasses can pass in views they found themselves; unlike bind, the
     * constructor does no null checks.
     */
    protected HeartMonitorBinding(LinearLayout rootView, SwitchCompat switchButton,
            TextView frequencyText) {
        this.rootView = rootView;
        this.switchButton = switchButton;
        this.frequencyText = frequencyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeartMonitorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeartMonitorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_heart_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static HeartMonitorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.common_switch;
            SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.tv_frequency;
            TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
            if (frequencyText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if rootView is not a LinearLayout.
            return new HeartMonitorBinding((LinearLayout) rootView, switchButton, frequencyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
