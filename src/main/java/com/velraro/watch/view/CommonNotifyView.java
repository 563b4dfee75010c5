/*
 * Shows a three-button notice whose buttons share one optional callback object. Ignore and close
 * hide the view before notifying it, and confirm only notifies. Until a listener is assigned,
 * clicks still hide the view where they would, but nothing is notified.
 */
package com.velraro.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.velraro.app.hwear.R;

public class CommonNotifyView extends FrameLayout {
    public AppCompatTextView ignoreButton;
    public AppCompatTextView closeButton;
    public AppCompatTextView confirmButton;
    public CommonNotifyListener listener;

    public CommonNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        // Inflated with attach set to true, so the layout becomes this frame's child.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_notify, this, true);
        AppCompatTextView titleTextView = view.findViewById(R.id.tv_title);
        AppCompatTextView hintTextView = view.findViewById(R.id.tv_hint);
        AppCompatTextView contentTextView = view.findViewById(R.id.tvContent);
        ignoreButton = view.findViewById(R.id.tv_ignore);
        closeButton = view.findViewById(R.id.tv_close);
        confirmButton = view.findViewById(R.id.tv_confirm);
        // init
        ignoreButton.setText(context.getString(R.string.btn_ignore));
        closeButton.setText(context.getString(R.string.btn_no_remind));
        confirmButton.setText(context.getString(R.string.btn_setting));
        // set listener
        ignoreButton.setOnClickListener(new IgnoreClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Every subclass must implement all three callbacks, one for each button.
     */
    public static abstract class CommonNotifyListener {

        public abstract void onIgnore();

        public abstract void onClose();

        public abstract void onConfirm();
    }
}
