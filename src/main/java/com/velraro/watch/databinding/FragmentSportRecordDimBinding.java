/*
 * Gives typed access to the fragment_sport_record_dim layout, whose root is a LinearLayout. The
 * inflate overloads inflate that layout and pass the root to bind. bind looks up four children
 * (prev, dateTv, next, recyclerView) in that order and hands them to the private constructor. A
 * missing child stops the lookup, and bind throws a NullPointerException naming it.
 */
package com.velraro.watch.databinding;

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

public final class FragmentSportRecordDimBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as LinearLayout rather than View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView prev;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final ImageView next;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSportRecordDimBinding(@NonNull LinearLayout rootView, @NonNull ImageView prev,
            @NonNull TextView dateTv, @NonNull ImageView next, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.prev = prev;
        this.dateTv = dateTv;
        this.next = next;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSportRecordDimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSportRecordDimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only lends layout params. When attachToParent is
        // true, the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sport_record_dim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static FragmentSportRecordDimBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the first missing id. If dateTv and
        // recyclerView are both absent, dateTv is reported.
        int id;
        missingId: {
            id = R.id.prev;
            ImageView prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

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

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Requires the root itself to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new FragmentSportRecordDimBinding((LinearLayout) rootView, prev, dateTv, next,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
