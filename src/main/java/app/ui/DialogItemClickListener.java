package app.ui;

import android.app.Dialog;
import android.view.View;

// View.OnClickListener for the items in the HomeTopDialog.
public class DialogItemClickListener implements View.OnClickListener
{
    public final HomeTopDialog.DialogAdapter adapter;
    public final HomeTopDialog.DialogItem item;

    public DialogItemClickListener(HomeTopDialog.DialogAdapter adapter, HomeTopDialog.DialogItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * The position is looked up when the item is clicked, not when it is bound.
     */
    @Override public void onClick(View v)
    {
        // The host handles the click, then the dialog closes.
        adapter.homeTopDialog.host.handleScanDialogItemClick(adapter.getItemPosition(item));
        Dialog dialog = adapter.homeTopDialog;
        // Dismisses only while the dialog is showing, so a second tap after closing does nothing
        // more.
        synchronized(dialog)
        {
            if(dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
    }
}
