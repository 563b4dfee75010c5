/*
 * Gives typed access to the fragment_sport_type layout: an ImageView, two distance TextViews and a
 * fourth TextView under a LinearLayout root. inflate builds the tree without letting the inflater
 * attach it, adds it to the parent itself when asked, then calls bind. bind looks up the four
 * children in declaration order and stops at the first that is null, throwing with that id's
 * resource name.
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
 * Binding for res/layout/fragment_sport_type.xml.
 */
public final class FragmentSportTypeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivStart;

    public final TextView tvDistance;

    /**
     * A separate view from tvDistance; this class writes no text to either of them.
     */
    public final TextView tvDistanceUnit;

    public final TextView tvJump;

    private FragmentSportTypeBinding(LinearLayout rootView, ImageView ivStart, TextView tvDistance,
            TextView tvDistanceUnit, TextView tvJump) {
        this.rootView = rootView;
        this.ivStart = ivStart;
        this.tvDistance = tvDistance;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvJump = tvJump;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSportTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSportTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sport_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static FragmentSportTypeBinding bind(View rootView) {
        int id;
        // The label lets each null check leave all remaining lookups with a single break, with id
        // still set to the failing lookup. For example, if tv_jump alone is missing, three lookups
        // pass and id ends as R.id.tv_jump.
        missingId: {
            id = R.id.iv_start;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_distance_unit;
            TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceUnit == null) {
                break missingId;
            }

            id = R.id.tv_jump;
            TextView tvJump = ViewBindings.findChildViewById(rootView, id);
            if (tvJump == null) {
                break missingId;
            }

            return new FragmentSportTypeBinding((LinearLayout) rootView, ivStart, tvDistance,
                    tvDistanceUnit, tvJump);
        }
        // Turns the numeric id into its resource name so the message shows which entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
