/*
 * Implements the player contract on MediaPlayerView, casting each target argument to that view.
 * attach creates the view's MediaPlayer if it is missing and wires the prepared, completion, error
 * and video-size callbacks. prepare then sets looping and the data source and starts an
 * asynchronous prepare, after which PreparedListener starts playback. The listener list is shared
 * with those callbacks, which notify the listeners in list order.
 */
package video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import config.SelectorConfig;
import app.media.model.MediaItem;
import listener.VideoPlayerListener;
import mime.MimeTypes;
import videoview.MediaPlayerView;
import videoview.VideoSizeChangedListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoPlayerImpl implements VideoPlayer {

    public final CopyOnWriteArrayList<VideoPlayerListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(VideoPlayerListener iVideoPlayerListener) {
        // A listener already in the list is not added again, so each one gets a single callback
        // per event.
        if (!listeners.contains(iVideoPlayerListener)) {
            listeners.add(iVideoPlayerListener);
        }
    }

    @Override
    public void prepare(Object o, MediaItem media) {
        // Relies on attach having created the view's MediaPlayer.
        MediaPlayerView view = (MediaPlayerView) o;
        //设置视频是否循环播放
        view.getMediaPlayer().setLooping(SelectorConfig.getInstance().loopVideo);
        //设置视频路径
        String path = media.getPath();
        try {
            // Content URIs go to the setDataSource overload that takes a context, so they can be
            // resolved; other paths go to the string overload.
            if (MimeTypes.isContentUri(path)) {
                view.mediaPlayer.setDataSource(view.getContext(), Uri.parse(path));
            } else {
                view.mediaPlayer.setDataSource(path);
            }
            //准备播放（异步）
            view.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A data source failure is logged and reported through the error listener. prepareAsync
            // is not reached.
            e.printStackTrace();
            new ErrorListener(this).onError(view.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void release(Object o) {
        MediaPlayerView view = (MediaPlayerView) o;
        view.release();
    }

    @Override
    public void attach(Object o) {
        MediaPlayerView view = (MediaPlayerView) o;
        //创建MediaPlayer对象
        if (view.mediaPlayer == null) {
            view.mediaPlayer = new MediaPlayer();
        }

        //设置视频长宽等变化回调
        view.mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(view));

        //设置接口
        view.mediaPlayer.setOnPreparedListener(new PreparedListener(this));//设置准备监听
        view.mediaPlayer.setOnCompletionListener(new CompletionListener(this, view));
        view.mediaPlayer.setOnErrorListener(new ErrorListener(this));
    }

    @Override
    public boolean isPlaying(Object o) {
        MediaPlayerView view = (MediaPlayerView) o;
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        // A view with no MediaPlayer yet counts as not playing.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public View createView(Context context) {
        return new MediaPlayerView(context);
    }

    @Override
    public void start(Object o) {
        MediaPlayerView view = (MediaPlayerView) o;
        //开始播放
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        // Start does nothing when the view has no MediaPlayer, and pause below behaves the same
        // way.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void removeListener(VideoPlayerListener iVideoPlayerListener) {
        // Passing null clears every listener instead of removing one.
        if (iVideoPlayerListener != null) {
            listeners.remove(iVideoPlayerListener);
        } else {
            listeners.clear();
        }
    }

    @Override
    public void reset(Object o) {
        MediaPlayerView view = (MediaPlayerView) o;
        // Reset does the same as release here: both leave the whole job to the view's own release.
        view.release();
    }

    @Override
    public void pause(Object o) {
        MediaPlayerView view = (MediaPlayerView) o;
        //播放暂停
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
}
