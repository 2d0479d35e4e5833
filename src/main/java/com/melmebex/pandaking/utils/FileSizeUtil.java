/*
 * Sums the length of a file, or of a directory's contents recursively, and formats the total with
 * a B, KB, MB or GB unit.
 */
package com.melmebex.pandaking.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {

    /**
     * 文件或文件夹（递归）大小，自动选用 B、KB、MB、GB
     */
    public static String getAutoFileOrFilesSize(File file) {
        return formatFileSize(getSize(file));
    }

    public static String getFileOrFilesSize(String filePath) {
        return getAutoFileOrFilesSize(new File(filePath));
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            // A missing path counts as 0 and prints as "0B".
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the directory cannot be listed; that directory then adds 0.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // The thresholds are powers of 1024, shown with two decimals: 1536 bytes gives
            // "1.50KB".
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
