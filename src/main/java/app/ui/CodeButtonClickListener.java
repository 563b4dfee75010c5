package app.ui;

import android.view.View;

import com.velraro.watch.view.CareVerificationCodeButton;

public class CodeButtonClickListener implements View.OnClickListener
{
    public final CareVerificationCodeButton button;

    public CodeButtonClickListener(CareVerificationCodeButton button)
    {
        this.button = button;
    }

    @Override public void onClick(View view)
    {
        // Taps are ignored while counting is set. The flag is set before the request, so one tap
        // sends one code request per countdown.
        if(!button.counting)
        {
            button.counting = true;
            button.verificationCodeListener.requestCode();
            button.handler.sendEmptyMessage(12);
            button.setTextColor(CareVerificationCodeButton.DISABLED_COLOR);
        }
    }
}
