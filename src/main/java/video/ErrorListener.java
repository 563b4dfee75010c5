/*
 * Passes a MediaPlayer error to every listener on the shared player as onPlayerError, without the
 * error codes.
 */
package video;

import android.media.MediaPlayer;

//播放出错
public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayerImpl player;

    public ErrorListener(VideoPlayerImpl player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        for (int i2 = 0; i2 < this.player.listeners.size(); i2++) {
            this.player.listeners.get(i2).onPlayerError();
        }
        // Returning false marks the error as unhandled, so MediaPlayer then calls its completion
        // listener as well.
        return false;
    }
}
