/*
 * Binds the prayer screen's category text, back frame, fragment container, title bar, and compass
 * and prayer texts. The constructor also fills three alias fields with the same instances, so both
 * sets of names reach one set of views. bind looks up the six ids in order and fails on the first
 * one absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_prayer.xml.
 */
public final class ActivityPrayerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView categoryTv;

    public final FrameLayout flBack;

    public final FragmentContainerView fragmentContainer;

    public final RelativeLayout titleView;

    public final TextView tvCompass;

    public final TextView tvPrayer;

    /** Same view as {@link #tvCompass}, under the name other callers read. */
    public final TextView firstText;

    /** Same view as {@link #tvPrayer}, under the name other callers read. */
    public final TextView secondText;

    /** Same view as {@link #flBack}, under the name other callers read. */
    public final FrameLayout frameContainer;

    /**
     * The constructor is public, so views can be passed in without any lookup. The aliases are
     * copied from tvCompass, tvPrayer and flBack, so whatever is passed there shows under both
     * names.
     */
    public ActivityPrayerBinding(LinearLayout rootView, TextView categoryTv, FrameLayout flBack,
            FragmentContainerView fragmentContainer, RelativeLayout titleView, TextView tvCompass,
            TextView tvPrayer) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.flBack = flBack;
        this.fragmentContainer = fragmentContainer;
        this.titleView = titleView;
        this.tvCompass = tvCompass;
        this.tvPrayer = tvPrayer;
        // The aliases share instances, not copies: a listener or text set through firstText lands
        // on tvCompass.
        this.firstText = tvCompass;
        this.secondText = tvPrayer;
        this.frameContainer = flBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPrayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPrayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout root is returned without attaching, then added by hand when attachToParent is
        // true; parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_prayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityPrayerBinding bind(View rootView) {
        int id;
        // The ids are checked as category, back, container, title, compass, prayer. The first null
        // breaks out, with id still holding that view's id.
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

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_compass;
            TextView tvCompass = ViewBindings.findChildViewById(rootView, id);
            if (tvCompass == null) {
                break missingId;
            }

            id = R.id.tv_prayer;
            TextView tvPrayer = ViewBindings.findChildViewById(rootView, id);
            if (tvPrayer == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; any other root type throws ClassCastException.
            return new ActivityPrayerBinding((LinearLayout) rootView, categoryTv, flBack,
                    fragmentContainer, titleView, tvCompass, tvPrayer);
        }
        // The message carries the full resource name of the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
