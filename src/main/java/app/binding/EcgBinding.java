/*
 * Binds the ecg layout's views: three ImageViews, two LinearLayouts, a CircleProgress and a
 * TextView, under a LinearLayout root. bind finds the seven children by id, and the private
 * constructor stores them. The constructor then assigns five of them a second time under other
 * field names, so ecgButton, countdownText, backButton, progressLayout and resultLayout each refer
 * to the same object as an id-named field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;
import com.velraro.watch.view.CircleProgress;

/**
 * Binding for res/layout/ecg.xml.
 */
public final class EcgBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView backIv;

    public final ImageView ecgImage;

    public final ImageView ivRight;

    public final LinearLayout layoutEcgView;

    public final LinearLayout lineTime;

    /**
     * The lookup in bind is generic. If the view with id progress is not a CircleProgress, the
     * assignment there throws a ClassCastException.
     */
    public final CircleProgress progress;

    public final TextView tvTimeSec;

    /** Same view as {@link #progress}, under the name other callers read. */
    public final CircleProgress ecgButton;

    /** Same view as {@link #tvTimeSec}, under the name other callers read. */
    public final TextView countdownText;

    /** Same view as {@link #backIv}, under the name other callers read. */
    public final ImageView backButton;

    /** Same view as {@link #layoutEcgView}, under the name other callers read. */
    public final LinearLayout progressLayout;

    /** Same view as {@link #lineTime}, under the name other callers read. */
    public final LinearLayout resultLayout;

    private EcgBinding(LinearLayout rootView, ImageView backIv, ImageView ecgImage,
            ImageView ivRight, LinearLayout layoutEcgView, LinearLayout lineTime,
            CircleProgress progress, TextView tvTimeSec) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.ecgImage = ecgImage;
        this.ivRight = ivRight;
        this.layoutEcgView = layoutEcgView;
        this.lineTime = lineTime;
        this.progress = progress;
        this.tvTimeSec = tvTimeSec;
        // The alias assignments reuse the constructor arguments instead of looking anything up
        // again. When the binding came from bind they are never null, and as final fields they
        // never diverge from the originals.
        this.ecgButton = progress;
        this.countdownText = tvTimeSec;
        this.backButton = backIv;
        this.progressLayout = layoutEcgView;
        this.resultLayout = lineTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EcgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EcgBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here. An attach request with a null parent fails
        // at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.ecg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static EcgBinding bind(View rootView) {
        int id;
        // A break from any lookup below leaves id at the failed id and jumps past the constructor.
        // With back_iv missing, the message ends in ":id/back_iv" even if later views are missing
        // too.
        missingId: {
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.ecg_image;
            ImageView ecgImage = ViewBindings.findChildViewById(rootView, id);
            if (ecgImage == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.layout_ecg_view;
            LinearLayout layoutEcgView = ViewBindings.findChildViewById(rootView, id);
            if (layoutEcgView == null) {
                break missingId;
            }

            id = R.id.line_time;
            LinearLayout lineTime = ViewBindings.findChildViewById(rootView, id);
            if (lineTime == null) {
                break missingId;
            }

            id = R.id.progress;
            CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_time_sec;
            TextView tvTimeSec = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSec == null) {
                break missingId;
            }

            // The cast to LinearLayout is done only after all seven lookups succeed. A root of
            // another type therefore yields a ClassCastException instead of the missing-view
            // message.
            return new EcgBinding((LinearLayout) rootView, backIv, ecgImage, ivRight, layoutEcgView,
                    lineTime, progress, tvTimeSec);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
