/*
 * Binds the ecg_report layout, whose root is a NestedScrollView holding a back image, a head
 * image, a check-time text, two RecyclerViews and an ECG image. inflate builds the view tree, and
 * bind resolves the six children by id in the same order as the constructor's parameters. The
 * binding only stores references; whoever uses it sets the adapters and content for the two lists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class EcgReportBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView cvHead;

    @NonNull
    public final TextView tvChecktime;

    /**
     * The two RecyclerViews are separate views, and each needs its own adapter and layout manager
     * before it shows anything.
     */
    @NonNull
    public final RecyclerView recycleViewPerson;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final ImageView ivEcg;

    /**
     * Private, so every argument comes from a successful lookup in bind.
     */
    private EcgReportBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backIv,
            @NonNull ImageView cvHead, @NonNull TextView tvChecktime,
            @NonNull RecyclerView recycleViewPerson, @NonNull RecyclerView recycleView,
            @NonNull ImageView ivEcg) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.cvHead = cvHead;
        this.tvChecktime = tvChecktime;
        this.recycleViewPerson = recycleViewPerson;
        this.recycleView = recycleView;
        this.ivEcg = ivEcg;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static EcgReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EcgReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Attaching happens just below, and only when
        // requested with a non-null parent.
        View root = inflater.inflate(R.layout.ecg_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static EcgReportBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the failure path can report it.
        int id;
        missingId: {
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.cv_head;
            ImageView cvHead = ViewBindings.findChildViewById(rootView, id);
            if (cvHead == null) {
                break missingId;
            }

            id = R.id.tv_checktime;
            TextView tvChecktime = ViewBindings.findChildViewById(rootView, id);
            if (tvChecktime == null) {
                break missingId;
            }

            id = R.id.recycleViewPerson;
            // The two lists are told apart only by their ids here. Swapping the ids in the layout
            // would silently swap which field refers to which list.
            RecyclerView recycleViewPerson = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewPerson == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.iv_ecg;
            ImageView ivEcg = ViewBindings.findChildViewById(rootView, id);
            if (ivEcg == null) {
                break missingId;
            }

            // The root must be a NestedScrollView; any other root type fails at this cast.
            return new EcgReportBinding((NestedScrollView) rootView, backIv, cvHead, tvChecktime,
                    recycleViewPerson, recycleView, ivEcg);
        }
        // Resolves the stored id to its resource name. An id unknown to these resources would
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
