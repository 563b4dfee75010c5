/*
 * Binds the price and name texts of an item_member row under a LinearLayout root. bind looks up
 * three ids, current_price, name and origin_price, and passes the root itself as the container
 * field, so container and rootView are one object. The constructor is public, so callers may also
 * build the binding directly from views they hold.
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
 * Binding for res/layout/item_member.xml.
 */
public final class MemberGradeItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView currentPrice;

    /**
     * No id lookup backs this field; bind sets it to the root view.
     */
    public final LinearLayout container;

    public final TextView name;

    public final TextView originPrice;

    /**
     * Stores each argument as given and, unlike bind, does no null checks.
     */
    public MemberGradeItemBinding(LinearLayout rootView, TextView currentPrice,
            LinearLayout container, TextView name, TextView originPrice) {
        this.rootView = rootView;
        this.currentPrice = currentPrice;
        this.container = container;
        this.name = name;
        this.originPrice = originPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MemberGradeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MemberGradeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static MemberGradeItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.current_price;
            TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
            if (currentPrice == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.origin_price;
            TextView originPrice = ViewBindings.findChildViewById(rootView, id);
            if (originPrice == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as container, after the same LinearLayout
            // cast. A root of any other type fails here with ClassCastException.
            return new MemberGradeItemBinding((LinearLayout) rootView, currentPrice,
                    (LinearLayout) rootView, name, originPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
