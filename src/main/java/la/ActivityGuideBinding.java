/*
 * Binds the activity_guide layout: a RelativeLayout root holding a next text, a dots indicator,
 * content and title texts, and a ViewPager. inflate creates the root, optionally attaches it, and
 * then calls bind. bind resolves the five children by id and only then constructs the binding.
 */
package la;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.velraro.app.hwear.R;

public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView buttonNext;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final TextView guideContent;

    @NonNull
    public final TextView guideTitle;

    @NonNull
    public final ViewPager viewpager;

    public ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonNext,
            @NonNull DotsIndicator dotsIndicator, @NonNull TextView guideContent,
            @NonNull TextView guideTitle, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.dotsIndicator = dotsIndicator;
        this.guideContent = guideContent;
        this.guideTitle = guideTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. attachToParent true also requires a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        // Keeps the current lookup's id for the error path after the labeled block.
        int id;
        missingId: {
            id = R.id.button_next;
            TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.dots_indicator;
            // The view must be a DotsIndicator. A view of a different class under this id throws
            // ClassCastException at this assignment instead of breaking to the error path.
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.guide_content;
            TextView guideContent = ViewBindings.findChildViewById(rootView, id);
            if (guideContent == null) {
                break missingId;
            }

            id = R.id.guide_title;
            TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
            if (guideTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // This is the androidx.viewpager ViewPager, which takes a PagerAdapter rather than a
            // RecyclerView-style adapter.
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout happens last, after the five lookups have
            // succeeded.
            return new ActivityGuideBinding((RelativeLayout) rootView, buttonNext, dotsIndicator,
                    guideContent, guideTitle, viewpager);
        }
        // Converts the failed id to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
