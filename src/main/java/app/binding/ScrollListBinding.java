package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a NestedScrollView root holding one RecyclerView. getRoot returns the scroll view
 * itself.
 */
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
}
