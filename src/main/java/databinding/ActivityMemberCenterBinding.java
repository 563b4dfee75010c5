/*
 * Binds R.layout.activity_member_center, which holds a back ImageView, a RecyclerView and the
 * tv_open_vip text view. bind finds them in that order and throws a NullPointerException naming
 * the first one that is absent. Otherwise it wraps them, together with the LinearLayout root, in a
 * new instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class ActivityMemberCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvOpenVip;

    /**
     * Private, so instances come only from bind, after each view was found.
     */
    private ActivityMemberCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvOpenVip) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.recyclerView = recyclerView;
        this.tvOpenVip = tvOpenVip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). The root is not attached, and its layout_
        // attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_member_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
        // id keeps the most recent lookup, so the message after a break names the missing view.
        // For example, a missing RecyclerView is reported with a name ending in id/recyclerView.
        int id;
        missingId: {
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_open_vip;
            TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVip == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. Any other root type throws ClassCastException
            // here.
            return new ActivityMemberCenterBinding((LinearLayout) rootView, backIv, recyclerView,
                    tvOpenVip);
        }
        // Reached only by a break. getResourceName turns the stored int back into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
