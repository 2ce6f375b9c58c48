package com.lib.common.utils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/** File sizes as text, and creating and deleting files by path. */
public final class FileUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileUtils() {
    }

    /** A byte count in the largest unit that keeps it at least 1, with two decimals: "1.50MB". */
    public static String formatSizeTwoUnit(long size) {
        if (size < 1024) {
            return Math.max(size, 0) + UNITS[0];
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, UNITS[unit]);
    }

    /** Makes the file, and its folders, when missing; true when it exists afterwards. */
    public static boolean createFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && DurationFormatter.deleteFile(new File(path));
    }
}
