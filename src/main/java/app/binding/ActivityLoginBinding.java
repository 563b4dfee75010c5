/*
 * Binds the login screen's layout, rooted in a ScrollView, and exposes its sixteen child views. It
 * also gives the phone field, code field, code button and checkbox a second name each. inflate
 * creates the tree and delegates to bind, which looks up each child in a fixed order, stops at the
 * first null and reports that id in a NullPointerException. The constructor is public, so code may
 * also assemble an instance from views it already holds, which skips bind's presence checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;
import com.velraro.watch.view.VerificationCodeButton;

/**
 * Binding for res/layout/activity_login.xml.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final ScrollView rootView;

    public final TextView brand;

    public final Button btnLogin;

    public final Button btnTouristLogin;

    public final CheckBox checkbox;

    /**
     * The code_btn element must be a VerificationCodeButton or a subclass. findChildViewById casts
     * to the requested type, so a mismatch throws ClassCastException when bind assigns it.
     */
    public final VerificationCodeButton codeBtn;

    public final EditText etCode;

    public final EditText etPhone;

    /**
     * Typed as plain View, so any widget with id line1 satisfies the lookup; line2 is the same.
     */
    public final View line1;

    public final View line2;

    public final ImageView logo;

    public final TextView plus86;

    public final ProgressBar progress;

    public final TextView textView;

    public final TextView tvAnd;

    public final TextView tvPriv;

    public final TextView tvUserService;

    /** Same view as {@link #codeBtn}, under the name other callers read. */
    public final VerificationCodeButton codeButton;

    /** Same view as {@link #etPhone}, under the name other callers read. */
    public final EditText phoneEdit;

    /** Same view as {@link #etCode}, under the name other callers read. */
    public final EditText codeEdit;

    /** Same view as {@link #checkbox}, under the name other callers read. */
    public final CheckBox privacyCheck;

    /**
     * Public, so callers can build a binding directly; unlike bind, nothing here rejects null
     * arguments.
     */
    public ActivityLoginBinding(ScrollView rootView, TextView brand, Button btnLogin,
            Button btnTouristLogin, CheckBox checkbox, VerificationCodeButton codeBtn,
            EditText etCode, EditText etPhone, View line1, View line2, ImageView logo,
            TextView plus86, ProgressBar progress, TextView textView, TextView tvAnd,
            TextView tvPriv, TextView tvUserService) {
        this.rootView = rootView;
        this.brand = brand;
        this.btnLogin = btnLogin;
        this.btnTouristLogin = btnTouristLogin;
        this.checkbox = checkbox;
        this.codeBtn = codeBtn;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.line1 = line1;
        this.line2 = line2;
        this.logo = logo;
        this.plus86 = plus86;
        this.progress = progress;
        this.textView = textView;
        this.tvAnd = tvAnd;
        this.tvPriv = tvPriv;
        this.tvUserService = tvUserService;
        // The four aliases are set from the same parameters as codeBtn, etPhone, etCode and
        // checkbox, so each pair always names one widget. Changing one assignment without its
        // partner would split them.
        this.codeButton = codeBtn;
        this.phoneEdit = etPhone;
        this.codeEdit = etCode;
        this.privacyCheck = checkbox;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below so the returned root is
        // the ScrollView itself. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityLoginBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in alphabetical id order and only the first missing id is reported. A
            // layout missing both brand and logo therefore produces a message naming brand only.
            id = R.id.brand;
            TextView brand = ViewBindings.findChildViewById(rootView, id);
            if (brand == null) {
                break missingId;
            }

            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_tourist_login;
            Button btnTouristLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnTouristLogin == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.code_btn;
            VerificationCodeButton codeBtn = ViewBindings.findChildViewById(rootView, id);
            if (codeBtn == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.plus_86;
            TextView plus86 = ViewBindings.findChildViewById(rootView, id);
            if (plus86 == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_and;
            TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
            if (tvAnd == null) {
                break missingId;
            }

            id = R.id.tv_priv;
            TextView tvPriv = ViewBindings.findChildViewById(rootView, id);
            if (tvPriv == null) {
                break missingId;
            }

            id = R.id.tv_user_service;
            TextView tvUserService = ViewBindings.findChildViewById(rootView, id);
            if (tvUserService == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed. The root must be a ScrollView or
            // this cast throws ClassCastException.
            return new ActivityLoginBinding((ScrollView) rootView, brand, btnLogin, btnTouristLogin,
                    checkbox, codeBtn, etCode, etPhone, line1, line2, logo, plus86, progress,
                    textView, tvAnd, tvPriv, tvUserService);
        }
        // getResourceName maps the failed int id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
