/*
 * Handles the notify view's ignore button: it hides the view first, then calls the listener's
 * onIgnore only if a listener is set.
 */
package com.velraro.watch.view;

import android.view.View;

public class IgnoreClickListener implements View.OnClickListener {

    public final CommonNotifyView notifyView;

    public IgnoreClickListener(CommonNotifyView notifyView) {
        this.notifyView = notifyView;
    }

    @Override
    public void onClick(View v) {
        notifyView.setVisibility(View.GONE);
        if (notifyView.listener != null)
            notifyView.listener.onIgnore();
    }
}
