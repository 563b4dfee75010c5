package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding with a LinearLayoutCompat root. Besides the root, only the FrameLayout is kept, as
 * contentContainer and flBack. The overlay and text view are dropped.
 */
public final class LinearFrameBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final FrameLayout contentContainer;

    /** Same view as the frameLayout argument, under the name callers read. */
    public final FrameLayout flBack;

    public LinearFrameBinding(LinearLayoutCompat rootView,
            FrameLayout frameLayout, RelativeLayout overlay,
            TextView textView) {
        this.rootView = rootView;
        this.flBack = frameLayout;
        this.contentContainer = frameLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LinearFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static LinearFrameBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fl_back;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new LinearFrameBinding((LinearLayoutCompat) rootView, frameLayout, overlay,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
