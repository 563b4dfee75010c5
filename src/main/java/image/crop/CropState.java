/*
 * Holds one crop's state as plain mutable fields: the crop rectangle, the original rectangle, a
 * scale factor and a rotation, all set by the constructor.
 */
package image.crop;

import android.graphics.RectF;

public class CropState {

    public RectF cropRect;
    public RectF originalRect;
    public float scale;
    public float rotation;

    public CropState(RectF cropRect, RectF originalRect, float scale, float rotation) {
        this.cropRect = cropRect;
        this.originalRect = originalRect;
        this.scale = scale;
        this.rotation = rotation;
    }

}
