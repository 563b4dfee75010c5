/*
 * A player contract that is generic over the view type holding the media player. A view is
 * created, attached, prepared with a media item, started or paused, and then reset or released,
 * while registered listeners receive state changes.
 */
package video;

import android.content.Context;
import android.view.View;

import app.media.model.MediaItem;
import listener.VideoPlayerListener;

public interface VideoPlayer<T> {

    //添加一个状态监听
    void addListener(VideoPlayerListener iVideoPlayerListener);

    //预准备
    void prepare(T target, MediaItem item);

    //释放
    void release(T target);

    //绑定视频view
    void attach(T target);

    boolean isPlaying(T target);

    //创建视频view
    View createView(Context context);

    //开始播放
    void start(T target);

    void removeListener(VideoPlayerListener iVideoPlayerListener);

    void reset(T target);

    //播放暂停
    void pause(T target);
}
