/*
 * Binds five views of an item_order_dial row under a LinearLayout root: a desc text, an icon, and
 * name, price and time texts. inflate creates the tree, and bind checks the five ids in field
 * order. The binding is built through the private constructor only when each id is found.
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
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/item_order_dial.xml.
 */
public final class ItemOrderDialBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView desc;

    /**
     * bind looks up desc before icon, so desc is the one reported if both ids are missing.
     */
    public final ImageView icon;

    public final TextView name;

    public final TextView price;

    public final TextView time;

    private ItemOrderDialBinding(LinearLayout rootView, TextView desc, ImageView icon,
            TextView name, TextView price, TextView time) {
        this.rootView = rootView;
        this.desc = desc;
        this.icon = icon;
        this.name = name;
        this.price = price;
        this.time = time;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderDialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderDialBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // After this call the root is detached. Whether it ends up in parent depends only on
        // attachToParent below.
        View root = inflater.inflate(R.layout.item_order_dial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ItemOrderDialBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Reaching this return means each of the five lookups found a view of the expected
            // type.
            return new ItemOrderDialBinding((LinearLayout) rootView, desc, icon, name, price, time);
        }
        // id holds whichever assignment ran last before the break. For example, with desc, icon
        // and name found but price missing, it is R.id.price and the message names price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
