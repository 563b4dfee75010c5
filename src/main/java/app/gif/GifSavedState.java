/*
 * View saved state that carries one long array per drawable, taken from each GifDrawable's native
 * saved state. The constructor captures the drawables, writeToParcel and the private parcel
 * constructor move the arrays through a Parcel, and restoreState puts one entry back into a
 * drawable at the same index. Entries for drawables that are not GifDrawables stay null and are
 * skipped on restore.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifInfoHandle;

public class GifSavedState extends View.BaseSavedState {
    /**
     * Parcel factory the framework uses to rebuild this state; newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<GifSavedState> CREATOR = new Parcelable.Creator() {
        @Override
        public GifSavedState createFromParcel(Parcel parcel) {
            return new GifSavedState(parcel);
        }

        @Override
        public GifSavedState[] newArray(int i) {
            return new GifSavedState[i];
        }
    };
    /**
     * Indexed by each drawable's position in the constructor's arguments, so restoreState must be
     * given that same index.
     */
    public final long[][] savedStates;

    /**
     * For example, the drawables (gif, plain) give savedStates {gif state, null}.
     */
    public GifSavedState(Parcelable parcelable, Drawable... drawableArr) {
        super(parcelable);
        savedStates = new long[drawableArr.length][];
        for (int i = 0; i < drawableArr.length; i++) {
            Drawable drawable = drawableArr[i];
            if (drawable instanceof GifDrawable) {
                GifInfoHandle handle = ((GifDrawable) drawable).g;
                long[] savedState;
                synchronized (handle) {
                    savedState = GifInfoHandle.getSavedState(handle.a);
                }
                savedStates[i] = savedState;
            } else {
                savedStates[i] = null;
            }
        }
    }

    /**
     * Does nothing when the stored entry is null or the drawable is not a GifDrawable; otherwise
     * the native restore result is passed to the drawable's a method.
     */
    public void restoreState(Drawable drawable, int i) {
        if (savedStates[i] != null && (drawable instanceof GifDrawable)) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            GifInfoHandle handle = gifDrawable.g;
            long[] savedState = savedStates[i];
            Bitmap bitmap = gifDrawable.f;
            int restored;
            synchronized (handle) {
                restored = GifInfoHandle.restoreSavedState(handle.a, savedState, bitmap);
            }
            gifDrawable.a(restored);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Layout is the count, then each array; writeLongArray writes a length of -1 for a null
        // entry and createLongArray reads that back as null, so empty slots survive the round
        // trip.
        parcel.writeInt(savedStates.length);
        for (long[] writeLongArray : savedStates) {
            parcel.writeLongArray(writeLongArray);
        }
    }

    private GifSavedState(Parcel parcel) {
        super(parcel);
        // Reads the count first, as writeToParcel wrote it, then one array per slot in the same
        // order.
        savedStates = new long[parcel.readInt()][];
        int i = 0;
        while (true) {
            long[][] jArr = savedStates;
            if (i < jArr.length) {
                jArr[i] = parcel.createLongArray();
                i++;
            } else {
                return;
            }
        }
    }
}
