/*
 * Holds typed references to the icon, name and value views of one heart-rate list item, rooted at
 * a FrameLayout. Both inflate overloads build the view tree and then call bind, which finds each
 * child by id and either returns a filled binding or throws. bind can also be called on its own
 * with a view inflated elsewhere. Each child is exposed under two field names that point to the
 * same object, so a change made through either name affects the same view.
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
 * Binding for res/layout/item_layout_heartrate_common.xml.
 */
public final class HeartRateCommonItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView ivIcon;

    public final TextView tvName;

    public final TextView tvValue;

    /** Same view as {@link #ivIcon}, under the name other callers read. */
    public final ImageView iconView;

    /** Same view as {@link #tvName}, under the name other callers read. */
    public final TextView nameView;

    /** Same view as {@link #tvValue}, under the name other callers read. */
    public final TextView valueView;

    public HeartRateCommonItemBinding(FrameLayout rootView, ImageView ivIcon, TextView tvName,
            TextView tvValue) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvValue = tvValue;
        // The second names copy the references set just above, once. All fields are final, so each
        // pair stays the same object.
        this.iconView = ivIcon;
        this.nameView = tvName;
        this.valueView = tvValue;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HeartRateCommonItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeartRateCommonItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still uses parent to build the root's layout params.
        // The root is added by hand below, so bind always runs on the returned root.
        View root = inflater.inflate(R.layout.item_layout_heartrate_common, parent, false);
        // Passing true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static HeartRateCommonItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new HeartRateCommonItemBinding((FrameLayout) rootView, ivIcon, tvName, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
