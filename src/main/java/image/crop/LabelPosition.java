/*
 * Carries a text label with x and y offsets and makes it Parcelable: writeToParcel writes text,
 * offsetX and offsetY in that order, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package image.crop;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelPosition implements Parcelable {

    public static final Creator<LabelPosition> CREATOR = new Creator<LabelPosition>() {
        public LabelPosition createFromParcel(Parcel source) {
            return new LabelPosition(source);
        }

        public LabelPosition[] newArray(int size) {
            return new LabelPosition[size];
        }
    };
    public final float offsetX;
    public final float offsetY;
    public final String text;

    public LabelPosition(String text, float offsetX, float offsetY) {
        this.text = text;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order written here must match the reads in the Parcel constructor exactly; reordering
     * either side shifts every value that is read back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeFloat(this.offsetX);
        dest.writeFloat(this.offsetY);
    }

    public LabelPosition(Parcel in) {
        this.text = in.readString();
        this.offsetX = in.readFloat();
        this.offsetY = in.readFloat();
    }
}
