/*
 * Binds the activity_webview layout: a back area, a title and a WebView under a LinearLayout root.
 * inflate creates the root without attaching it, adds it to parent only on request, and hands it
 * to bind. bind resolves the three children by id before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webview;

    /**
     * Private, so only bind creates instances, always after all three views were found.
     */
    private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
            @NonNull TextView tvTitle, @NonNull WebView webview) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The explicit addView below runs before
        // bind, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webview;
            // The result is typed WebView. If the view with this id is another class, the
            // assignment throws ClassCastException rather than yielding null.
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new ActivityWebviewBinding((LinearLayout) rootView, flBack, tvTitle, webview);
        }
        // id still holds the failed lookup's id here, since the break skips every later
        // assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
