/*
 * Binds the order screen's LinearLayout root, which holds a back frame, a category text, a title
 * container and a ViewPager2. inflate creates the tree from R.layout.activity_my_order and hands
 * it to bind. bind finds each of the four children by id and throws NullPointerException naming
 * the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_my_order.xml.
 */
public final class ActivityMyOrderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView categoryTv;

    public final FrameLayout flBack;

    public final RelativeLayout titleView;

    /**
     * bind only finds this pager; nothing in this class sets an adapter or pages on it.
     */
    public final ViewPager2 viewPager;

    /**
     * Public, so callers may build an instance without going through bind's checks.
     */
    public ActivityMyOrderBinding(LinearLayout rootView, TextView categoryTv, FrameLayout flBack,
            RelativeLayout titleView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.flBack = flBack;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params; attaching is done separately, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityMyOrderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Checked last, so a layout missing both title_view and view_pager reports title_view.
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityMyOrderBinding((LinearLayout) rootView, categoryTv, flBack,
                    titleView, viewPager);
        }
        // id holds the failing lookup's id, turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
