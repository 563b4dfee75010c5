/*
 * Binds the nucleic code screen's back frame, QR image, image container and "click me" text. The
 * root and QR view are also passed up to NucleicAcidCodeBinding, so code typed against the parent
 * reaches the same views. bind checks the four ids in turn and builds the object only when all are
 * found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_nucleic_code.xml.
 * Extends {@link NucleicAcidCodeBinding}, the class other callers cast
 * this screen's binding to.
 */
public final class ActivityNucleicCodeBinding extends NucleicAcidCodeBinding {
    public final FrameLayout flBack;

    public final ImageView ivQr;

    public final RelativeLayout rlImage;

    public final TextView tvClickMe;

    private ActivityNucleicCodeBinding(LinearLayout rootView, FrameLayout flBack, ImageView ivQr,
            RelativeLayout rlImage, TextView tvClickMe) {
        // The parent's qrCodeImage and this class's ivQr hold the same ImageView instance. getRoot
        // is inherited from the parent and returns this root.
        super(rootView, ivQr);
        this.flBack = flBack;
        this.ivQr = ivQr;
        this.rlImage = rlImage;
        this.tvClickMe = tvClickMe;
    }

    public static ActivityNucleicCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNucleicCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false makes inflate return the layout root itself. A true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_nucleic_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityNucleicCodeBinding bind(View rootView) {
        int id;
        // The lookup order fl_back, iv_qr, rl_image, tv_click_me decides which id is reported when
        // more than one is absent.
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.iv_qr;
            ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.rl_image;
            RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.tv_click_me;
            TextView tvClickMe = ViewBindings.findChildViewById(rootView, id);
            if (tvClickMe == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityNucleicCodeBinding((LinearLayout) rootView, flBack, ivQr, rlImage,
                    tvClickMe);
        }
        // The name of the first id that found nothing goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
