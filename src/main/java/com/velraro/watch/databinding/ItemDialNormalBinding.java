/*
 * Turns a LinearLayout root into three typed children, tv_title, iv_image and tv_tip, exposed
 * under the field names titleText, imageView and tipText. Both inflate overloads end in bind. bind
 * checks the ids in that order and builds the binding only when all three are present.
 */
package com.velraro.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binds item_dial_normal, the layout app.binding.ImageTipTitleBinding binds too.
 */
public final class ItemDialNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tipText;

    /**
     * Keeps the views exactly as bind found them. The field names differ from the ids, so
     * titleText is R.id.tv_title and tipText is R.id.tv_tip.
     */
    private ItemDialNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView imageView, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned root is the item itself rather than parent.
        // With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_dial_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ItemDialNormalBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. If iv_image is missing, bind stops before tv_tip and the
        // message names iv_image.
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // Reached only after all three lookups have found views. The root must be a
            // LinearLayout for the cast to succeed.
            return new ItemDialNormalBinding((LinearLayout) rootView, titleText, imageView,
                    tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
