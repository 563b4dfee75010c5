/*
 * Starts playback as soon as the asynchronous prepare finishes, then tells every registered
 * listener that the player is ready.
 */
package video;

import android.media.MediaPlayer;

/**
 * 媒体播放器准备监听器
 *
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerImpl player;

    public PreparedListener(VideoPlayerImpl player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        for (int i = 0; i < this.player.listeners.size(); i++) {
            this.player.listeners.get(i).onPlayerReady();
        }
    }
}
