/*
 * Wraps the fragment_order_dial layout, whose LinearLayout root holds a single required
 * RecyclerView. inflate builds the tree and defers to bind, which looks up recycler_view and
 * throws with its resource name when it is absent, so a returned binding always has both fields
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/fragment_order_dial.xml.
 */
public final class FragmentOrderDialBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    private FragmentOrderDialBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderDialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderDialBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, so the inflater never attaches the root itself; parent only lends
        // layout params, and attachment is done by addView below.
        View root = inflater.inflate(R.layout.fragment_order_dial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static FragmentOrderDialBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes rootView is the LinearLayout root of this layout; any other root
            // type throws ClassCastException.
            return new FragmentOrderDialBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
