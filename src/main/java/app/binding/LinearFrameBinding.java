package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayoutCompat root. Besides the root, only the FrameLayout is kept, as
 * contentContainer. The overlay and text view are dropped.
 */
public final class LinearFrameBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final FrameLayout contentContainer;

    public LinearFrameBinding(LinearLayoutCompat rootView,
            FrameLayout frameLayout, RelativeLayout overlay,
            TextView textView) {
        this.rootView = rootView;
        this.contentContainer = frameLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
