/*
 * Forwards confirm-button clicks to the notify view's listener when one is set, leaving the view
 * visible, unlike the ignore and close handlers.
 */
package com.velraro.watch.view;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    public final CommonNotifyView notifyView;

    public ConfirmClickListener(CommonNotifyView notifyView) {
        this.notifyView = notifyView;
    }

    @Override
    public void onClick(View v) {
        if (notifyView.listener != null)
            notifyView.listener.onConfirm();
    }
}
