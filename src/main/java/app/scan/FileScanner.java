/*
 * Builds media records from the regular files directly inside one folder, without descending into
 * subfolders, filtered by the shared PictureSelectionConfig instance. scanFiles checks each file's
 * MIME type against the selected media type, the allowed-type list and the unknown-type flag, and
 * drops empty files. It then reads dimensions and duration, applies duration bounds to audio and
 * video, and fills a MediaItem. findNewestFile runs scanFiles, sorts the result and summarises it
 * as a MediaGroup headed by the first item.
 */
package app.scan;

import files.BatteryLog;
import files.FileInfoUtils;
import files.PermissionState;
import android.content.Context;
import android.text.TextUtils;
import app.media.model.MediaExtraInfo;
import app.media.model.MediaGroup;
import app.media.model.MediaItem;
import mime.ResultKt;
import config.PictureSelectionConfig;

import java.io.File;
import java.io.FileFilter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * {@link FileScanner} 对指定路径的文件进行扫描并构建媒体文件
 */
public final class FileScanner {

    /**
     * 扫描指定路径下的文件，并构建媒体文件列表
     *
     * @param context    上下文
     * @param folderPath 文件夹路径
     * @return 媒体文件列表，路径为空时返回 null
     */
    public static ArrayList<MediaItem> scanFiles(Context context, String folderPath) {
        // An empty or null path returns null, while a missing folder or an unreadable listing
        // returns an empty list, so callers can tell the two cases apart.
        if (TextUtils.isEmpty(folderPath)) {
            return null;
        }
        ArrayList<MediaItem> medias = new ArrayList<>();
        File folder = new File(folderPath);
        if (!folder.exists()) {
            return medias;
        }
        File[] files = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // Only directories are rejected, so every plain file reaches the type checks
                // below.
                return !pathname.isDirectory();
            }
        });
        // listFiles returns null when the path is not a directory or cannot be read.
        if (files == null) {
            return medias;
        }
        PictureSelectionConfig selectionConfig = PictureSelectionConfig.getInstance();
        MessageDigest messageDigest = null;
        try {
            // One digest is reused for every file; digest() resets it after each path, so each id
            // depends on that path alone.
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        for (File item : files) {
            String absolutePath = item.getAbsolutePath();
            String mimeType = FileInfoUtils.getMimeType(absolutePath);
            // 1 图片, 2 视频, 3 音频, 其他类型不按类型过滤
            boolean isAdded;
            if (selectionConfig.mediaType == 1) {
                isAdded = ResultKt.isImage(mimeType);
            } else if (selectionConfig.mediaType == 2) {
                isAdded = ResultKt.isVideo(mimeType);
            } else if (selectionConfig.mediaType == 3) {
                isAdded = ResultKt.isAudio(mimeType);
            } else {
                isAdded = true;
            }
            if (isAdded) {
                // A null or empty allowedMimeTypes list places no restriction.
                if (selectionConfig.allowedMimeTypes != null && selectionConfig.allowedMimeTypes.size() > 0) {
                    if (!selectionConfig.allowedMimeTypes.contains(mimeType)) {
                        continue;
                    }
                }
                if (!selectionConfig.includeUnknown) {
                    if (ResultKt.isUnsupported(mimeType)) {
                        continue;
                    }
                }
                String path = item.getAbsolutePath();
                long lastModified = item.lastModified(); // 文件最后修改的毫秒数
                long length = item.length();
                // Zero-length files are skipped whatever their type.
                if (length <= 0) {
                    continue;
                }
                long recordId;
                if (messageDigest != null) {
                    messageDigest.update(path.getBytes());
                    // The 16-byte MD5 is read as a positive number and longValue keeps its low 64
                    // bits. Without MD5, the id falls back to the modification time in seconds.
                    recordId = new BigInteger(1, messageDigest.digest()).longValue();
                } else {
                    recordId = lastModified / 1000;
                }
                long folderId = ResultKt.toLongId(folder.getName().hashCode());
                // lastModified is in milliseconds, so dividing by 1000 gives whole seconds; for
                // example, 1500 ms becomes 1.
                long creationTime = lastModified / 1000;
                // size ends up holding the duration for video and audio and stays 0 for images.
                long size = 0;
                int widthAlt = 0;
                int heightAlt = 0;
                if (ResultKt.isVideo(mimeType)) {
                    MediaExtraInfo videoInfo = FileInfoUtils.getVideoInfo(context, path);
                    widthAlt = videoInfo.width;
                    heightAlt = videoInfo.height;
                    size = videoInfo.duration;
                } else if (ResultKt.isAudio(mimeType)) {
                    MediaExtraInfo audioInfo = FileInfoUtils.getAudioInfo(context, path);
                    widthAlt = audioInfo.width;
                    heightAlt = audioInfo.height;
                    size = audioInfo.duration;
                } else {
                    MediaExtraInfo imageInfo = FileInfoUtils.getImageInfo(context, path);
                    widthAlt = imageInfo.width;
                    heightAlt = imageInfo.height;
                    size = 0;
                }

                // These bounds compare duration, not bytes, and a bound of 0 or less is off. For
                // example, with minSize 3000, a duration of 2000 is dropped. Images skip these
                // checks entirely.
                if (ResultKt.isVideo(mimeType) || ResultKt.isAudio(mimeType)) {
                    if (selectionConfig.minSize > 0) {
                        if (size < selectionConfig.minSize) {
                            continue;
                        }
                    }
                    if (selectionConfig.maxSize > 0) {
                        if (size > selectionConfig.maxSize) {
                            continue;
                        }
                    }
                    // 过滤掉没有时长的音视频
                    if (size == 0) {
                        continue;
                    }
                }
                MediaItem media = new MediaItem();
                media.recordId = recordId;
                media.title = path;
                media.url = path;
                media.groupKey = item.getName();
                media.tag = folder.getName();
                media.dbId = folderId;
                media.size = size;
                media.rotation = selectionConfig.mediaType;
                media.mimeType = mimeType;
                // Width and height are stored in trackNumber and sampleRate, and the selection
                // media type goes into rotation.
                media.trackNumber = widthAlt;
                media.sampleRate = heightAlt;
                media.lastModified = length;
                media.createTime = creationTime;
                // The path is kept as alias only while PermissionState.isGranted() is true.
                media.alias = PermissionState.isGranted() ? path : null;
                medias.add(media);
            }
        }
        return medias;
    }

    /**
     * 扫描指定目录，并以排序后的第一个媒体文件构建该目录的媒体分组
     *
     * @param context    上下文
     * @param folderPath 文件夹路径
     * @return 媒体分组，没有媒体文件时返回 null
     */
    public static MediaGroup findNewestFile(Context context, String folderPath) {
        MediaGroup masterInfo = null;
        // A null result from an empty path and an empty list both leave the group null.
        ArrayList<MediaItem> medias = scanFiles(context, folderPath);
        if (medias != null && medias.size() > 0) {
            // The list is sorted in place with BatteryLog.comparator. The item first after sorting
            // heads the group, and items keeps that same order.
            Collections.sort(medias, BatteryLog.comparator);
            MediaItem masterMedia = medias.get(0);
            masterInfo = new MediaGroup();
            masterInfo.name = masterMedia.tag;
            masterInfo.title = masterMedia.title;
            // folder takes the head item's MIME type, and groupId takes the id derived from the
            // folder name's hash.
            masterInfo.folder = masterMedia.mimeType;
            masterInfo.groupId = masterMedia.dbId;
            masterInfo.count = medias.size();
            masterInfo.items = medias;
        }
        return masterInfo;
    }

}
