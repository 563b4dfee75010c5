package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by two splash layouts with the same views (iv_app, splash_container):
 * res/layout/activity_back_to_front_splash.xml (layout 0) and res/layout/activity_welcome.xml
 * (layout 1). The callers inflate the layout themselves and pass which one it was.
 */
public final class WelcomeBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView ivApp;

    public final RelativeLayout splashContainer;

    /** 0 for activity_back_to_front_splash, 1 for activity_welcome. */
    public final int layout;

    public WelcomeBinding(RelativeLayout rootView, ImageView ivApp, RelativeLayout splashContainer,
            int layout) {
        this.rootView = rootView;
        this.ivApp = ivApp;
        this.splashContainer = splashContainer;
        this.layout = layout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
