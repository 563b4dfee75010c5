/*
 * Forwards back-key releases to host.handleBackPressed and consumes them; acting only on ACTION_UP
 * keeps one press from firing twice, and all other keys pass through.
 */
package ui;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {
    public final BaseActivity host;

    public BackKeyListener(BaseActivity host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            host.handleBackPressed();
            return true;
        }
        return false;
    }
}
