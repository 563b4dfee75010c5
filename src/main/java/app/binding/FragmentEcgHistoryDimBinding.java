/*
 * Binds the fragment_ecg_history_dim layout, a LinearLayout root with a date text, next and
 * previous image buttons and a RecyclerView. Besides the fields that match the layout ids, it
 * exposes the date text and the next button under a second field each. bind checks the four ids in
 * order and builds the binding only if all are present; inflate just creates the tree first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/fragment_ecg_history_dim.xml.
 */
public final class FragmentEcgHistoryDimBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView dateTv;

    public final ImageView next;

    public final ImageView prev;

    public final RecyclerView recyclerView;

    /** Same view as {@link #dateTv}, under the name other callers read. */
    public final TextView tvDate;

    /** Same view as {@link #next}, under the name other callers read. */
    public final ImageView btnNext;

    /**
     * Private, so instances come only from bind, after its checks. The alias fields therefore can
     * never point at views that were not looked up.
     */
    private FragmentEcgHistoryDimBinding(LinearLayout rootView, TextView dateTv, ImageView next,
            ImageView prev, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.dateTv = dateTv;
        this.next = next;
        this.prev = prev;
        this.recyclerView = recyclerView;
        // Both names hold one reference, and all fields are final, so tvDate and dateTv, and
        // btnNext and next, stay the same view for the binding's lifetime. prev has no second
        // name.
        this.tvDate = dateTv;
        this.btnNext = next;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEcgHistoryDimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEcgHistoryDimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only shapes layout parameters during inflation, because attaching
        // is deferred to the addView below. A null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.fragment_ecg_history_dim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static FragmentEcgHistoryDimBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dateTv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.prev;
            ImageView prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws. The four child lookups have
            // already succeeded at this point.
            return new FragmentEcgHistoryDimBinding((LinearLayout) rootView, dateTv, next, prev,
                    recyclerView);
        }
        // id holds whichever of dateTv, next, prev or recycler_view failed first. For example, a
        // layout without prev produces a message ending in id/prev.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
