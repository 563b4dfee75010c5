package app.media.picker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的媒体实体类
 * 实现 Parcelable 接口
 * 包含文件名、Uri 和选中状态
 */
public class PickedMedia implements Parcelable {
    
    /** 媒体文件名 */
    public String name;
    
    /** 媒体文件的 Uri */
    public Uri uri;
    
    /** 是否被选中 */
    public boolean selected;

    /**
     * 获取媒体文件名
     * @return 媒体文件名,如果为 null 则返回空字符串
     */
    public String getName() {
        // A null name reads as an empty string for callers. The field itself stays null.
        String name = this.name;
        return name != null ? name : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将对象写入 Parcel
     * @param dest 目标 Parcel
     * @param flags 标志位
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Fields are written as name, uri, selected. This must match the read order in the Parcel
        // constructor.
        dest.writeString(this.name);
        dest.writeParcelable(this.uri, flags);
        // The boolean travels as one byte, 1 or 0, and reads back as true for any non-zero value.
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    /**
     * 从 Parcel 中读取数据,用于反序列化
     * @param in 源 Parcel
     */
    public PickedMedia(Parcel in) {
        this.name = in.readString();
        // Uri's class loader is needed to rebuild the Uri from the parcel.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.selected = in.readByte()!= 0;
    }

    public PickedMedia() {
    }

    /**
     * Parcelable 接口必需的 CREATOR 字段
     * 用于创建类的实例
     */
    public static final Creator<PickedMedia> CREATOR = new Creator<PickedMedia>() {
        @Override
        public PickedMedia createFromParcel(Parcel in) {
            return new PickedMedia(in);
        }

        @Override
        public PickedMedia[] newArray(int size) {
            return new PickedMedia[size];
        }
    };
}
