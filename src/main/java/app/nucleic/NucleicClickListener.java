/*
 * Click listener shared by views of the nucleic acid code screen; the integer action chosen at
 * construction selects what a click does.
 */
package app.nucleic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velraro.watch.ui.device.nucleic.NucleicAcidCodeActivity;
import com.velraro.watch.ui.mine.setting.webview.WebviewActivity;

public final class NucleicClickListener implements View.OnClickListener {
    public final int action;
    public final NucleicAcidCodeActivity activity;

    public NucleicClickListener(NucleicAcidCodeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        // Action 0 closes the activity, 1 hands the click to its image selection handler, and any
        // other value opens WebviewActivity with KEY_TYPE set to 8.
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                NucleicAcidCodeActivity.onSelectImageClick(activity, v);
                break;
            default:
                // This local shadows the field with the same object, typed as Activity.
                Activity activity = this.activity;

                Intent intent1 = new Intent(activity, WebviewActivity.class);
                intent1.putExtra("KEY_TYPE", 8);
                activity.startActivity(intent1);
                break;
        }

    }

}
