/*
 * Binds the QR card screen. inflate builds activity_qr_card, and bind finds four views under the
 * LinearLayout root and passes them to the constructor. The constructor keeps the title TextView
 * under two field names, both pointing at one object. A missing id stops the lookups and is named
 * in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_qr_card.xml.
 */
public final class ActivityQrCardBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout flBack;

    public final RecyclerView recyclerView;

    public final RelativeLayout titleView;

    public final TextView tvTitle;

    /** Same view as {@link #tvTitle}, under the name other callers read. */
    public final TextView titleText;

    /**
     * Public, so a caller with these views in hand can skip bind's checks. titleText is not a
     * separate parameter; it is always set to tvTitle.
     */
    public ActivityQrCardBinding(LinearLayout rootView, FrameLayout flBack,
            RecyclerView recyclerView, RelativeLayout titleView, TextView tvTitle) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.tvTitle = tvTitle;
        this.titleText = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityQrCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQrCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout's root. When attachToParent is
        // true, the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_qr_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityQrCardBinding bind(View rootView) {
        int id;
        // Left early by any failed lookup; id then names that view for the exception below.
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other root class throws
            // ClassCastException here.
            return new ActivityQrCardBinding((LinearLayout) rootView, flBack, recyclerView,
                    titleView, tvTitle);
        }
        // For a layout lacking only tv_title, the first three lookups succeed and this names the
        // resource ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
