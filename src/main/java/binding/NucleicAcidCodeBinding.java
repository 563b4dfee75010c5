/*
 * Binding that holds only the root and QR ImageView of activity_nucleic_code. It can inflate and
 * bind on its own, or serve as the parent part of ActivityNucleicCodeBinding. That subclass passes
 * the same root and QR view to the protected constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_nucleic_code.xml.
 * Not final: binding.ActivityNucleicCodeBinding, the screen's own binding, extends it.
 */
public class NucleicAcidCodeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView qrCodeImage;

    /**
     * The constructor is protected: only bind here and subclasses create instances.
     */
    protected NucleicAcidCodeBinding(LinearLayout rootView, ImageView qrCodeImage) {
        this.rootView = rootView;
        this.qrCodeImage = qrCodeImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NucleicAcidCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NucleicAcidCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_nucleic_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static NucleicAcidCodeBinding bind(View rootView) {
        // Only iv_qr is required here, so binding through this class succeeds even when the
        // layout's other views are absent.
        int id;
        missingId: {
            id = R.id.iv_qr;
            ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new NucleicAcidCodeBinding((LinearLayout) rootView, qrCodeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
