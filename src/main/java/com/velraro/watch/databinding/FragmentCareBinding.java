/*
 * View binding for the care fragment's layout: inflate builds the tree, bind looks up five views
 * under the LinearLayout root, and the constructor stores them. recyclerView is a second name for
 * the same RecyclerView as recycleView, so code using either name touches one list. Every field is
 * final and fixed once bind returns.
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

public final class FragmentCareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView toPersonal;

    @NonNull
    public final ImageView addAccount;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView immAddAccount;

    /** Same view as {@link #recycleView}. */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes five views. recyclerView isn't a parameter but is copied from recycleView, so the two
     * fields can never differ.
     */
    private FragmentCareBinding(@NonNull LinearLayout rootView, @NonNull ImageView toPersonal,
            @NonNull ImageView addAccount, @NonNull RecyclerView recycleView,
            @NonNull LinearLayout emptyView, @NonNull TextView immAddAccount) {
        this.rootView = rootView;
        this.toPersonal = toPersonal;
        this.addAccount = addAccount;
        this.recycleView = recycleView;
        this.emptyView = emptyView;
        this.immAddAccount = immAddAccount;
        this.recyclerView = recycleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the layout params fit it. The view is added below by hand,
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_care, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static FragmentCareBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the failed id in place for the message.
        missingId: {
            id = R.id.to_personal;
            // findChildViewById searches the children of rootView and their subtrees, so an id on
            // the root itself is never matched.
            ImageView toPersonal = ViewBindings.findChildViewById(rootView, id);
            if (toPersonal == null) {
                break missingId;
            }

            id = R.id.add_account;
            ImageView addAccount = ViewBindings.findChildViewById(rootView, id);
            if (addAccount == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // The empty-state layout is found by the id no_care_account_layout, which differs from
            // the field name.
            id = R.id.no_care_account_layout;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.imm_add_account;
            TextView immAddAccount = ViewBindings.findChildViewById(rootView, id);
            if (immAddAccount == null) {
                break missingId;
            }

            return new FragmentCareBinding((LinearLayout) rootView, toPersonal, addAccount,
                    recycleView, emptyView, immAddAccount);
        }
        // Example: without imm_add_account, the four earlier lookups pass, id is
        // R.id.imm_add_account, and the message ends in id/imm_add_account.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
