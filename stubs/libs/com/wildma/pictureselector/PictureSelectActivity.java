// Stand-in for wildma PictureSelector: no gallery or camera. It takes the image Uri from its starting
// Intent's data, crops it when asked ("enable_crop", size "crop_width"/"crop_Height", ratio
// "ratio_Width"/"ratio_Height"), and returns it as a PickedMedia under "picture_result".
// Without a Uri, or when the image cannot be read, it returns RESULT_CANCELED.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.media.picker.FilePathUtils;
import app.media.picker.PickedMedia;

public class PictureSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        PickedMedia media = null;
        if (uri != null) {
            try {
                media = pick(uri);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (media == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("picture_result", media));
        }
        finish();
    }

    private PickedMedia pick(Uri uri) throws IOException {
        PickedMedia media = new PickedMedia();
        media.uri = uri;
        if (!getIntent().getBooleanExtra("enable_crop", false)) {
            media.name = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                    ? FilePathUtils.getRealPathFromUri(this, uri) : uri.getPath();
            return media;
        }
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            return null;
        }
        // Centre part of the picture with the asked ratio, scaled to the asked size.
        int ratioW = getIntent().getIntExtra("ratio_Width", 0);
        int ratioH = getIntent().getIntExtra("ratio_Height", 0);
        int w = source.getWidth();
        int h = source.getHeight();
        if (ratioW > 0 && ratioH > 0) {
            if ((long) w * ratioH > (long) h * ratioW) {
                w = h * ratioW / ratioH;
            } else {
                h = w * ratioH / ratioW;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        int outW = getIntent().getIntExtra("crop_width", 0);
        int outH = getIntent().getIntExtra("crop_Height", 0);
        if (outW > 0 && outH > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, outW, outH, true);
        }
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        media.name = file.getPath();
        media.uri = Uri.fromFile(file);
        media.selected = true;
        return media;
    }
}
