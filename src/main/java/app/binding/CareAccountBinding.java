/*
 * Inflates the care account layout and binds its single Spinner child. Unlike the final bindings
 * nearby, the class is open with a protected constructor. Yet the static inflate and bind methods
 * always build a plain CareAccountBinding, never a subclass instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_care_account.xml.
 * Not final: app.binding.ActivityCareAccountBinding, the screen's own binding, extends it.
 */
public class CareAccountBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Spinner spinner;

    /**
     * Protected, which also grants access to classes in this package; it stores its arguments
     * without any checks.
     */
    protected CareAccountBinding(LinearLayout rootView, Spinner spinner) {
        this.rootView = rootView;
        this.spinner = spinner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CareAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CareAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_care_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static CareAccountBinding bind(View rootView) {
        int id;
        missingId: {
            // With only one lookup, an exception thrown by this path can only ever name spinner.
            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, otherwise ClassCastException is thrown here
            // instead of the missing-view error.
            return new CareAccountBinding((LinearLayout) rootView, spinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
