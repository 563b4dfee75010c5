/*
 * Binds a layout with a LinearLayout root and exposes its FrameLayout as contentContainer, along
 * with an ImageView and a RecyclerView. getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout contentContainer;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public RecyclerFrameBinding(LinearLayout rootView,
            TextView titleView, FrameLayout frameLayout,
            ImageView imageView, RecyclerView recyclerView,
            RelativeLayout overlay) {
        this.rootView = rootView;
        // The frameLayout argument is published under the name contentContainer. titleView and
        // overlay are taken but kept in no field.
        this.contentContainer = frameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
