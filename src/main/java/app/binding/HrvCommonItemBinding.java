/*
 * Inflates the item_layout_hrv_common layout and binds its icon, name and value views into one
 * object whose fields the caller reads directly. inflate builds the view tree and attaches it only
 * on request. It then looks up the three children in a fixed order and throws on the first one
 * that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velraro.app.hwear.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HrvCommonItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView iconView;

    public final TextView nameView;

    public final TextView valueView;

    public HrvCommonItemBinding(FrameLayout rootView,
            ImageView iconView, TextView nameView, TextView valueView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.valueView = valueView;
    }

    public static HrvCommonItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView returns the inflated root itself,
        // not the parent. The FrameLayout cast below needs that root, and parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_layout_hrv_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup, so a failed lookup names that view. For example, if
        // iv_icon is found but tv_name is not, the message names tv_name.
        int id = R.id.iv_icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_icon);
        if (iconView != null) {
            id = R.id.tv_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name);
            if (nameView != null) {
                id = R.id.tv_value;
                TextView valueView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value);
                if (valueView != null) {
                    return new HrvCommonItemBinding((FrameLayout) root, iconView, nameView, valueView);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
