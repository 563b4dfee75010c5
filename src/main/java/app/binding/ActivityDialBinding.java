/*
 * Binds the dial screen, holding a back area, a TabLayout and a ViewPager2. The inflate overloads
 * pass the inflated root to bind, which requires those three views in that order. bind builds the
 * binding from them and the LinearLayout root; a missing view ends the lookups with a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_dial.xml.
 */
public final class ActivityDialBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout flBack;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    private ActivityDialBinding(LinearLayout rootView, FrameLayout flBack, TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent and no attaching mean the root's layout_ attributes get no parent layout
     * params.
     */
    public static ActivityDialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDialBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind expects. Attaching
        // happens afterwards, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_dial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityDialBinding bind(View rootView) {
        // id is set before each lookup so that, after a break, it holds the id of the missing
        // view.
        int id;
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // A view with this id that is not a TabLayout throws ClassCastException here rather
            // than failing the null check.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three views exist. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityDialBinding((LinearLayout) rootView, flBack, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
