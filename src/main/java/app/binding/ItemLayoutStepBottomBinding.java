/*
 * Binds a RecyclerView and a value TextView inside the LinearLayout root of
 * item_layout_step_bottom. inflate builds the tree, attaches it if asked and calls bind. bind
 * fills the private constructor or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/item_layout_step_bottom.xml.
 */
public final class ItemLayoutStepBottomBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Only the view reference is held here; setting its adapter and layout manager is left to
     * callers.
     */
    public final RecyclerView recyclerView;

    public final TextView tvValue;

    private ItemLayoutStepBottomBinding(LinearLayout rootView, RecyclerView recyclerView,
            TextView tvValue) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLayoutStepBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLayoutStepBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_layout_step_bottom, parent, false);
        // When attachToParent is true, addView appends the root after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ItemLayoutStepBottomBinding bind(View rootView) {
        int id;
        missingId: {
            // recycler_view is checked before tv_value, so if both are missing only recycler_view
            // is named.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new ItemLayoutStepBottomBinding((LinearLayout) rootView, recyclerView, tvValue);
        }
        // The name comes from the root's resources and is appended to a fixed prefix, then thrown
        // as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
