/*
 * Runs a countdown button for requesting a verification code. Clicks go to
 * VerificationCodeClickListener. A handler message repeats every second, showing the remaining
 * seconds until it drops below zero, then restores the resend label and resets the counter to the
 * configured duration. The text color follows the enabled state.
 */
package com.velraro.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.VerificationCodeClickListener;

import com.velraro.app.hwear.R;

public class VerificationCodeButton extends AppCompatButton {
    public static final int ENABLED_COLOR = Color.parseColor("#ff1F89F8");
    public static final int DISABLED_COLOR = Color.parseColor("#ffA5D0FC");

    public boolean counting = false;
    public long remainingSeconds = 0;
    public long totalDuration = 0L;

    public VerificationCodeListener verificationCodeListener;

    // counts down once per second while message 12 is pending
    @SuppressLint("HandlerLeak")
    public Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Shows the value, then decrements. With duration 3 the text reads 3s, 2s, 1s and 0s,
            // then the resend label appears, so the countdown runs one tick longer than the
            // duration.
            if (msg.what == 12) {
                setText(remainingSeconds + "s");
                remainingSeconds--;
                if (remainingSeconds < 0) {
                    setTextColor(ENABLED_COLOR);
                    setText(getContext().getResources().getString(R.string.resend));
                    counting = false;
                    // Resetting to totalDuration lets the next countdown start from the full
                    // duration without calling setDuration again.
                    remainingSeconds = totalDuration;
                } else {
                    sendEmptyMessageDelayed(12, 1000);
                }
            }
        }
    };

    public VerificationCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setTextColor(ENABLED_COLOR);
        setText(context.getResources().getString(R.string.get_code));
        setOnClickListener(new VerificationCodeClickListener(this));
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable state change and overwrites any color set by the countdown with
        // the enabled or disabled color.
        if (isEnabled()) {
            setTextColor(ENABLED_COLOR);
        } else {
            setTextColor(DISABLED_COLOR);
        }
    }

    public void setDuration(long duration) {
        // Only negative values throw; zero is accepted and gives one 0s tick before the resend
        // label.
        if (duration < 0L)
            throw new IllegalArgumentException("duration must be >0");
        this.remainingSeconds = duration;
        this.totalDuration = duration;
    }

    public void setVerificationCodeListener(VerificationCodeListener listener) {
        // A null argument is ignored, so an existing listener cannot be cleared through this
        // setter.
        if (listener != null)
            this.verificationCodeListener = listener;
    }

    public interface VerificationCodeListener {
        void requestCode();
    }

}
