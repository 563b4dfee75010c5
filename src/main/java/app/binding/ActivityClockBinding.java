/*
 * Binds the alarm clock list screen: the inflate overloads pass the inflated root to bind. bind
 * requires flBack, ivAddAlarm and recyclerView in that order, then hands them and the LinearLayout
 * root to the private constructor. The fields are final and set only in that constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_clock.xml.
 */
public final class ActivityClockBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout flBack;

    public final ImageView ivAddAlarm;

    public final RecyclerView recyclerView;

    private ActivityClockBinding(LinearLayout rootView, FrameLayout flBack, ImageView ivAddAlarm,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.ivAddAlarm = ivAddAlarm;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching; the root's layout_ attributes then get no parent layout
     * params.
     */
    public static ActivityClockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityClockBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, which bind needs.
        // Attaching happens afterwards, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityClockBinding bind(View rootView) {
        // id is set before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.iv_add_alarm;
            ImageView ivAddAlarm = ViewBindings.findChildViewById(rootView, id);
            if (ivAddAlarm == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // A view with this id that is not a RecyclerView throws ClassCastException here, since
            // findChildViewById returns a generic type.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all three views exist. The cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new ActivityClockBinding((LinearLayout) rootView, flBack, ivAddAlarm,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
