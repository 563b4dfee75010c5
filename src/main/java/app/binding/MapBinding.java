/*
 * Binds a layout with a RelativeLayout root holding a FrameLayout and an AMap MapView. The
 * constructor also takes an inner RelativeLayout and a TextView but keeps only the root, the
 * FrameLayout (as mapContainer) and the map view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;

import androidx.viewbinding.ViewBinding;

public final class MapBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final FrameLayout mapContainer;

    public final MapView mapView;

    public MapBinding(RelativeLayout rootView,
            FrameLayout frameLayout, MapView mapView,
            RelativeLayout overlay, TextView textView) {
        this.rootView = rootView;
        this.mapContainer = frameLayout;
        this.mapView = mapView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
