/*
 * Keeps process-wide static lists of pending, sent and failed media items, along with media group
 * callbacks and a single listener, shared by every caller. Only clearPending and getPending are
 * synchronized, and getPending returns the live pending list itself, so callers share and can
 * change it.
 */
package app.queue;

import java.util.ArrayList;

import app.media.model.MediaGroup;
import app.media.model.MediaItem;

public final class MessageQueue {
    public static final ArrayList<MediaItem> pendingItems = new ArrayList<>();
    public static final ArrayList<MediaItem> sentItems = new ArrayList<>();
    public static final ArrayList<MediaItem> failedItems = new ArrayList<>();
    public static final ArrayList<MediaGroup> callbacks = new ArrayList<>();
    public static MediaGroup listener;

    public static synchronized void clearPending() {
        if (pendingItems.size() > 0) {
            pendingItems.clear();
        }
    }

    public static int getPendingCount() {
        return pendingItems.size();
    }

    public static synchronized ArrayList<MediaItem> getPending() {
        return pendingItems;
    }

    public static String getFirstPendingId() {
        // Returns the first pending item's mimeType, or an empty string when nothing is pending.
        return pendingItems.size() > 0 ? pendingItems.get(0).mimeType : "";
    }
}
