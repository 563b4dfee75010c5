/*
 * Plain mutable holder for a media file's width, height, duration and orientation text, with a
 * toString that prints those fields for logs.
 */
package app.media.model;

public class MediaExtraInfo {
    public int width;
    public int height;
    public long duration;
    public String orientation;

    @Override
    public String toString() {
        return "MediaExtraInfo{" +
                "videoThumbnail='" + null + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", orientation='" + orientation + '\'' +
                '}';
    }
}
