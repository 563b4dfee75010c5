/*
 * One page of media items plus a flag telling whether more pages follow.
 */
package app.media.model;

import java.util.ArrayList;

public class PageResult {
    public boolean hasMore;
    public ArrayList<MediaItem> list;

    public PageResult() {
    }

    public PageResult(boolean hasMore, ArrayList<MediaItem> list) {
        this.hasMore = hasMore;
        this.list = list;
    }
}
