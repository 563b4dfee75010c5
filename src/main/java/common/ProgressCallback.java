package common;

import com.velraro.watch.ui.sport.map.StartSportActivity;
import com.velraro.watch.view.CircleProgressButton;

/** Listener of the sport screen's hold-to-finish button; it names the screen that owns the button. */
public final class ProgressCallback implements CircleProgressButton.ProgressListener {
    public final StartSportActivity owner;

    public ProgressCallback(StartSportActivity owner) {
        this.owner = owner;
    }
}
