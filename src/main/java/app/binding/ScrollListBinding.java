/*
 * Binds a NestedScrollView root to the RecyclerView it contains. bind looks up recycler_view under
 * the given root. It either returns the binding or throws a NullPointerException that names that
 * id through its resource name.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;
import androidx.viewbinding.ViewBindings;

public final class ScrollListBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final RecyclerView recyclerView;

    public ScrollListBinding(NestedScrollView rootView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ScrollListBinding bind(View rootView) {
        int id;
        missingId: {
            // recycler_view is the only required id, so a layout without it always fails here with
            // that name in the message.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView itself must be a NestedScrollView, or the cast throws ClassCastException.
            // The RecyclerView is searched for below it, not at the root.
            return new ScrollListBinding((NestedScrollView) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
