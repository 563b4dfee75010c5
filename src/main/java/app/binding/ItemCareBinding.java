/*
 * Binds an image view and three text views, with ids iv_user_info, iv_user_name and relation,
 * under a LinearLayout root. inflate creates the tree, then calls bind. bind's four lookups feed
 * the private constructor, so every instance it returns has all four views non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/item_care.xml.
 */
public final class ItemCareBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivUserImage;

    /**
     * Typed as TextView; bind looks up iv_user_info as a TextView as well.
     */
    public final TextView ivUserInfo;

    public final TextView ivUserName;

    public final TextView relation;

    private ItemCareBinding(LinearLayout rootView, ImageView ivUserImage, TextView ivUserInfo,
            TextView ivUserName, TextView relation) {
        this.rootView = rootView;
        this.ivUserImage = ivUserImage;
        this.ivUserInfo = ivUserInfo;
        this.ivUserName = ivUserName;
        this.relation = relation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCareBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is not attached here even when attachToParent is true. Attaching waits for the
        // next step, so during inflation parent serves only as the source of layout params.
        View root = inflater.inflate(R.layout.item_care, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ItemCareBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_user_image;
            ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.iv_user_info;
            // The generic lookup takes TextView from this assignment. A view of another type with
            // this id throws ClassCastException here instead of breaking out.
            TextView ivUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_user_name;
            TextView ivUserName = ViewBindings.findChildViewById(rootView, id);
            if (ivUserName == null) {
                break missingId;
            }

            id = R.id.relation;
            TextView relation = ViewBindings.findChildViewById(rootView, id);
            if (relation == null) {
                break missingId;
            }

            return new ItemCareBinding((LinearLayout) rootView, ivUserImage, ivUserInfo, ivUserName,
                    relation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
