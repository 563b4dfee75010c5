/*
 * Abstract Dialog that only passes the context and theme resource through.
 */
package dialog2;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
