/*
 * Binds R.layout.activity_main, pairing a MyViewPager with a BottomNavigationView. inflate builds
 * the tree and passes it to bind, which finds the pager first and the navigation view second. If
 * one is absent, bind throws a NullPointerException naming the first missing view; otherwise it
 * builds the binding around the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velraro.app.hwear.R;
import com.velraro.watch.view.MyViewPager;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyViewPager viewPager;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    /** Same view as {@link #viewPager}. */
    @NonNull
    public final MyViewPager c;

    /**
     * Private, so every instance comes through bind, with both views already found.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MyViewPager viewPager,
            @NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.bottomNavigation = bottomNavigation;
        this.c = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root rather than parent. addView below attaches it only
        // when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewPager;
            MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Searched only after viewPager was found, so a layout missing both views reports
            // viewPager.
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout, the type that getRoot returns.
            return new ActivityMainBinding((LinearLayout) rootView, viewPager, bottomNavigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
