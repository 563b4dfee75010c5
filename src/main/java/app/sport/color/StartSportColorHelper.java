/*
 * Sets a view's background from a color resource id, resolved through the StartSportActivity's
 * resources.
 */
package app.sport.color;

import android.view.View;

import com.velraro.watch.ui.sport.map.StartSportActivity;

public final class StartSportColorHelper {


    public static void setBackgroundColor(StartSportActivity sportActivity, int color, View view) {

        view.setBackgroundColor(sportActivity.getResources().getColor(color));

    }

}
