/*
 * Turns a content Uri into a file-system path by querying the media DATA column and reading the
 * first row; it returns null when the query gives no cursor or no rows.
 */
package app.media.picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件路径工具类
 * 提供从 Uri 获取文件真实路径的功能
 */
public class FilePathUtils {

    /**
     * 从 Uri 获取文件的真实路径
     * @param context 上下文
     * @param uri 文件的 Uri
     * @return 文件的真实路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] prjson = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, prjson, null, null, null);
            if (cursor == null) {
                return null;
            }
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(columnIndex);
        } finally {
            // The cursor is closed on every path, including both null returns and an exception
            // from getColumnIndexOrThrow.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
