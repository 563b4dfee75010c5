/*
 * Wraps the five views of one home item laid out in a LinearLayout: two images, a title and a
 * value text. inflate builds the tree from its layout and hands the root to bind. bind's lookups
 * feed the private constructor, which nothing else here calls.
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
 * Binding for res/layout/layout_home_item.xml.
 */
public final class HomeItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView bigIcon;

    public final ImageView icon;

    public final TextView title;

    public final TextView valueText;

    private HomeItemBinding(LinearLayout rootView, ImageView bigIcon, ImageView icon,
            TextView title, TextView valueText) {
        this.rootView = rootView;
        this.bigIcon = bigIcon;
        this.icon = icon;
        this.title = title;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only so the root gets matching layout params. With the one-argument
        // inflate it is null, and the root has no parent params until it is added somewhere.
        View root = inflater.inflate(R.layout.layout_home_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static HomeItemBinding bind(View rootView) {
        // Set before each lookup so that, on a break, it still holds the id that failed. For
        // example, if big_icon and icon are found but title is not, the message names title.
        int id;
        missingId: {
            id = R.id.big_icon;
            ImageView bigIcon = ViewBindings.findChildViewById(rootView, id);
            if (bigIcon == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new HomeItemBinding((LinearLayout) rootView, bigIcon, icon, title, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
