/*
 * Inflates a list item with an icon, a name and a value view and binds them into final fields
 * through bind, the single path both inflate overloads take. Construction is private, so only a
 * tree in which all three ids resolve yields an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/item_layout_blood_oxygen_common.xml.
 */
public final class BloodOxygenItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView icon;

    public final TextView name;

    public final TextView value;

    private BloodOxygenItemBinding(LinearLayout rootView, ImageView icon, TextView name,
            TextView value) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.value = value;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached item whose root received no parent-derived layout params.
     */
    public static BloodOxygenItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BloodOxygenItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_layout_blood_oxygen_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static BloodOxygenItemBinding bind(View rootView) {
        int id;
        missingId: {
            // findChildViewById walks the root's children in order and returns the first match. If
            // a nested view elsewhere in the tree reuses a generic id such as icon, name or value,
            // whichever child subtree comes first wins.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Cast requires a LinearLayout root.
            return new BloodOxygenItemBinding((LinearLayout) rootView, icon, name, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
