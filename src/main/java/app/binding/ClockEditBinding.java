/*
 * Wraps the clock_edit layout so callers reach its views through typed fields instead of repeated
 * id lookups. Both inflate overloads create the view tree and pass it to bind. bind resolves every
 * required child by id and only then calls the private constructor, so an instance exists only
 * when all seven views were found and the root is a LinearLayout. The editTag and labelEdit fields
 * are set from one argument and refer to the same EditText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aigestudio.wheelpicker.WheelPicker;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/clock_edit.xml.
 */
public final class ClockEditBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to this type, so a layout whose
     * root is another view type fails there with a ClassCastException, after all child lookups
     * have passed.
     */
    public final LinearLayout rootView;

    public final EditText editTag;

    public final FrameLayout flBack;

    public final FrameLayout flSave;

    public final WheelPicker hourPicker;

    public final WheelPicker minutePicker;

    public final RecyclerView recyclerViewWeek;

    public final TextView tvRepeatDesc;

    /** Same view as {@link #editTag}, under the name other callers read. */
    public final EditText labelEdit;

    private ClockEditBinding(LinearLayout rootView, EditText editTag, FrameLayout flBack,
            FrameLayout flSave, WheelPicker hourPicker, WheelPicker minutePicker,
            RecyclerView recyclerViewWeek, TextView tvRepeatDesc) {
        this.rootView = rootView;
        this.editTag = editTag;
        this.flBack = flBack;
        this.flSave = flSave;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.recyclerViewWeek = recyclerViewWeek;
        this.tvRepeatDesc = tvRepeatDesc;
        // Assigned from the same parameter as editTag; because both fields are final, they can
        // never point at different views.
        this.labelEdit = editTag;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ClockEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClockEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root. Attaching
        // separately below keeps bind working on the layout's own root, since attaching during
        // inflate would return the parent instead. If attachToParent is true and parent is null,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.clock_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ClockEditBinding bind(View rootView) {
        int id;
        // The labelled block exits on the first null lookup, and id still holds that lookup's id
        // for the code after the block. For example, if fl_back is absent, id is R.id.fl_back when
        // the break runs, and the message ends in ":id/fl_back".
        missingId: {
            id = R.id.edit_tag;
            EditText editTag = ViewBindings.findChildViewById(rootView, id);
            if (editTag == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.fl_save;
            FrameLayout flSave = ViewBindings.findChildViewById(rootView, id);
            if (flSave == null) {
                break missingId;
            }

            id = R.id.hour_picker;
            WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            id = R.id.minute_picker;
            WheelPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
            if (minutePicker == null) {
                break missingId;
            }

            id = R.id.recycler_view_week;
            RecyclerView recyclerViewWeek = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewWeek == null) {
                break missingId;
            }

            id = R.id.tv_repeat_desc;
            TextView tvRepeatDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatDesc == null) {
                break missingId;
            }

            return new ClockEditBinding((LinearLayout) rootView, editTag, flBack, flSave,
                    hourPicker, minutePicker, recyclerViewWeek, tvRepeatDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
