/*
 * Static file helpers used across the viewer: creating directories, checking existence, copying
 * and deleting files or whole folder trees, telling images from videos, saving bitmaps as JPEG,
 * and turning a stream of path strings into File objects. copyFolder walks a tree and hands each
 * file to copyFile, then asks the media scanner to index the new copy. deleteFiles walks a tree
 * the same way and removes emptied folders on the way back up. Both can take a list of absolute
 * source paths that limits what they touch. The copy and delete helpers log failures through
 * DebugLog instead of throwing, so callers see no error. The bitmap savers and checkFileExists do
 * throw.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.List;

import kotlin.Pair;

import org.apache.commons.lang3.StringUtils;
import org.reactivestreams.Publisher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import logging.DebugLog;

public class FileUtils {
    public static final String JPG_EXTENSION = ".jpg";
    @NonNull
    public static final String BASE_DIR = Environment.getExternalStorageDirectory().getPath() + "/SELECTIVE";

    private static final String TAG = "FileUtils";

    /**
     * 폴더 경로가 존재하지 않는 경우 폴더를 생성한다.
     *
     * @param dirPath 폴더 경로
     */
    public static void ensureDirectory(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            // mkdirs also creates any missing intermediate folders, so a deep path works in one
            // call.
            file.mkdirs();
        }
    }

    /**
     * 파일의 경로를 이용해 파일이 존재하는지 확인한다.
     *
     * @param filePath 파일의 경로
     * @throws FileNotFoundException 파일이 존재하지 않는 경우 에러를 발생시킨다.
     */
    public static void checkFileExists(String filePath) throws FileNotFoundException {
        // A null path is reported the same way as a missing file, as a FileNotFoundException with
        // no message.
        if (filePath == null) {
            throw new FileNotFoundException();
        }

        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException();
        }
    }

    /**
     * file copy
     *
     * @param srFile   원본파일
     * @param destPath 대상파일경로
     */
    public static void copyFile(File srFile, String destPath) {
        FileOutputStream fileOutputStream = null;
        FileChannel destChannel = null;
        FileInputStream fileInputStream = null;
        FileChannel srcChannel = null;
        try {
            File destFile = new File(destPath);
            // Copies only when the source is a regular file and the destination is not an existing
            // directory. Otherwise it returns without copying or logging.
            if (!srFile.isFile() || destFile.isDirectory()) {
                return;
            }
            // Missing parent folders are created first. If that fails, the copy is abandoned
            // silently.
            if (!destFile.getParentFile().exists()) {
                if (!destFile.getParentFile().mkdirs()) {
                    return;
                }
            }

            try {
                fileInputStream = new FileInputStream(srFile);
                srcChannel = fileInputStream.getChannel();
                fileOutputStream = new FileOutputStream(destPath);
                destChannel = fileOutputStream.getChannel();
                // Transfers srcChannel.size() bytes into the destination starting at position 0.
                // Opening a FileOutputStream truncates any existing destination, so an older,
                // longer file leaves no trailing bytes.
                destChannel.transferFrom(srcChannel, 0, srcChannel.size());
            } catch (Throwable e) {
                DebugLog.error(TAG, "copyFile stream exception", e);
            } finally {
                // Channels are closed before their streams. Errors from closing are logged, not
                // propagated.
                try {
                    if (srcChannel != null) {
                        srcChannel.close();
                    }
                    if (destChannel != null) {
                        destChannel.close();
                    }
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (Throwable e) {
                    DebugLog.error(TAG, "copyFile stream exception", e);
                }
            }
        } catch (Throwable e) {
            DebugLog.error(TAG, "copyFile exception", e);
        }
    }

    /**
     * 폴더를 복사한다.
     *
     * @param sourcePath 원본 폴더
     * @param targetPath 대상 폴더
     * @param result     복사할 파일들의 경로 목록. null을 넣는 경우 모든 파일을 복사한다.
     */
    public static void copyFolder(String sourcePath, String targetPath, @Nullable List<String> result) {
        try {
            File sourceFile = new File(sourcePath);
            File targetFile = new File(targetPath);

            // The source must be a directory and the target must not be an existing regular file.
            // Otherwise nothing is copied.
            if (!sourceFile.isDirectory() || targetFile.isFile()) {
                return;
            }

            if (!targetFile.exists()) {
                if (!targetFile.mkdirs()) {
                    return;
                }
            }

            File[] fileList = sourceFile.listFiles();
            for (File file : fileList) {
                if (file.isFile()) {
                    // The filter is matched against each source file's absolute path. With result
                    // ["/a/x.jpg"], a source folder /a copies x.jpg and skips y.jpg. The same list
                    // is passed into subfolders.
                    if (result != null && !result.contains(file.getAbsolutePath())) {
                        continue;
                    }

                    String path = targetPath + "/" + file.getName();
                    copyFile(file, path);
                    // Each copied file is handed to the media scanner, using the SDK's application
                    // context, so media providers can list the new copy.
                    MediaScannerConnection.scanFile(CalreDexViewerSdkManager.INSTANCE.getApplicationContext(), new String[]{path}, null, null);
                } else if (file.isDirectory()) {
                    // Subfolders are recreated under the target with the same name, so
                    // /a/sub/z.jpg lands at target/sub/z.jpg.
                    copyFolder(file.getPath(), targetPath + "/" + file.getName(), result);
                }
            }
        } catch (Throwable e) {
            DebugLog.error(TAG, "copyFolder exception", e);
        }
    }

    /**
     * 파일이 존재하면 파일을, 존재하지 않으면 null 을 반환한다.
     *
     * @param filePath 파일 경로
     * @return 파일 또는 null
     */
    public static File getFileIfExists(String filePath) {
        // StringUtils.isEmpty is true for both null and "", so either returns null without
        // touching the file system.
        if (StringUtils.isEmpty(filePath))
            return null;

        File file = new File(filePath);
        if (!file.exists())
            return null;

        return file;
    }

    /**
     * 임시 이미지 파일명을 생성한다.
     *
     * @return 임시 이미지 파일명
     */
    public static String createTempImagePath() {
        // With BASE_DIR "/x/SELECTIVE" and a clock of 12345 ms, the result is
        // "/x/SELECTIVE/temp_12345.jpg". Two calls in the same millisecond return the same path.
        return String.format("%s/temp_%d%s", BASE_DIR, System.currentTimeMillis(), JPG_EXTENSION);
    }

    /**
     * 파일을 지운다.
     *
     * @param sourcePath 원본 폴더
     * @param result     지울 파일들의 경로 목록. null을 넣는 경우는 해당 폴더의 모든 파일을 지우는 경우이다.
     */
    public static void deleteFiles(String sourcePath, @Nullable List<String> result) {
        try {
            File sourceFile = new File(sourcePath);
            if (!sourceFile.isDirectory()) {
                return;
            }
            File[] fileList = sourceFile.listFiles();
            for (File file : fileList) {
                if (file.isFile()) {
                    // Uses the same absolute-path filter as copyFolder. A null list deletes every
                    // file.
                    if (result != null && !result.contains(file.getAbsolutePath())) {
                        continue;
                    }
                    file.delete();
                } else if (file.isDirectory()) {
                    // Recurses first, so a subfolder can be removed before its parent's emptiness
                    // check runs.
                    deleteFiles(file.getAbsolutePath(), result);
                }
            }
            // The folder itself is deleted only if nothing is left in it. With a null list this
            // removes the whole tree, sourcePath included. With a filter, only folders that became
            // empty are removed.
            if (sourceFile.listFiles().length == 0) {
                sourceFile.delete();
            }
        } catch (Throwable e) {
            DebugLog.error(TAG, "delete exception", e);
        }
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    public static boolean isImage(Context context, String filePath) {
        // The content resolver supplies a MIME type for content URIs. When it yields none, the
        // file is decoded for its size instead, and both width and height must be positive for it
        // to count as an image.
        String type = context.getContentResolver().getType(Uri.parse(filePath));
        String regex = "image/";
        if (type != null) {
            return type.startsWith(regex);
        } else {
            Pair<Integer, Integer> imageSizePair = ImageUtils.getImageSizePair(filePath);
            int width = imageSizePair.getFirst().intValue();
            int height = imageSizePair.getSecond().intValue();
            return width > 0 && height > 0;
        }
    }

    public static boolean isVideo(String filePath) {
        // The type is guessed from the file name first. If that fails, the content resolver's type
        // is used. If that also fails, anything isImage rejects is treated as a video.
        String type = URLConnection.guessContentTypeFromName(filePath);
        if (type == null) {
            Context context = CalreDexViewerSdkManager.INSTANCE.getApplicationContext();
            String contentType = context.getContentResolver().getType(Uri.parse(filePath));
            if (contentType != null) {
                return contentType.startsWith("video");
            } else {
                return !isImage(context, filePath);
            }
        } else {
            return type.startsWith("video");
        }
    }

    /**
     * Returns a one-item Flowable with the File, or an error Flowable. The message tells an empty
     * path ("Empty Path") apart from a missing file.
     */
    private static Publisher toFileFlowable(String path) throws Exception {
        if (StringUtils.isEmpty(path)) {
            return Flowable.error(new FileNotFoundException("Empty Path"));
        }
        File file = new File(path);
        if (!file.exists()) {
            return Flowable.error(new FileNotFoundException("File doesn't exist."));
        }
        return Flowable.just(file);
    }

    public static File saveBitmapToFile(Bitmap bitmap, String filePath) throws IOException {
        File f = new File(filePath);
        // Parent folders are created before opening the stream, which is closed once the bitmap is
        // written.
        f.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(f)) {
            // The bitmap is written as JPEG at quality 90. If compress reports failure, the stream
            // is still closed and null is returned.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                return f;
            }
        }
        return null;
    }

    /**
     *
     * @param bitmap 이미지 비트맵
     * @param path 폴더 경로
     * @param fileName 파일이름
     * @return 파일 경로
     * @throws IOException
     */
    public static String saveBitmapToPath(Bitmap bitmap, String path, String fileName) throws IOException {
        // The folder and name are joined with "/". The saved path is returned on success and ""
        // when compress fails. Parent folders are created as in saveBitmapToFile.
        File f = new File(path + "/" + fileName);
        f.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(f)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                return f.getPath();
            }
        }
        return "";
    }

    private static Publisher toFilePublisher(Flowable<String> flowable) {
        // flatMap maps each path to its File. The first empty or missing path ends the stream with
        // a FileNotFoundException.
        return flowable.flatMap(FileUtils::toFileFlowable);
    }

    /**
     * 경로 문자열을 File 로 바꾸는 Transformer 를 만든다.
     * 경로가 비어 있거나 파일이 없으면 에러를 발생시킨다.
     *
     * @return Flowable Transformer
     */
    public static FlowableTransformer<String, File> createFileLoader() {
        // The method reference serves as the FlowableTransformer. Applying it through compose
        // passes the upstream path Flowable to toFilePublisher.
        return FileUtils::toFilePublisher;
    }
}
