/*
 * Binds the three children of the item_layout_sleep_common layout, an icon and two texts under a
 * FrameLayout root, to final fields. Inflation passes the root to bind, which checks the ids in
 * order and throws on the first missing one; value is a second name for the text view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/item_layout_sleep_common.xml.
 */
public final class SleepCommonItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Filled from R.id.iv_icon, so the field name differs from its id.
     */
    public final ImageView icon;

    public final TextView name;

    /**
     * Filled from R.id.tv_value; value below refers to this same view.
     */
    public final TextView text;

    /** Same view as {@link #text}, under the name other callers read. */
    public final TextView value;

    public SleepCommonItemBinding(FrameLayout rootView, ImageView icon, TextView name,
            TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.text = text;
        // Reuses the text parameter, so value and text are one TextView.
        this.value = text;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SleepCommonItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SleepCommonItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_layout_sleep_common, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static SleepCommonItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all three lookups succeed, so a different root
            // type gives ClassCastException.
            return new SleepCommonItemBinding((FrameLayout) rootView, icon, name, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
