/*
 * Binds the activity_sync_qr_code layout: a back area, a title, two description texts, an image
 * view and a further TextView under a LinearLayout root. inflate turns the layout into its root,
 * adds it to the parent only on request, and passes it to bind. bind resolves the six child views
 * by id in a fixed order before building the binding, so no field is ever left null.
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

public final class ActivitySyncQrCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDes1;

    @NonNull
    public final ImageView ivAddQrCode;

    @NonNull
    public final TextView btnCourse;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view.
     */
    private ActivitySyncQrCodeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
            @NonNull TextView tvTitle, @NonNull TextView tvDes, @NonNull TextView tvDes1,
            @NonNull ImageView ivAddQrCode, @NonNull TextView btnCourse) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.tvTitle = tvTitle;
        this.tvDes = tvDes;
        this.tvDes1 = tvDes1;
        this.ivAddQrCode = ivAddQrCode;
        this.btnCourse = btnCourse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySyncQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySyncQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here even when attachToParent is true, so the inflater never adds the
        // root itself. The next lines do that explicitly, and they require a non-null parent when
        // they do.
        View root = inflater.inflate(R.layout.activity_sync_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivitySyncQrCodeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.fl_back;
            // ViewBindings.findChildViewById looks among rootView's descendants only, so an
            // fl_back id on rootView itself would not count.
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_des1;
            TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.iv_add_qr_code;
            ImageView ivAddQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivAddQrCode == null) {
                break missingId;
            }

            id = R.id.btn_course;
            TextView btnCourse = ViewBindings.findChildViewById(rootView, id);
            if (btnCourse == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; otherwise this cast throws ClassCastException, even
            // though all six views were found.
            return new ActivitySyncQrCodeBinding((LinearLayout) rootView, flBack, tvTitle, tvDes,
                    tvDes1, ivAddQrCode, btnCourse);
        }
        // getResourceName gives the full package:type/entry name, which makes the exception text
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
