/*
 * Gives typed access to the views of the card edit screen, whose root is a LinearLayout. Both
 * inflate overloads inflate the layout and pass the new root to bind. bind finds nine required
 * child views by id and hands them all to the private constructor. If any view is absent, it
 * throws a NullPointerException instead. The fields are final and set only in that constructor, so
 * a binding keeps referring to the views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_card_edit.xml.
 */
public final class ActivityCardEditBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
     */
    public final LinearLayout rootView;

    public final Button btSynchronization;

    public final ConstraintLayout cl1;

    public final ConstraintLayout cl2;

    public final FrameLayout flBack;

    public final FrameLayout flCardDelete;

    public final ImageView ivBgSmall;

    public final ImageView ivCard;

    public final TextView tvCardName;

    public final TextView tvCardName2;

    private ActivityCardEditBinding(LinearLayout rootView, Button btSynchronization,
            ConstraintLayout cl1, ConstraintLayout cl2, FrameLayout flBack,
            FrameLayout flCardDelete, ImageView ivBgSmall, ImageView ivCard, TextView tvCardName,
            TextView tvCardName2) {
        this.rootView = rootView;
        this.btSynchronization = btSynchronization;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.flBack = flBack;
        this.flCardDelete = flCardDelete;
        this.ivBgSmall = ivBgSmall;
        this.ivCard = ivCard;
        this.tvCardName = tvCardName;
        this.tvCardName2 = tvCardName2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so LayoutInflater has no parent to build layout params
     * from, and the root's layout_ attributes are dropped.
     */
    public static ActivityCardEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCardEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than parent, which
        // is the view bind must receive; a non-null parent still supplies layout params. Attaching
        // is then done by hand, so passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_card_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityCardEditBinding bind(View rootView) {
        // id is assigned before each lookup. When a lookup returns null and the break leaves the
        // labeled block, id still holds the id that failed, and the code after the block reports
        // it.
        int id;
        missingId: {
            id = R.id.bt_synchronization;
            // findChildViewById returns a generic type, so a view with this id but another class
            // fails here with a ClassCastException, before the null check is reached.
            Button btSynchronization = ViewBindings.findChildViewById(rootView, id);
            if (btSynchronization == null) {
                break missingId;
            }

            id = R.id.cl_1;
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl_2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.fl_card_delete;
            FrameLayout flCardDelete = ViewBindings.findChildViewById(rootView, id);
            if (flCardDelete == null) {
                break missingId;
            }

            id = R.id.iv_bg_small;
            ImageView ivBgSmall = ViewBindings.findChildViewById(rootView, id);
            if (ivBgSmall == null) {
                break missingId;
            }

            id = R.id.iv_card;
            ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tv_card_name_2;
            TextView tvCardName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName2 == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view. A root that is not a LinearLayout
            // throws a ClassCastException at this cast.
            return new ActivityCardEditBinding((LinearLayout) rootView, btSynchronization, cl1, cl2,
                    flBack, flCardDelete, ivBgSmall, ivCard, tvCardName, tvCardName2);
        }
        // Turns the numeric id into its package:type/entry resource name, so the message shows the
        // layout id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
