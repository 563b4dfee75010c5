/*
 * Click handler that starts a code request once. If the button is not already counting, it sets
 * counting, asks the button's listener for a code, posts message 12 to countdownHandler and shows
 * the disabled text colour.
 */
package app.ui;

import android.view.View;

import com.velraro.watch.view.VerificationCodeButton;

public class CodeButtonClickListener implements View.OnClickListener
{
    public final VerificationCodeButton button;

    public CodeButtonClickListener(VerificationCodeButton button)
    {
        this.button = button;
    }

    @Override public void onClick(View view)
    {
        if(!button.counting)
        {
            // The flag is set before requestCode, so repeated taps while counting do nothing.
            // Nothing here clears it.
            button.counting = true;
            button.verificationCodeListener.requestCode();
            button.countdownHandler.sendEmptyMessage(12);
            button.setTextColor(VerificationCodeButton.DISABLED_COLOR);
        }
    }
}
