/*
 * Holds the views of the card background layout: a LinearLayout root, a back ImageView, twelve
 * ImageButtons ibCardBg1 to ibCardBg12 and twelve ImageViews ivSelect1 to ivSelect12. Both inflate
 * methods build the tree and pass its root to bind. bind runs 25 lookups in a fixed order and
 * either returns the binding with every field non-null or throws naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_card_bg_show.xml.
 */
public final class ActivityCardBgShowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView backIv;

    /**
     * The twelve buttons are separate fields rather than an array, so code that handles all of
     * them must name each one; the number in each field name matches the number in its id,
     * ib_card_bg_1 to ib_card_bg_12.
     */
    public final ImageButton ibCardBg1;

    public final ImageButton ibCardBg2;

    public final ImageButton ibCardBg3;

    public final ImageButton ibCardBg4;

    public final ImageButton ibCardBg5;

    public final ImageButton ibCardBg6;

    public final ImageButton ibCardBg7;

    public final ImageButton ibCardBg8;

    public final ImageButton ibCardBg9;

    public final ImageButton ibCardBg10;

    public final ImageButton ibCardBg11;

    public final ImageButton ibCardBg12;

    /**
     * Twelve ImageViews, numbered like the buttons above, with ids iv_select_1 to iv_select_12.
     */
    public final ImageView ivSelect1;

    public final ImageView ivSelect2;

    public final ImageView ivSelect3;

    public final ImageView ivSelect4;

    public final ImageView ivSelect5;

    public final ImageView ivSelect6;

    public final ImageView ivSelect7;

    public final ImageView ivSelect8;

    public final ImageView ivSelect9;

    public final ImageView ivSelect10;

    public final ImageView ivSelect11;

    public final ImageView ivSelect12;

    /**
     * Private, so only bind calls it. Its 26 parameters are positional and mostly share a type:
     * swapping ibCardBg3 and ibCardBg4 in the call would still compile but cross the two fields.
     */
    private ActivityCardBgShowBinding(LinearLayout rootView, ImageView backIv,
            ImageButton ibCardBg1, ImageButton ibCardBg2, ImageButton ibCardBg3,
            ImageButton ibCardBg4, ImageButton ibCardBg5, ImageButton ibCardBg6,
            ImageButton ibCardBg7, ImageButton ibCardBg8, ImageButton ibCardBg9,
            ImageButton ibCardBg10, ImageButton ibCardBg11, ImageButton ibCardBg12,
            ImageView ivSelect1, ImageView ivSelect2, ImageView ivSelect3, ImageView ivSelect4,
            ImageView ivSelect5, ImageView ivSelect6, ImageView ivSelect7, ImageView ivSelect8,
            ImageView ivSelect9, ImageView ivSelect10, ImageView ivSelect11, ImageView ivSelect12) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.ibCardBg1 = ibCardBg1;
        this.ibCardBg2 = ibCardBg2;
        this.ibCardBg3 = ibCardBg3;
        this.ibCardBg4 = ibCardBg4;
        this.ibCardBg5 = ibCardBg5;
        this.ibCardBg6 = ibCardBg6;
        this.ibCardBg7 = ibCardBg7;
        this.ibCardBg8 = ibCardBg8;
        this.ibCardBg9 = ibCardBg9;
        this.ibCardBg10 = ibCardBg10;
        this.ibCardBg11 = ibCardBg11;
        this.ibCardBg12 = ibCardBg12;
        this.ivSelect1 = ivSelect1;
        this.ivSelect2 = ivSelect2;
        this.ivSelect3 = ivSelect3;
        this.ivSelect4 = ivSelect4;
        this.ivSelect5 = ivSelect5;
        this.ivSelect6 = ivSelect6;
        this.ivSelect7 = ivSelect7;
        this.ivSelect8 = ivSelect8;
        this.ivSelect9 = ivSelect9;
        this.ivSelect10 = ivSelect10;
        this.ivSelect11 = ivSelect11;
        this.ivSelect12 = ivSelect12;
    }

    /**
     * Returns the LinearLayout itself, narrowed from ViewBinding's View so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout_ attributes are not applied, and the view comes back
     * unattached for the caller to place.
     */
    public static ActivityCardBgShowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent never reaches the inflater; parent only lends layout parameters and the root
     * is added by hand, so true with a null parent throws at parent.addView.
     */
    public static ActivityCardBgShowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_card_bg_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityCardBgShowBinding bind(View rootView) {
        // Declared outside the labelled block so the id of the lookup that failed is still
        // readable after a break.
        int id;
        // Every break jumps past the return; only a run in which all 25 lookups find their view
        // reaches the constructor.
        missingId: {
            // back_iv is checked first, then the buttons 1 to 12, then the select views 1 to 12,
            // so the order is numeric, not alphabetical. If ib_card_bg_10 and iv_select_3 are both
            // missing, the first ten lookups pass, the break fires at ib_card_bg_10, and only it
            // is named.
            id = R.id.back_iv;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none carries the id; a view of another class under the id throws
            // ClassCastException at this assignment instead.
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_1;
            ImageButton ibCardBg1 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg1 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_2;
            ImageButton ibCardBg2 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg2 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_3;
            ImageButton ibCardBg3 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg3 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_4;
            ImageButton ibCardBg4 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg4 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_5;
            ImageButton ibCardBg5 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg5 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_6;
            ImageButton ibCardBg6 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg6 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_7;
            ImageButton ibCardBg7 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg7 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_8;
            ImageButton ibCardBg8 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg8 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_9;
            ImageButton ibCardBg9 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg9 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_10;
            ImageButton ibCardBg10 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg10 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_11;
            ImageButton ibCardBg11 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg11 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_12;
            ImageButton ibCardBg12 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg12 == null) {
                break missingId;
            }

            id = R.id.iv_select_1;
            ImageView ivSelect1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect1 == null) {
                break missingId;
            }

            id = R.id.iv_select_2;
            ImageView ivSelect2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect2 == null) {
                break missingId;
            }

            id = R.id.iv_select_3;
            ImageView ivSelect3 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect3 == null) {
                break missingId;
            }

            id = R.id.iv_select_4;
            ImageView ivSelect4 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect4 == null) {
                break missingId;
            }

            id = R.id.iv_select_5;
            ImageView ivSelect5 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect5 == null) {
                break missingId;
            }

            id = R.id.iv_select_6;
            ImageView ivSelect6 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect6 == null) {
                break missingId;
            }

            id = R.id.iv_select_7;
            ImageView ivSelect7 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect7 == null) {
                break missingId;
            }

            id = R.id.iv_select_8;
            ImageView ivSelect8 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect8 == null) {
                break missingId;
            }

            id = R.id.iv_select_9;
            ImageView ivSelect9 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect9 == null) {
                break missingId;
            }

            id = R.id.iv_select_10;
            ImageView ivSelect10 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect10 == null) {
                break missingId;
            }

            id = R.id.iv_select_11;
            ImageView ivSelect11 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect11 == null) {
                break missingId;
            }

            // This is the last of the 25 lookups; past it every local is known to be non-null.
            id = R.id.iv_select_12;
            ImageView ivSelect12 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect12 == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; another root type throws ClassCastException
            // here, not the missing-view exception.
            return new ActivityCardBgShowBinding((LinearLayout) rootView, backIv, ibCardBg1,
                    ibCardBg2, ibCardBg3, ibCardBg4, ibCardBg5, ibCardBg6, ibCardBg7, ibCardBg8,
                    ibCardBg9, ibCardBg10, ibCardBg11, ibCardBg12, ivSelect1, ivSelect2, ivSelect3,
                    ivSelect4, ivSelect5, ivSelect6, ivSelect7, ivSelect8, ivSelect9, ivSelect10,
                    ivSelect11, ivSelect12);
        }
        // getResourceName gives the package:type/entry form, so a missing iv_select_12 yields a
        // message ending in id/iv_select_12; this local may share the label's name because Java
        // keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException carrying that name, so a caller catching by type
        // must catch this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
