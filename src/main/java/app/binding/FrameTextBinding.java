/*
 * Binds a layout whose root is a FrameLayout holding one TextView. Both are exposed as public
 * final fields, and getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView titleView;

    public FrameTextBinding(FrameLayout rootView,
            TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
