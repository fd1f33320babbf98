/*
 * Handles local files: existence checks, creating directories, cleaning paths, reading assets,
 * writing bitmaps, and turning a content Uri back into a file path. getFile, ensureDir,
 * prepareFile and createFile first pass the path through resolvePath. prepareFile returns a
 * location whose parent exists and where no older file of that name remains. Several methods are
 * aliases of one another.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件与目录
 */
public class FileHelper {
    /** 首页广告图 */
    public static final String AD_IMAGE_NAME = "ad_image.jpg";
    /** 保存的图片 */
    public static final String FILE_NAME = "kouxiaoer_image.jpg";
    /** 下载的安装包 */
    public static final String APK_FILE_NAME = "kouxiaoer.apk";
    /**
     * Holds the same value as APK_FILE_NAME under a second name.
     */
    public static final String fileName = APK_FILE_NAME;
    /** 聊天图片目录 */
    public static final String imageDirName = "chat";
    /** 网页中保存图片的目录 */
    public static final String subDir = "save";

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isDirExists(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean mkdirs(String path) {
        // Returns false both when creation fails and when the directory already exists.
        return new File(path).mkdirs();
    }

    public static boolean makeDirs(String path) {
        return mkdirs(path);
    }

    public static boolean createDir(String path) {
        return mkdirs(path);
    }

    /**
     * 去掉重复的分隔符
     */
    public static String resolvePath(String path) {
        // Collapses runs of slashes: "/a//b///c" becomes "/a/b/c". One leading or trailing slash
        // is kept.
        return path.replaceAll("/{2,}", "/");
    }

    public static String resolveDir(String path) {
        return resolvePath(path);
    }

    /**
     * 目录不存在时建好，返回目录路径
     */
    public static String ensureDir(String path) {
        String dir = resolvePath(path);
        // The result of mkdirs is ignored, so the path is returned even if creation failed.
        new File(dir).mkdirs();
        return dir;
    }

    public static File getFile(String path) {
        return new File(resolvePath(path));
    }

    /**
     * 建好上级目录，返回文件路径
     */
    public static String createFile(String path) {
        return prepareFile(path).getPath();
    }

    /**
     * 建好上级目录并删除同名旧文件
     */
    public static File prepareFile(String path) {
        File file = getFile(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        // Removing the older file leaves an empty spot for the caller to write to. A directory of
        // that name is removed only if it is empty.
        if (file.exists()) file.delete();
        return file;
    }

    /**
     * 如 "a/b.jpg" 给出 ".jpg"，没有扩展名时为 ""
     */
    public static String getFileExtension(String path) {
        if (path == null) return "";
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash, so "a.b/c" gives "" rather than ".b/c", and
        // "a/b.tar.gz" gives ".gz".
        return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    public static String readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            // All bytes are collected first and decoded once as UTF-8, so a multi-byte character
            // split across 4096-byte reads stays intact. On a read error the method returns "",
            // and try-with-resources still closes the stream.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.e("FileHelper", "readAssetFile " + name + ": " + e.getMessage());
            return "";
        }
    }

    /**
     * 图片存为 folder/fileName（png 扩展名存为 png，其余存为 jpg）
     */
    public static boolean saveBytes(Bitmap bitmap, String folder, String fileName) {
        if (bitmap == null) return false;
        // Only a ".png" ending, matched case-sensitively, selects PNG. ".PNG" and ".webp" are
        // written as JPEG at quality 100.
        Bitmap.CompressFormat format = fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // folder must already exist. Otherwise FileOutputStream throws an IOException and the
        // method returns false.
        try (OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 相册或文件的 Uri 对应的文件路径
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            LogUtils.e("FileHelper", "getFilePath " + uri + ": " + e.getMessage());
        }
        // Reached when the query finds no row or throws an error; the Uri's own path is returned
        // in that case.
        return uri.getPath();
    }

    public static String getPath(Context context, Uri uri) {
        return getFilePath(context, uri);
    }
}
