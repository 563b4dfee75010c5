/*
 * Binds the sport map screen. inflate builds activity_sport_map, and bind finds eight views: three
 * plain Views with ids gps1 to gps3, a back ImageView, three TextViews and an AMap MapView. bind
 * passes these to a private constructor together with the LinearLayout root. A missing id ends the
 * lookups and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amap.api.maps.MapView;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_sport_map.xml.
 */
public final class ActivitySportMapBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so the lookup accepts a view of any class with this id; gps2 and gps3
     * are the same.
     */
    public final View gps1;

    public final View gps2;

    public final View gps3;

    public final ImageView ivBack;

    public final TextView tvKm;

    public final TextView tvTime;

    public final TextView tvUnit;

    /**
     * A MapView from the AMap SDK. It is looked up last, so its absence is only reported when the
     * seven other ids are present.
     */
    public final MapView mapView;

    /**
     * Private, so instances come only from bind, after every lookup returned a view.
     */
    private ActivitySportMapBinding(LinearLayout rootView, View gps1, View gps2, View gps3,
            ImageView ivBack, TextView tvKm, TextView tvTime, TextView tvUnit, MapView mapView) {
        this.rootView = rootView;
        this.gps1 = gps1;
        this.gps2 = gps2;
        this.gps3 = gps3;
        this.ivBack = ivBack;
        this.tvKm = tvKm;
        this.tvTime = tvTime;
        this.tvUnit = tvUnit;
        this.mapView = mapView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySportMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySportMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root rather than the parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_sport_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivitySportMapBinding bind(View rootView) {
        // Tracks the id being searched, so the exception can name it.
        int id;
        // A failed lookup breaks to the throw after this block; a binding is returned only when
        // all eight views are found.
        missingId: {
            id = R.id.gps1;
            View gps1 = ViewBindings.findChildViewById(rootView, id);
            if (gps1 == null) {
                break missingId;
            }

            id = R.id.gps2;
            View gps2 = ViewBindings.findChildViewById(rootView, id);
            if (gps2 == null) {
                break missingId;
            }

            id = R.id.gps3;
            View gps3 = ViewBindings.findChildViewById(rootView, id);
            if (gps3 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_km;
            TextView tvKm = ViewBindings.findChildViewById(rootView, id);
            if (tvKm == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.mapView;
            // The MapView type comes from this assignment. A view with id mapView of another class
            // throws ClassCastException here, not the missing-id exception.
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a layout with another root class fails here.
            return new ActivitySportMapBinding((LinearLayout) rootView, gps1, gps2, gps3, ivBack,
                    tvKm, tvTime, tvUnit, mapView);
        }
        // Turns the failed id into its full resource name, for example one ending in id/tv_km.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
