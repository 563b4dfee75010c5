/*
 * Holds the media player, audio manager and vibrator for one alarm sound, plus a handler for
 * delayed tasks; stop() releases the player and clears the shared current reference.
 */
package app.alarm;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;

public class AlarmPlayer {
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the player, and posted tasks run there.
     */
    public Handler handler = new Handler();

    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    public Vibrator vibrator;

    public static AlarmPlayer current;

    /**
     * Nulling mediaPlayer after release means a second call skips the player teardown.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (current != null) {
            current = null;
        }
    }
}
