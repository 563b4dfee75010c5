/*
 * Holds the views of a layout whose root is a LinearLayout and exposes the header and footer
 * FrameLayouts and the RecyclerView as public final fields. getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout headerContainer;

    public final FrameLayout footerContainer;

    public final RecyclerView recyclerView;

    /**
     * Of the seven views passed in, only the root, the two FrameLayouts and the RecyclerView are
     * kept. titleView, cardView and overlay are taken but stored in no field.
     */
    public CardRecyclerBinding(LinearLayout rootView,
            TextView titleView, CardView cardView,
            FrameLayout headerContainer, FrameLayout footerContainer,
            RecyclerView recyclerView, RelativeLayout overlay) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
