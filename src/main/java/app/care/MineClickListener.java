/*
 * Routes taps in the care fragment: id 0 opens the care detail screen in personal mode, and id 1
 * or any other value opens the care account screen.
 */
package app.care;

import android.content.Intent;
import android.view.View;

import com.velraro.watch.ui.care.CareAccountActivity;
import com.velraro.watch.ui.care.CareDetailActivity;

public final class MineClickListener implements View.OnClickListener {
    public final int classId;
    public final CareFragment fragment;

    public MineClickListener(CareFragment careFragment, int i) {
        this.classId = i;
        this.fragment = careFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        CareFragment careFragment = this.fragment;
        switch (i) {
            case 0:
                CareFragment careFragment2 = this.fragment;
                Intent intent = new Intent(careFragment2.getActivity(), CareDetailActivity.class);
                // The same is_personal key is what CareDetailClickListener passes on to export
                // from the detail screen's isPersonal field.
                intent.putExtra("is_personal", true);
                careFragment2.startActivity(intent);
                return;
            case 1:
                // Case 1 and the default start the same screen, so every id above 0 behaves alike.
                careFragment.startActivity(new Intent(careFragment.getActivity(), CareAccountActivity.class));
                return;
            default:
                careFragment.startActivity(new Intent(careFragment.getActivity(), CareAccountActivity.class));
                return;
        }
    }
}
