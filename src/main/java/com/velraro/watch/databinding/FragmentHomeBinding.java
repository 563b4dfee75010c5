/*
 * View binding for the home fragment: a LinearLayout root with a top RelativeLayout, a title, a
 * SwipeRefreshLayout, a ProgressBar, two step text views and a RecyclerView. inflate builds the
 * tree from fragment_home, bind finds the seven views in that order, and the constructor stores
 * each under one field, with no aliases. The references are final, so one binding matches one
 * inflated tree.
 */
package com.velraro.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout homeTopRl;

    @NonNull
    public final TextView tvTitle;

    /**
     * Named swipeRefresh, but bound from the id swipe_refresh_layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Despite its name, this is a plain ProgressBar.
     */
    @NonNull
    public final ProgressBar circleProgressView;

    @NonNull
    public final TextView step;

    @NonNull
    public final TextView restStep;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given. The constructor is private, so bind is the only way to build one,
     * and every field is non-null once built.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout homeTopRl,
            @NonNull TextView tvTitle, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ProgressBar circleProgressView, @NonNull TextView step,
            @NonNull TextView restStep, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.homeTopRl = homeTopRl;
        this.tvTitle = tvTitle;
        this.swipeRefresh = swipeRefresh;
        this.circleProgressView = circleProgressView;
        this.step = step;
        this.restStep = restStep;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is added by hand below when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks past the return, leaving id at the view that failed.
        missingId: {
            id = R.id.home_top_rl;
            RelativeLayout homeTopRl = ViewBindings.findChildViewById(rootView, id);
            if (homeTopRl == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            // A view of another class under one of these ids fails with ClassCastException at its
            // assignment, not with the missing-view error.
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.circle_progress_view;
            ProgressBar circleProgressView = ViewBindings.findChildViewById(rootView, id);
            if (circleProgressView == null) {
                break missingId;
            }

            id = R.id.step;
            TextView step = ViewBindings.findChildViewById(rootView, id);
            if (step == null) {
                break missingId;
            }

            id = R.id.rest_step;
            TextView restStep = ViewBindings.findChildViewById(rootView, id);
            if (restStep == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Cast to LinearLayout only after all seven lookups pass.
            return new FragmentHomeBinding((LinearLayout) rootView, homeTopRl, tvTitle,
                    swipeRefresh, circleProgressView, step, restStep, recyclerView);
        }
        // Example: if rest_step is absent, the first five lookups pass, id is R.id.rest_step, and
        // the message ends in id/rest_step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
