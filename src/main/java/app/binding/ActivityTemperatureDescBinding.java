/*
 * Inflates the temperature description screen and keeps typed references to its scrolling root and
 * three child views. Both inflate overloads end in bind, which resolves the children by id in a
 * fixed order. It then either builds the binding, whose fields never change, or throws, naming the
 * first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_temperature_desc.xml.
 */
public final class ActivityTemperatureDescBinding implements ViewBinding {
    /**
     * Set only from bind's cast of the view it is given, so binding a tree whose root is not a
     * NestedScrollView fails with ClassCastException before the constructor runs.
     */
    public final NestedScrollView rootView;

    public final ImageView backIv;

    public final TextView categoryTv;

    public final RelativeLayout titleView;

    public ActivityTemperatureDescBinding(NestedScrollView rootView, ImageView backIv,
            TextView categoryTv, RelativeLayout titleView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.categoryTv = categoryTv;
        this.titleView = titleView;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ActivityTemperatureDescBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTemperatureDescBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can still derive layout
        // params from it, while the actual attach happens below. If attachToParent is true and the
        // parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_temperature_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityTemperatureDescBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ActivityTemperatureDescBinding((NestedScrollView) rootView, backIv,
                    categoryTv, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
