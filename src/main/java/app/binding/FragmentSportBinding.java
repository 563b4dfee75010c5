/*
 * Binds the fragment_sport layout: a LinearLayout root holding a MapView, a TabLayout and a
 * ViewPager. inflate creates the tree and calls bind, which resolves the three children in that
 * order. bind either returns a binding with all of them set or throws, naming the first id that
 * was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/fragment_sport.xml.
 */
public final class FragmentSportBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Found under the id mapView, which is camel case unlike the other two ids here. Renaming it
     * in the layout has to be matched in bind.
     */
    public final MapView mapView;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    private FragmentSportBinding(LinearLayout rootView, MapView mapView, TabLayout tabLayout,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sport, parent, false);
        // With attachToParent true, the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static FragmentSportBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null. The LinearLayout cast fails
            // with ClassCastException if bind is handed a root of another type.
            return new FragmentSportBinding((LinearLayout) rootView, mapView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
