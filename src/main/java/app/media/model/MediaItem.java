/*
 * Holds the metadata of one media entry and moves it through Android Parcels field by field.
 * getDisplayName picks a label from several optional fields by a fixed priority. equals treats two
 * items as the same when any of title, url or recordId match, and it records the other item in
 * matched. A static sharedCache list, guarded by its lock object, is filled by addToCache and is
 * emptied and dropped by clearCache.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cache.ListCache;

public class MediaItem implements Parcelable {
    public long recordId;
    public long dbId = -1;

    public String title;

    public String url;

    public String artist;

    public String album;

    public String localPath;

    public String displayName;

    public String summary;

    public String alias;

    public long size;

    public String mimeType;

    public String source;

    public String tag;

    public String groupKey;

    public int width;

    public int height;

    public int rotation;

    public float ratio;

    public int sampleRate;

    public int bitRate;

    public int channelCount;

    public int codecId;

    public int frameCount;

    public long lastModified;

    public long createTime;

    public int trackNumber;

    public boolean hidden;

    public boolean fromCloud;

    public boolean useLocalPath;

    public boolean hasAlbum;

    public boolean pinned;

    public boolean favorite;

    public MediaItem matched;

    public boolean offline;

    /**
     * Shared by all instances and null until it is assigned elsewhere. While it is null, both
     * addToCache and clearCache do nothing.
     */
    public static ListCache<MediaItem> sharedCache;

    public static void clearCache() {
        // Reading the static field into a local once lets the method work on a single cache object
        // even if sharedCache is reassigned meanwhile.
        ListCache<MediaItem> cache = sharedCache;
        if (cache != null) {
            // Clearing under cache.lock keeps this from interleaving with addToCache, which adds
            // under the same lock. The field is nulled only afterwards, so later addToCache calls
            // become no-ops.
            synchronized (cache.lock) {
                cache.items.clear();
            }
            sharedCache = null;
        }
    }

    public MediaItem() {
    }

    /**
     * Each later non-empty source overrides the earlier ones. From lowest to highest priority the
     * order is title, localPath, album, alias, artist (cloud items only), then displayName.
     * Example: title "a", useLocalPath true with localPath "/x", alias "b" and an empty
     * displayName gives "b". When every check fails the result is title, which may be null.
     */
    public String getDisplayName() {
        String name = title;
        if (hasLocalPath()) {
            name = localPath;
        }
        if (hasAlbumPath()) {
            name = album;
        }
        if (!TextUtils.isEmpty(alias)) {
            name = alias;
        }
        if (fromCloud && !TextUtils.isEmpty(artist)) {
            name = artist;
        }
        if (!TextUtils.isEmpty(displayName)) {
            name = displayName;
        }
        return name;
    }

    public boolean hasAlbumPath() {
        return hasAlbum && !TextUtils.isEmpty(album);
    }

    public boolean hasLocalPath() {
        return useLocalPath && !TextUtils.isEmpty(localPath);
    }

    /**
     * True only when the offline flag is set and localPath is non-empty.
     */
    public boolean isOffline() {
        return offline && !TextUtils.isEmpty(localPath);
    }

    /**
     * The contains check and the add run inside one lock, so no other caller holding the lock can
     * add the same item between them.
     */
    public void addToCache() {
        ListCache<MediaItem> cache = sharedCache;
        if (cache != null) {
            synchronized (cache.lock) {
                if (!cache.contains(this)) {
                    cache.items.add(this);
                }
            }
        }
    }

    /**
     * This is a loose match: it returns true when the titles are equal, the urls are equal or the
     * recordIds are equal. TextUtils.equals counts two nulls as equal, so with titles "a" and "b"
     * but both urls null the result is true. Each call except the identical-object shortcut
     * overwrites this item's matched field with the other item or with null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        boolean equals = TextUtils.equals(title, ((MediaItem) obj).title) || TextUtils.equals(url, ((MediaItem) obj).url) || recordId == ((MediaItem) obj).recordId;
        matched = equals ? (MediaItem) obj : null;
        return equals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format read back by the Parcel constructor. matched is not
     * written, so an item rebuilt from a Parcel starts with matched null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.recordId);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.artist);
        dest.writeString(this.album);
        dest.writeString(this.localPath);
        dest.writeString(this.displayName);
        dest.writeString(this.summary);
        dest.writeString(this.alias);
        dest.writeLong(this.size);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useLocalPath ? (byte) 1 : (byte) 0);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.mimeType);
        dest.writeInt(this.rotation);
        dest.writeByte(this.hasAlbum ? (byte) 1 : (byte) 0);
        dest.writeInt(this.trackNumber);
        dest.writeInt(this.sampleRate);
        dest.writeInt(this.bitRate);
        dest.writeInt(this.channelCount);
        dest.writeInt(this.codecId);
        dest.writeInt(this.frameCount);
        dest.writeFloat(this.ratio);
        dest.writeLong(this.lastModified);
        dest.writeByte(this.fromCloud ? (byte) 1 : (byte) 0);
        dest.writeString(groupKey);
        dest.writeString(tag);
        dest.writeLong(dbId);
        dest.writeLong(createTime);
        dest.writeString(source);
        dest.writeByte(pinned ? (byte) 1 : (byte) 0);
        dest.writeByte(favorite ? (byte) 1 : (byte) 0);
        dest.writeByte(offline ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in exactly the order that writeToParcel writes, because a mismatch shifts every
     * later field. dbId is replaced by the stored value instead of keeping its -1 default.
     */
    public MediaItem(Parcel in) {
        recordId = in.readLong();
        title = in.readString();
        url = in.readString();
        artist = in.readString();
        album = in.readString();
        localPath = in.readString();
        displayName = in.readString();
        summary = in.readString();
        alias = in.readString();
        size = in.readLong();
        hidden = in.readByte() != 0;
        useLocalPath = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        mimeType = in.readString();
        rotation = in.readInt();
        hasAlbum = in.readByte() != 0;
        trackNumber = in.readInt();
        sampleRate = in.readInt();
        bitRate = in.readInt();
        channelCount = in.readInt();
        codecId = in.readInt();
        frameCount = in.readInt();
        ratio = in.readFloat();
        lastModified = in.readLong();
        fromCloud = in.readByte() != 0;
        groupKey = in.readString();
        tag = in.readString();
        dbId = in.readLong();
        createTime = in.readLong();
        source = in.readString();
        pinned = in.readByte() != 0;
        favorite = in.readByte() != 0;
        offline = in.readByte() != 0;
    }

    /**
     * Used by Parcel, and by MediaGroup through createTypedArrayList, to rebuild items.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
