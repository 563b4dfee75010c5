/*
 * Gives typed access to the six views of the activity_cancel_account layout, whose root is a
 * LinearLayout. Bindings are made only through inflate or bind, because the constructor is
 * private: inflate builds the layout, attaches it only on request, and hands the root to bind.
 * bind checks the IDs in a fixed order, from fl_back to tv_cancel_user, and returns a binding only
 * when all of them are found, so no field of a binding is ever null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class ActivityCancelAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind checks this view first, so it is the one named when the root holds none of the expected
     * views.
     */
    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final ImageView ivUserImage;

    @NonNull
    public final TextView tvNickname;

    /**
     * tvDesc1 and tvDesc2 come from two separate IDs, tv_desc1 and tv_desc2, each checked on its
     * own.
     */
    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvCancelUser;

    /**
     * Private, so every instance has passed all of bind's lookups.
     */
    private ActivityCancelAccountBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flBack, @NonNull ImageView ivUserImage,
            @NonNull TextView tvNickname, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
            @NonNull TextView tvCancelUser) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.ivUserImage = ivUserImage;
        this.tvNickname = tvNickname;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvCancelUser = tvCancelUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout root itself, which bind then casts
        // to LinearLayout.
        View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
        // A true attachToParent with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
        // id follows each lookup, so when a lookup breaks out it still holds the failing ID.
        int id;
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.iv_user_image;
            ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_desc1;
            TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_desc2;
            TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all six views were found.
            id = R.id.tv_cancel_user;
            TextView tvCancelUser = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelUser == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new ActivityCancelAccountBinding((LinearLayout) rootView, flBack, ivUserImage,
                    tvNickname, tvDesc1, tvDesc2, tvCancelUser);
        }
        // The resource name is used instead of the number, so the message shows the layout entry
        // that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
