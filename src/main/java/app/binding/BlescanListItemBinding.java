/*
 * Inflates a list row holding three text views, mac, name and tvConnect, and wraps it in a
 * binding. The constructor is private, so bind is the only way to obtain an instance, and every
 * instance has passed all three lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/blescan_list_item.xml.
 */
public final class BlescanListItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView mac;

    public final TextView name;

    public final TextView tvConnect;

    /**
     * Private, so no caller can build an instance around null or unchecked views.
     */
    private BlescanListItemBinding(LinearLayout rootView, TextView mac, TextView name,
            TextView tvConnect) {
        this.rootView = rootView;
        this.mac = mac;
        this.name = name;
        this.tvConnect = tvConnect;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BlescanListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlescanListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.blescan_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static BlescanListItemBinding bind(View rootView) {
        // If rootView is not a ViewGroup, findChildViewById finds nothing, so the very first
        // lookup fails and the exception names mac.
        int id;
        missingId: {
            id = R.id.mac;
            TextView mac = ViewBindings.findChildViewById(rootView, id);
            if (mac == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_connect;
            TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            // The cast demands a LinearLayout root; a row layout with a different root type throws
            // ClassCastException here.
            return new BlescanListItemBinding((LinearLayout) rootView, mac, name, tvConnect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
