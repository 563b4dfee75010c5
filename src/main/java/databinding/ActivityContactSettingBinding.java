/*
 * Gives typed access to the three views of the activity_contact_setting layout: two FrameLayouts
 * and a RecyclerView under a LinearLayout root. The constructor is private, so bindings come only
 * from inflate, which builds the layout and passes its root on, or from bind, which requires all
 * three IDs and throws, naming the first one missing, if any is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class ActivityContactSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout flAddContact;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * Private, so an instance exists only after bind has found every view.
     */
    private ActivityContactSettingBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flBack, @NonNull FrameLayout flAddContact,
            @NonNull RecyclerView recycleView) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.flAddContact = flAddContact;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the call returns the layout's root, not the parent.
        View root = inflater.inflate(R.layout.activity_contact_setting, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityContactSettingBinding bind(@NonNull View rootView) {
        // id always holds the ID under lookup, which the error path below turns into a name.
        int id;
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.fl_add_contact;
            FrameLayout flAddContact = ViewBindings.findChildViewById(rootView, id);
            if (flAddContact == null) {
                break missingId;
            }

            // The ID is looked up as R.id.recycleView, spelled as the field is.
            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityContactSettingBinding((LinearLayout) rootView, flBack, flAddContact,
                    recycleView);
        }
        // getResourceName turns the failing ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
