/*
 * Holds a NestedScrollView root and its ImageView in public final fields. The constructor also
 * receives a title TextView and a RelativeLayout overlay but stores neither, and getRoot returns
 * the scroll view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollImageInfoBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final ImageView imageView;

    public ScrollImageInfoBinding(NestedScrollView rootView,
            ImageView imageView, TextView titleView,
            RelativeLayout overlay) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
