/*
 * Binds R.layout.activity_no_card_bag, whose root is a LinearLayoutCompat rather than a
 * LinearLayout. bind looks up nine views: two ConstraintLayouts, two arrow ImageViews, three
 * TextViews, the back FrameLayout and the title RelativeLayout. It throws a NullPointerException
 * naming the first view that is absent, and otherwise passes them all to the constructor, which
 * only stores each one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class ActivityNoCardBagBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView categoryTv;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrow02;

    @NonNull
    public final RelativeLayout titleView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContent1;

    public ActivityNoCardBagBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView categoryTv, @NonNull ConstraintLayout cl1,
            @NonNull ConstraintLayout cl2, @NonNull FrameLayout flBack, @NonNull ImageView ivArrow,
            @NonNull ImageView ivArrow02, @NonNull RelativeLayout titleView,
            @NonNull TextView tvContent, @NonNull TextView tvContent1) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.flBack = flBack;
        this.ivArrow = ivArrow;
        this.ivArrow02 = ivArrow02;
        this.titleView = titleView;
        this.tvContent = tvContent;
        this.tvContent1 = tvContent1;
    }

    /**
     * The return type is LinearLayoutCompat, narrowing the View type declared by ViewBinding so
     * callers get the concrete root without a cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoCardBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoCardBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the root view, not parent. addView then attaches it
        // if requested, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_no_card_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityNoCardBagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            // cl1 and cl2 are separate lookups. If cl1 is missing, the message names cl1 even when
            // cl2 is missing too.
            id = R.id.cl1;
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivArrow02;
            ImageView ivArrow02 = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow02 == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The id is tv_content_1 while the field is tvContent1, because the underscore before
            // the digit is dropped in the field name.
            id = R.id.tv_content_1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            // The cast is to LinearLayoutCompat. A root of any other type, including a plain
            // LinearLayout, throws ClassCastException here, after all nine views are found.
            return new ActivityNoCardBagBinding((LinearLayoutCompat) rootView, categoryTv, cl1, cl2,
                    flBack, ivArrow, ivArrow02, titleView, tvContent, tvContent1);
        }
        // Reachable only through a break. The message carries the resource name of the first
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
