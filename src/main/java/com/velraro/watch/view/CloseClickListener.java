/*
 * Handles the notify view's close button: it hides the view, then calls the view's listener
 * onClose if one is set.
 */
package com.velraro.watch.view;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final CommonNotifyView notifyView;

    public CloseClickListener(CommonNotifyView notifyView) {
        this.notifyView = notifyView;
    }

    @Override
    public void onClick(View v) {
        notifyView.setVisibility(View.GONE);
        if (notifyView.listener != null)
            notifyView.listener.onClose();
    }
}
