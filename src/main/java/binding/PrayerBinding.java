/*
 * Binds the six CommonItem rows of fragment_prayer, fajr through isha with sunrise among them,
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind finds the rows by
 * id in top-to-bottom field order and builds the object only when all six are present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;
import com.velraro.watch.view.CommonItem;

/**
 * Binding for res/layout/fragment_prayer.xml.
 * Not final: app.binding.PrayerBinding, the screen's own binding, extends it.
 */
public class PrayerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CommonItem fajrRow;

    public final CommonItem sunriseRow;

    public final CommonItem dhuhrRow;

    public final CommonItem asrRow;

    public final CommonItem maghribRow;

    public final CommonItem ishaRow;

    /**
     * The constructor is protected and stores the rows as given. Its parameter order must match
     * the argument order in bind, or rows would land in the wrong fields.
     */
    protected PrayerBinding(LinearLayout rootView, CommonItem fajrRow, CommonItem sunriseRow,
            CommonItem dhuhrRow, CommonItem asrRow, CommonItem maghribRow, CommonItem ishaRow) {
        this.rootView = rootView;
        this.fajrRow = fajrRow;
        this.sunriseRow = sunriseRow;
        this.dhuhrRow = dhuhrRow;
        this.asrRow = asrRow;
        this.maghribRow = maghribRow;
        this.ishaRow = ishaRow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PrayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true;
        // parent must not be null then.
        View root = inflater.inflate(R.layout.fragment_prayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static PrayerBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup. The first row not found breaks out of the block, so
        // later rows are never searched and that row's id is the one reported.
        missingId: {
            id = R.id.fajr_row;
            CommonItem fajrRow = ViewBindings.findChildViewById(rootView, id);
            if (fajrRow == null) {
                break missingId;
            }

            id = R.id.sunrise_row;
            CommonItem sunriseRow = ViewBindings.findChildViewById(rootView, id);
            if (sunriseRow == null) {
                break missingId;
            }

            id = R.id.dhuhr_row;
            CommonItem dhuhrRow = ViewBindings.findChildViewById(rootView, id);
            if (dhuhrRow == null) {
                break missingId;
            }

            id = R.id.asr_row;
            CommonItem asrRow = ViewBindings.findChildViewById(rootView, id);
            if (asrRow == null) {
                break missingId;
            }

            id = R.id.maghrib_row;
            CommonItem maghribRow = ViewBindings.findChildViewById(rootView, id);
            if (maghribRow == null) {
                break missingId;
            }

            id = R.id.isha_row;
            CommonItem ishaRow = ViewBindings.findChildViewById(rootView, id);
            if (ishaRow == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; any other root type throws ClassCastException.
            return new PrayerBinding((LinearLayout) rootView, fajrRow, sunriseRow, dhuhrRow, asrRow,
                    maghribRow, ishaRow);
        }
        // getResourceName turns the failing id into its full name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
