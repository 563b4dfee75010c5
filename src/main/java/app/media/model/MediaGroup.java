/*
 * Describes a group of media items along with its display state (title, folder, count, sort order,
 * expanded and visible flags), and carries all of it across Android Parcels. writeToParcel and the
 * Parcel constructor handle the same fields in one fixed order. The item list is nested through
 * MediaItem's own CREATOR, so changes to either side must be mirrored in the other.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class MediaGroup implements Parcelable {

    /**
     * Starts at -1 for a group built with the no-argument constructor. The Parcel constructor
     * replaces it with the stored value.
     */
    public long groupId = -1;
    public String name;
    public String title;
    public String folder;
    public int count;
    public int sortOrder = 1;
    public boolean expanded;
    public boolean visible;
    public ArrayList<MediaItem> items = new ArrayList<>();

    public MediaGroup() {
    }

    public ArrayList<MediaItem> getItems() {
        // Never returns null. When items is null, which createTypedArrayList yields if a null list
        // was written, it returns a fresh empty list that is not stored back, so additions to that
        // list never reach the group.
        return items == null ? new ArrayList<>() : items;
    }

    public String getNameOrUnknown() {
        // Both a null name and an empty name fall back to the literal "unknown".
        return TextUtils.isEmpty(name) ? "unknown" : name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. The Parcel constructor reads groupId, name, title,
     * folder, count, expanded, items, sortOrder and visible in exactly this sequence, so adding or
     * reordering a field means editing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.groupId);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.folder);
        dest.writeInt(this.count);
        // Each boolean travels as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.items);
        dest.writeInt(this.sortOrder);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
    }

    public MediaGroup(Parcel in) {
        this.groupId = in.readLong();
        this.name = in.readString();
        this.title = in.readString();
        this.folder = in.readString();
        this.count = in.readInt();
        this.expanded = in.readByte() != 0;
        this.items = in.createTypedArrayList(MediaItem.CREATOR);
        this.sortOrder = in.readInt();
        this.visible = in.readByte() != 0;
    }

    public static final Creator<MediaGroup> CREATOR = new Creator<MediaGroup>() {
        @Override
        public MediaGroup createFromParcel(Parcel source) {
            return new MediaGroup(source);
        }

        @Override
        public MediaGroup[] newArray(int size) {
            return new MediaGroup[size];
        }
    };
}
