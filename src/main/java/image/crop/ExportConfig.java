/*
 * Bundles the settings for exporting a bitmap: target width and height, compress format, quality,
 * destination path and file name, and an RGB color as an IntTriple.
 */
package image.crop;

import android.graphics.Bitmap;
import android.net.Uri;

public class ExportConfig {

    public Uri inputUri;
    public Uri outputUri;
    public Bitmap.CompressFormat format;
    public int width, height, quality;
    public String path, fileName;
    public IntTriple color;

    /**
     * The two Uri fields are not set here and stay null until they are assigned directly.
     */
    public ExportConfig(int w, int h, Bitmap.CompressFormat format, int quality, String path, String fileName, IntTriple color) {
        width = w;
        height = h;
        this.format = format;
        this.quality = quality;
        this.path = path;
        this.fileName = fileName;
        this.color = color;
    }

}
