/*
 * Wraps the card-name editing layout: inflate builds it, and bind checks for a back image, a name
 * EditText and a save text, then stores them. On failure bind names the first id it could not
 * find. etName is stored twice, as itself and as cardNameEditText, so both fields always refer to
 * one EditText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_edit_card_name.xml.
 */
public final class ActivityEditCardNameBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView backIv;

    public final EditText etName;

    public final TextView tvSave;

    /** Same view as {@link #etName}, under the name other callers read. */
    public final EditText cardNameEditText;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private ActivityEditCardNameBinding(LinearLayout rootView, ImageView backIv, EditText etName,
            TextView tvSave) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.etName = etName;
        this.tvSave = tvSave;
        // Both fields hold the same reference, so text read through either is the same widget's
        // text.
        this.cardNameEditText = etName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEditCardNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditCardNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens below, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_card_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityEditCardNameBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Needs all three views present and the root to be a LinearLayout; otherwise the cast
            // throws ClassCastException.
            return new ActivityEditCardNameBinding((LinearLayout) rootView, backIv, etName, tvSave);
        }
        // id still holds the last id tried, so the message names the view whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
