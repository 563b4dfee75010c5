/*
 * Connects the order detail screen's views to typed fields. inflate builds the
 * activity_order_detail tree and hands its root to bind. bind finds eleven child views by id and
 * passes them, with the root, to the constructor. Callers then read these final fields instead of
 * searching the tree again. bind needs the root to be a LinearLayout and every listed id to exist
 * below it; otherwise it throws before any binding is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_order_detail.xml.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * The layout's own root, which getRoot returns for the caller to place on screen or in a
     * container.
     */
    public final LinearLayout rootView;

    public final TextView categoryTv;

    public final FrameLayout flBack;

    public final ImageView icon;

    public final RelativeLayout titleView;

    public final TextView tvCreateTime;

    public final TextView tvName;

    public final TextView tvNumber;

    public final TextView tvPayMethod;

    public final TextView tvPayTime;

    public final TextView tvPrice;

    public final TextView tvStatus;

    /**
     * This constructor is public, so code that already holds these views can build a binding
     * directly and skip the id checks in bind; nothing here rejects null arguments.
     */
    public ActivityOrderDetailBinding(LinearLayout rootView, TextView categoryTv,
            FrameLayout flBack, ImageView icon, RelativeLayout titleView, TextView tvCreateTime,
            TextView tvName, TextView tvNumber, TextView tvPayMethod, TextView tvPayTime,
            TextView tvPrice, TextView tvStatus) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.flBack = flBack;
        this.icon = icon;
        this.titleView = titleView;
        this.tvCreateTime = tvCreateTime;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvPayMethod = tvPayMethod;
        this.tvPayTime = tvPayTime;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root gets no layout params from a container and is not attached
     * anywhere.
     */
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than
        // parent, and bind always receives the layout's own root. Attaching is then done by hand.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityOrderDetailBinding bind(View rootView) {
        // Always holds the id of the lookup in progress, so after a failed lookup leaves the block
        // it identifies the view that was missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below. The block returns
        // a binding only when all eleven lookups succeed.
        missingId: {
            id = R.id.category_tv;
            // findChildViewById searches the root's descendants, not the root itself. Lookups run
            // in the order written: if both tv_pay_time and tv_price are absent, the message names
            // tv_pay_time.
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_pay_method;
            TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPayMethod == null) {
                break missingId;
            }

            id = R.id.tv_pay_time;
            TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type fails with
            // ClassCastException even when every id was found.
            return new ActivityOrderDetailBinding((LinearLayout) rootView, categoryTv, flBack, icon,
                    titleView, tvCreateTime, tvName, tvNumber, tvPayMethod, tvPayTime, tvPrice,
                    tvStatus);
        }
        // getResourceName turns the numeric id into its full resource name, which ends in id/ plus
        // the entry, for example id/tv_status. That name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
