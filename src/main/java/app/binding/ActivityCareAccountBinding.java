/*
 * Binds the care account screen layout. The inflate overloads feed the inflated root to bind,
 * which requires five child views and passes them to the private constructor. The LinearLayout
 * root and the spinner go only to the CareAccountBinding constructor. The other four views are
 * kept in this class's own final fields. getRoot is not declared here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;
import com.velraro.watch.view.VerificationCodeButton;

/**
 * Binding for res/layout/activity_care_account.xml.
 * Extends {@link CareAccountBinding}, the class other callers cast
 * this screen's binding to.
 */
public final class ActivityCareAccountBinding extends CareAccountBinding {
    public final ImageView back;

    public final Button btnAssociation;

    public final VerificationCodeButton codeBtn;

    public final EditText etPhone;

    /** Same view as {@link #btnAssociation}, under the name other callers read. */
    public final Button confirmButton;

    /**
     * Parameters follow the order bind looks the views up in: back, btnAssociation, codeBtn,
     * etPhone, then spinner.
     */
    private ActivityCareAccountBinding(LinearLayout rootView, ImageView back, Button btnAssociation,
            VerificationCodeButton codeBtn, EditText etPhone, Spinner spinner) {
        // spinner has no field in this class; it reaches callers only through what the superclass
        // does with it.
        super(rootView, spinner);
        this.back = back;
        this.btnAssociation = btnAssociation;
        this.codeBtn = codeBtn;
        this.etPhone = etPhone;
        // Both fields hold the one Button, so a listener or state change made through either
        // affects the same view.
        this.confirmButton = btnAssociation;
    }

    public static ActivityCareAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCareAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout's root rather than parent, then
        // adds it by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_care_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityCareAccountBinding bind(View rootView) {
        // Each id is set before its lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btn_association;
            Button btnAssociation = ViewBindings.findChildViewById(rootView, id);
            if (btnAssociation == null) {
                break missingId;
            }

            id = R.id.code_btn;
            VerificationCodeButton codeBtn = ViewBindings.findChildViewById(rootView, id);
            if (codeBtn == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // Runs only if all five views were found; the cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new ActivityCareAccountBinding((LinearLayout) rootView, back, btnAssociation,
                    codeBtn, etPhone, spinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
