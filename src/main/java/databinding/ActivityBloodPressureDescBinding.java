/*
 * Holds typed references to the three views of the activity_blood_pressure_desc layout. inflate
 * builds the tree unattached, adds the root to the parent only if asked, and passes the root to
 * bind. bind either finds all three IDs under the root and builds the binding, or throws with the
 * name of the first ID it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class ActivityBloodPressureDescBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView categoryTv;

    @NonNull
    public final RelativeLayout titleView;

    /**
     * Public and unchecked, so a direct caller has to supply non-null views itself.
     */
    public ActivityBloodPressureDescBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView backIv, @NonNull TextView categoryTv,
            @NonNull RelativeLayout titleView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.categoryTv = categoryTv;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodPressureDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodPressureDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the returned view is the layout's root, which
        // bind casts to NestedScrollView.
        View root = inflater.inflate(R.layout.activity_blood_pressure_desc, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityBloodPressureDescBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the error path below reports the ID that failed.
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

            // The cast fails with ClassCastException if the root is not a NestedScrollView.
            return new ActivityBloodPressureDescBinding((NestedScrollView) rootView, backIv,
                    categoryTv, titleView);
        }
        // The numeric ID is turned into its resource name so the message names the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
