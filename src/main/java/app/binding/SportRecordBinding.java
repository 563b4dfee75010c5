/*
 * Holds typed references to the views of sport_record: an ImageView, a TextView, a RadioGroup,
 * four RadioButtons and a ViewPager2 under a LinearLayout root. inflate builds the layout and
 * hands its root to bind. bind looks up eight ids in order and either constructs the binding or
 * throws, naming the first absent id. The fields d and c are also published as radioGroup and
 * sportTypeText, set from the same references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/sport_record.xml.
 */
public final class SportRecordBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Set from the view with id back_iv; the field name and the id differ, so trace it in the
     * layout by that id.
     */
    public final ImageView b;

    /**
     * Set from sport_type_text and shared with sportTypeText.
     */
    public final TextView c;

    /**
     * Set from the radioGroup id and shared with the radioGroup field. The four RadioButton fields
     * are looked up on their own, so nothing here checks that they sit inside this group.
     */
    public final RadioGroup d;

    public final RadioButton radioAll;

    public final RadioButton radioDay;

    public final RadioButton radioMonth;

    public final RadioButton radioWeek;

    /**
     * Set from view_pager; this class never assigns it an adapter.
     */
    public final ViewPager2 f;

    /** Same view as {@link #d}, under the name other callers read. */
    public final RadioGroup radioGroup;

    /** Same view as {@link #c}, under the name other callers read. */
    public final TextView sportTypeText;

    /**
     * Private, so only bind calls it, after all eight lookups have succeeded. The last two
     * assignments make the alias fields share the objects held by d and c.
     */
    private SportRecordBinding(LinearLayout rootView, ImageView b, TextView c, RadioGroup d,
            RadioButton radioAll, RadioButton radioDay, RadioButton radioMonth,
            RadioButton radioWeek, ViewPager2 f) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.radioAll = radioAll;
        this.radioDay = radioDay;
        this.radioMonth = radioMonth;
        this.radioWeek = radioWeek;
        this.f = f;
        this.radioGroup = d;
        this.sportTypeText = c;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SportRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at addView; the one-argument overload avoids
     * that by passing null and false.
     */
    public static SportRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sport_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static SportRecordBinding bind(View rootView) {
        // Holds the id of the current lookup so the code after the block can report it.
        int id;
        missingId: {
            // Order matters only for the message: if back_iv and view_pager are both absent, the
            // exception names back_iv.
            id = R.id.back_iv;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.sport_type_text;
            TextView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.radioAll;
            RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
            if (radioAll == null) {
                break missingId;
            }

            id = R.id.radioDay;
            RadioButton radioDay = ViewBindings.findChildViewById(rootView, id);
            if (radioDay == null) {
                break missingId;
            }

            id = R.id.radioMonth;
            RadioButton radioMonth = ViewBindings.findChildViewById(rootView, id);
            if (radioMonth == null) {
                break missingId;
            }

            id = R.id.radioWeek;
            RadioButton radioWeek = ViewBindings.findChildViewById(rootView, id);
            if (radioWeek == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout, even after every
            // lookup passed.
            return new SportRecordBinding((LinearLayout) rootView, b, c, d, radioAll, radioDay,
                    radioMonth, radioWeek, f);
        }
        // Resolves the numeric id to its resource name, for example package:id/radioDay, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
