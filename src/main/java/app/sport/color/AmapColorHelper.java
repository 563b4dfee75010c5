/*
 * Sets a view's background from a color resource id, resolved through the SportAmapActivity's
 * resources.
 */
package app.sport.color;

import android.view.View;

import com.velraro.watch.ui.sport.map.SportAmapActivity;

public final class AmapColorHelper {


    public static void setBackgroundColor(SportAmapActivity sportAmapActivity, int color, View view) {

        view.setBackgroundColor(sportAmapActivity.getResources().getColor(color));

    }

}
