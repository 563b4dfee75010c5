/*
 * Builds an Intent for the system crop action on a given image, choosing the output size, aspect
 * ratio and a timestamped JPEG output file, then stores that file's Uri in the static
 * cropOutputUri so it can still be read after the method returns.
 */
package app.media.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片截取工具类
 * 调用系统图片截取功能
 */
public class PictureCropUtils {
    public static File cropTempFile;
    /** 输出文件 Uri */
    public static Uri cropOutputUri;
    public static Uri cropSourceUri;

    /**
     * 创建图片截取的 Intent
     * @param activity 上下文 Activity
     * @param uri 输入图片 Uri
     * @param outputX 输出图片宽度
     * @param outputY 输出图片高度
     * @param aspectX X 方向比例 1-1 代表 1:1
     * @param aspectY Y 方向比例 3-4 代表 3:4
     * @return 截取图片的 Intent
     */
    public static Intent createCropIntent(Activity activity, Uri uri, int outputX, int outputY, int aspectX, int aspectY) {
        File outputFile;
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 特殊手机的比例处理
        if (aspectX != 0 && aspectX == aspectY) {
            // Only on HUAWEI devices, and only for equal non-zero ratios, 1:1 is replaced by
            // 9998:9999.
            if (Build.MANUFACTURER.equals("HUAWEI")) {
                aspectX = 9998;
                aspectY = 9999;
            }
        }
        // The output size is sent only when both dimensions are non-zero, so 300 by 0 sends
        // neither.
        if (outputX != 0 && outputY != 0) {
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
        }
        // The ratio extras are sent if either part is non-zero, so 0:0 leaves the ratio free.
        if (aspectX != 0 || aspectY != 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        int currentapiVersion = Build.VERSION.SDK_INT;
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The name is the milliseconds since the epoch, so two calls in the same millisecond get
        // the same file name.
        String fileName = File.separator + System.currentTimeMillis() + ".jpg";
        String cropSavePath;
        // 选择截取结果的保存目录
        if (currentapiVersion >= 30) {
            // On API 30 and above the shared Pictures directory is used; below that, the app's own
            // external Pictures directory is used when storage is mounted, and the cache directory
            // otherwise.
            File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!publicDirectory.exists()) {
                publicDirectory.mkdir();
            }
            cropSavePath = publicDirectory.getPath();
        } else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cropSavePath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        } else {
            cropSavePath = activity.getCacheDir().getPath();
        }
        outputFile = new File(cropSavePath, fileName);
        Uri pictureCropPath = Uri.parse("file:///" + outputFile);
        OutputStream outputStream = null;
        boolean success = true;
        try {
            try {
                // Opening a stream and closing it at once checks that the Uri can be opened for
                // writing; a FileNotFoundException only clears success and is logged, and the
                // Intent is still built.
                outputStream = activity.getContentResolver().openOutputStream(pictureCropPath);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            success = false;
        }
        if (!success) {
            Log.e("PictureSelectUtils", "#### 读取输出图片URI失败 ####");
        }
        PictureCropUtils.cropOutputUri = pictureCropPath;

        // The cropper writes its result to this Uri instead of returning image data, because
        // return-data is false.
        intent.putExtra("output", PictureCropUtils.cropOutputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        return intent;
    }
}
