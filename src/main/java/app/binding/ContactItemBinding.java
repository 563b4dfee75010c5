/*
 * Binds a contact row made of a CheckBox and two TextViews under a LinearLayout root. Either
 * inflate overload builds the row and delegates to bind. bind resolves check_box, name and phone
 * in that order and returns a binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/item_layout_contact.xml.
 */
public final class ContactItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CheckBox checkBox;

    public final TextView name;

    public final TextView phone;

    private ContactItemBinding(LinearLayout rootView, CheckBox checkBox, TextView name,
            TextView phone) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.name = name;
        this.phone = phone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContactItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is handed to the inflater only for LayoutParams. The row is added to the
        // parent explicitly when attachToParent is true, which throws a NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.item_layout_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ContactItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            return new ContactItemBinding((LinearLayout) rootView, checkBox, name, phone);
        }
        // Reached only through a break, with id holding the lookup that failed. If the name view
        // is missing, the message ends in ":id/name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
