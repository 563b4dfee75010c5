/*
 * Holds typed references to the views of the activity_start_sport layout, the live workout screen.
 * Either inflate overload inflates that layout and hands the root to bind, which looks up
 * seventeen child views by id. bind builds the binding only when every lookup succeeds, so a built
 * binding never carries a null view. The root must be a FrameLayout. Five descriptive fields alias
 * the short-named pause, continue, end and countdown views, so both names reach one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;
import com.velraro.watch.view.CircleProgressButton;

/**
 * The one-letter fields are the names StartSportActivity reads: q time, m distance, n distance
 * unit, l calories, o pace, r sport type, d/e/f the three GPS bars, i pause, j continue, b the
 * hold-to-end button, g the map button, c the countdown overlay, h its flipping number image.
 */
public final class ActivityStartSportBinding implements ViewBinding {
    /**
     * The inflated root; it is reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView r;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final View f;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView l;

    /**
     * Bound to R.id.tvHeart. The heart-rate reading has only this descriptive name, with no
     * one-letter twin.
     */
    @NonNull
    public final TextView heartRateText;

    /**
     * Bound to R.id.tvBodyTemperature, and likewise has no one-letter twin.
     */
    @NonNull
    public final TextView temperatureText;

    @NonNull
    public final ImageView i;

    @NonNull
    public final ImageView j;

    @NonNull
    public final CircleProgressButton b;

    @NonNull
    public final ImageView g;

    @NonNull
    public final FrameLayout c;

    @NonNull
    public final ImageView h;

    /** Same view as {@link #i}. */
    @NonNull
    public final ImageView pauseButton;

    /** Same view as {@link #j}. */
    @NonNull
    public final ImageView continueButton;

    /** Same view as {@link #b}. */
    @NonNull
    public final CircleProgressButton endButton;

    /** Same view as {@link #c}. */
    @NonNull
    public final FrameLayout countdownLayout;

    /** Same view as {@link #h}. */
    @NonNull
    public final ImageView countdownImage;

    /**
     * Private, so bind is the only way to build one, and every argument has already passed its
     * null check.
     */
    private ActivityStartSportBinding(@NonNull FrameLayout rootView, @NonNull TextView r,
            @NonNull View d, @NonNull View e, @NonNull View f, @NonNull TextView m,
            @NonNull TextView n, @NonNull TextView q, @NonNull TextView o, @NonNull TextView l,
            @NonNull TextView heartRateText, @NonNull TextView temperatureText,
            @NonNull ImageView i, @NonNull ImageView j, @NonNull CircleProgressButton b,
            @NonNull ImageView g, @NonNull FrameLayout c, @NonNull ImageView h) {
        this.rootView = rootView;
        this.r = r;
        this.d = d;
        this.e = e;
        this.f = f;
        this.m = m;
        this.n = n;
        this.q = q;
        this.o = o;
        this.l = l;
        this.heartRateText = heartRateText;
        this.temperatureText = temperatureText;
        this.i = i;
        this.j = j;
        this.b = b;
        this.g = g;
        this.c = c;
        this.h = h;
        // The aliases take the very same parameters as i, j, b, c and h. A listener or visibility
        // change made through either name therefore acts on one view.
        this.pauseButton = i;
        this.continueButton = j;
        this.endButton = b;
        this.countdownLayout = c;
        this.countdownImage = h;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartSportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params, and the caller places it
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartSportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the root take layout params
        // suited to parent's type. The attach decision is left to the next lines.
        View root = inflater.inflate(R.layout.activity_start_sport, parent, false);
        // attachToParent true needs a non-null parent, since a null parent makes addView throw
        // NullPointerException. The view is added before bind runs, so a missing id throws after
        // the root is already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityStartSportBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed. The throw below reads it.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the throw. Only a full set of views reaches the constructor.
        missingId: {
            id = R.id.tv_sport_type;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup. A root that is not a ViewGroup
            // therefore fails here on the first id.
            TextView r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }

            id = R.id.gps1;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.gps2;
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = R.id.gps3;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }

            id = R.id.tv_distance_unit;
            TextView n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }

            id = R.id.tv_average_distribute;
            TextView o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }

            id = R.id.tvCalorie;
            TextView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }

            id = R.id.tvHeart;
            TextView heartRateText = ViewBindings.findChildViewById(rootView, id);
            if (heartRateText == null) {
                break missingId;
            }

            id = R.id.tvBodyTemperature;
            TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
            if (temperatureText == null) {
                break missingId;
            }

            id = R.id.iv_pause;
            ImageView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }

            id = R.id.btn_stop;
            CircleProgressButton b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.iv_map;
            ImageView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }

            id = R.id.flCountTimer;
            FrameLayout c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            id = R.id.iv_number;
            ImageView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }

            // The cast runs only after all seventeen lookups succeed. A root of another type
            // throws ClassCastException here rather than the missing-view error.
            return new ActivityStartSportBinding((FrameLayout) rootView, r, d, e, f, m, n, q, o, l,
                    heartRateText, temperatureText, i, j, b, g, c, h);
        }
        // Turns the numeric id into its full resource name, of the form package:id/name, so the
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked NullPointerException, so callers get no compile-time hint, and both
        // inflate overloads pass it on unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
