/*
 * Click handler for a PrayerActivity whose action is fixed by type at construction: close the
 * screen, switch to tab 0, or switch to whatever tab index secondTab holds at click time.
 */
package app.device;

import android.view.View;

import com.velraro.watch.ui.device.prayer.PrayerActivity;


public final class PrayerClickListener implements View.OnClickListener {
    // 0 closes the screen, 1 selects the first tab, anything else selects secondTab
    public final int type;
    public final PrayerActivity activity;

    public PrayerClickListener(PrayerActivity prayerActivity, int i) {
        this.type = i;
        this.activity = prayerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                final PrayerActivity this_with = this.activity;
                this_with.finish();
                return;
            case 1:
                final PrayerActivity this_with2 = this.activity;
                // selectedTab is written before showSelectedTab is called, so the call runs with
                // the new tab index already in place.
                this_with2.selectedTab = 0;
                this_with2.showSelectedTab();
                return;
            default:
                final PrayerActivity this_with3 = this.activity;
                this_with3.selectedTab = this_with3.secondTab;
                this_with3.showSelectedTab();
                return;
        }
    }
}
