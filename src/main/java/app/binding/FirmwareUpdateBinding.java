/*
 * Wraps the firmware_update layout, a LinearLayout root with a category text, a back frame and a
 * version text, in an object whose final fields give typed access to those views. Both inflate
 * overloads end in bind, which looks each view up once and either returns a binding with every
 * field set or throws naming the first id it could not find.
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
 * Binding for res/layout/firmware_update.xml.
 */
public final class FirmwareUpdateBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView categoryTv;

    public final FrameLayout flBack;

    public final TextView tvVersion;

    private FirmwareUpdateBinding(LinearLayout rootView, TextView categoryTv, FrameLayout flBack,
            TextView tvVersion) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.flBack = flBack;
        this.tvVersion = tvVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FirmwareUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FirmwareUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // parameters and the returned root is the layout itself, not the parent. When
        // attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.firmware_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static FirmwareUpdateBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it holding the id that failed.
        // For example, a missing fl_back makes getResourceName return a name of the form
        // package:id/fl_back for the message.
        missingId: {
            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, for example
            // when bind is given a view inflated from another layout.
            return new FirmwareUpdateBinding((LinearLayout) rootView, categoryTv, flBack,
                    tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
