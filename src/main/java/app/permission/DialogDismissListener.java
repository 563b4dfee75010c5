/*
 * When the dialog it is attached to is dismissed, clears the owning PermissionRequest's
 * currentDialog field, after passing the owner to MathFunction.requireNonNullParam.
 */
package app.permission;

import android.content.DialogInterface;

import app.media.MathFunction;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final PermissionRequest owner;

    public DialogDismissListener(PermissionRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PermissionRequest this$0 = this.owner;
        MathFunction.requireNonNullParam(this$0, "this$0");
        this$0.currentDialog = null;
    }
}
