package com.dream.era.common.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * File and path helpers.
 */
public class IOUtils {

    private static final String TAG = "IOUtils";

    public static final int RENAME_SUCCESS = 200;
    public static final int RENAME_TARGET_EXISTS = 201;
    public static final int RENAME_FAILED = 202;

    /**
     * The file name of a path, with or without its extension: /a/b/video.mp4 gives video.mp4 or
     * video.
     */
    public static String getFileName(String path, boolean withExtension) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        if (withExtension) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The extension with its dot (".mp4"), or "" when the name has none.
     */
    public static String getExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot) : "";
    }

    /**
     * The path with suffix put before the extension, numbered (_1, _2, ...) until no file of that
     * name exists: /a/v.mp4 with "-cut" gives /a/v-cut.mp4.
     */
    public static String getNewPathName(String path, String suffix) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        File file = new File(path);
        String parent = file.getParent();
        String base = getFileName(path, false) + (suffix == null ? "" : suffix);
        String extension = getExtension(path);
        File candidate = new File(parent, base + extension);
        for (int i = 1; candidate.exists(); i++) {
            candidate = new File(parent, base + "_" + i + extension);
        }
        return candidate.getAbsolutePath();
    }

    public static String formatPath(String path, String suffix) {
        return getNewPathName(path, suffix);
    }

    public static String getUniqueFilePath(String path) {
        return getNewPathName(path, "");
    }

    public static boolean createDirs(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean createDirs(String dir) {
        return !TextUtils.isEmpty(dir) && createDirs(new File(dir));
    }

    /**
     * Makes sure the folder exists and is empty.
     */
    public static boolean prepareDir(File dir) {
        deleteFile(dir);
        return createDirs(dir);
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 200 when renamed, 201 when a file of the new name exists already, 202 when it failed.
     */
    public static int renameFile(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return RENAME_FAILED;
        }
        File source = new File(oldPath);
        File target = new File(newPath);
        if (!source.exists()) {
            return RENAME_FAILED;
        }
        if (target.exists()) {
            return RENAME_TARGET_EXISTS;
        }
        return source.renameTo(target) ? RENAME_SUCCESS : RENAME_FAILED;
    }

    /**
     * 0 when copied, -1 when it failed.
     */
    public static int copyFile(File source, File target) {
        if (source == null || target == null || !source.isFile()) {
            return -1;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            createDirs(parent);
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return 0;
        } catch (IOException e) {
            Logger.e(TAG, "copyFile() " + e.getLocalizedMessage(), e);
            return -1;
        }
    }

    public static boolean writeFile(String path, String content) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File parent = new File(path).getParentFile();
        if (parent != null) {
            createDirs(parent);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
            writer.write(content == null ? "" : content);
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "writeFile() " + e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * The size of a file as text, e.g. 1.5MB (or 2MB without decimals); "" when it doesn't exist.
     */
    public static String getFileSizeText(String path, boolean withDecimal) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        return formatSize(file.length(), withDecimal);
    }

    static String formatSize(long size, boolean withDecimal) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = Math.max(0L, size);
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (!withDecimal || unit == 0) {
            return String.format(Locale.US, "%d%s", Math.round(value), units[unit]);
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
