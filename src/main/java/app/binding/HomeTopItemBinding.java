/*
 * Binds an icon, a plain View and a text label inside the LinearLayout root of the home_top_item
 * layout. inflate creates the tree and defers to bind, which checks the three ids in order and
 * builds the binding through the private constructor. The root can be reached through rootView,
 * root and getRoot, which all return the same object.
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
 * Binding for res/layout/home_top_item.xml.
 */
public final class HomeTopItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivIcon;

    /**
     * Typed only as View, so callers need a cast to use any widget-specific method on it.
     */
    public final View line;

    public final TextView tvText;

    /** Same view as {@link #rootView}, under the name other callers read. */
    public final LinearLayout root;

    private HomeTopItemBinding(LinearLayout rootView, ImageView ivIcon, View line,
            TextView tvText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.line = line;
        this.tvText = tvText;
        // Set from the same parameter as rootView, so root == rootView for every instance.
        this.root = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeTopItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeTopItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_top_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static HomeTopItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            // findChildViewById searches within the root's children and their descendants, so an
            // id placed on the root itself is not found and leads to the throw.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new HomeTopItemBinding((LinearLayout) rootView, ivIcon, line, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
