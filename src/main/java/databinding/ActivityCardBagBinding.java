/*
 * Gives typed access to the views of the activity_card_bag layout, whose root is a LinearLayout.
 * inflate builds the layout unattached, attaches it only on request, and passes the root to bind,
 * which finds five IDs in order and builds the binding or throws. Three more fields, firstFrame,
 * secondFrame and recyclerView, hold the same objects as flBack, flCardAdd and rvCardBag, so
 * either name reaches the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class ActivityCardBagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView categoryTv;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout flCardAdd;

    @NonNull
    public final RecyclerView rvCardBag;

    /**
     * The last ID bind checks; a layout that lacks only this view still fails.
     */
    @NonNull
    public final RelativeLayout titleView;

    /** Same view as {@link #flBack}. */
    @NonNull
    public final FrameLayout firstFrame;

    /** Same view as {@link #flCardAdd}. */
    @NonNull
    public final FrameLayout secondFrame;

    /** Same view as {@link #rvCardBag}. */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Public and unchecked; a direct caller has to pass non-null views, and the three alias fields
     * take the same arguments.
     */
    public ActivityCardBagBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTv,
            @NonNull FrameLayout flBack, @NonNull FrameLayout flCardAdd,
            @NonNull RecyclerView rvCardBag, @NonNull RelativeLayout titleView) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.flBack = flBack;
        this.flCardAdd = flCardAdd;
        this.rvCardBag = rvCardBag;
        this.titleView = titleView;
        // The aliases reuse the arguments instead of doing new lookups, so each ID is checked only
        // once and, being final, each alias stays equal to its source.
        this.firstFrame = flBack;
        this.secondFrame = flCardAdd;
        this.recyclerView = rvCardBag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached gives back the layout's own root, which bind needs as a
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_card_bag, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityCardBagBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        int id;
        missingId: {
            // Here category_tv is checked first, ahead of fl_back, so it is the one named when
            // none of the views are present.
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

            id = R.id.fl_card_add;
            FrameLayout flCardAdd = ViewBindings.findChildViewById(rootView, id);
            if (flCardAdd == null) {
                break missingId;
            }

            id = R.id.rv_card_bag;
            RecyclerView rvCardBag = ViewBindings.findChildViewById(rootView, id);
            if (rvCardBag == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityCardBagBinding((LinearLayout) rootView, categoryTv, flBack,
                    flCardAdd, rvCardBag, titleView);
        }
        // The numeric ID is turned into its resource name before the exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
