/*
 * Once the media player is prepared, starts playback, vibrates for 500 ms and posts a StopTask on
 * the player's handler so the alarm's stop() runs one second later.
 */
package app.alarm;

import android.media.MediaPlayer;
import android.os.Vibrator;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AlarmPlayer player;

    public PreparedListener(AlarmPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // mediaPlayer is null after stop(), so a callback arriving after that skips playback.
        if (player.mediaPlayer != null) {
            player.mediaPlayer.start();

        }
        Vibrator vibrator = player.vibrator;
        if (vibrator != null) {
            vibrator.vibrate(500L);
        }

        player.handler.postDelayed(new StopTask(player), 1000L);
    }
}
