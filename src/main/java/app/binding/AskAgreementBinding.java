/*
 * Inflates the agreement prompt layout and holds its root, two buttons and a content text view.
 * bind checks btn_agree, btn_refuse and tv_content in that order beneath the root and throws on
 * the first one missing. Both inflate overloads finish by calling bind, so inflation and
 * validation always happen together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_ask_agreement.xml.
 */
public final class AskAgreementBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button btnAgree;

    public final Button btnRefuse;

    public final TextView tvContent;

    public AskAgreementBinding(LinearLayout rootView, Button btnAgree, Button btnRefuse,
            TextView tvContent) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnRefuse = btnRefuse;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AskAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AskAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // If the supplied parent is null but attachToParent is true, addView below fails with
        // NullPointerException after inflation has already run.
        View root = inflater.inflate(R.layout.activity_ask_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static AskAgreementBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_agree;
            Button btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_refuse;
            Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
            if (btnRefuse == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast then still requires a
            // LinearLayout root.
            return new AskAgreementBinding((LinearLayout) rootView, btnAgree, btnRefuse, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
