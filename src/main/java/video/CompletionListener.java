/*
 * Called by MediaPlayer when playback ends. It resets the player, tells every listener registered
 * on the player that playback ended, and then switches the video surface's pixel format.
 */
package video;

import android.graphics.PixelFormat;
import android.media.MediaPlayer;

import videoview.MediaPlayerView;

//视频播放完毕
public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerView view;
    public final VideoPlayerImpl player;

    public CompletionListener(VideoPlayerImpl player, MediaPlayerView videoView) {
        this.player = player;
        this.view = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.reset();//视频播放完毕后，重置MediaPlayer
        // The reset runs before the listeners, so they see a player already back in its idle
        // state.
        for (int i = 0; i < this.player.listeners.size(); i++) {
            this.player.listeners.get(i).onPlayerEnd();
        }
        //切换Surface像素格式
        this.view.surfaceView.getHolder().setFormat(PixelFormat.OPAQUE);
        this.view.surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
    }
}
