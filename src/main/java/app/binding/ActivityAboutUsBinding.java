/*
 * Holds typed references to the views of the about-us layout: a LinearLayout root with a back
 * FrameLayout, an ImageView and a version TextView. Both inflate methods build the tree and pass
 * its root to bind, which either returns a binding with every field set or throws naming the first
 * id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_about_us.xml.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout flBack;

    public final ImageView ivImage;

    public final TextView tvVersion;

    private ActivityAboutUsBinding(LinearLayout rootView, FrameLayout flBack, ImageView ivImage,
            TextView tvVersion) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.ivImage = ivImage;
        this.tvVersion = tvVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach, so parent only lends layout parameters and the root is
     * added by hand; passing true with a null parent fails at parent.addView.
     */
    public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityAboutUsBinding bind(View rootView) {
        int id;
        // Each break leaves this labelled block and skips the return; id is declared outside it,
        // so it still holds the id that failed.
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            return new ActivityAboutUsBinding((LinearLayout) rootView, flBack, ivImage, tvVersion);
        }
        // getResourceName returns the package:type/entry form, so a missing version view gives a
        // message ending in id/tv_version; the local may share the label's name because Java keeps
        // labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
