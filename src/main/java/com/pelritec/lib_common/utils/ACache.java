/*
 * Recursive file helpers: getCacheSize adds up sizes through sizeOf and formats the total, and
 * deleteDir removes a tree depth first.
 */
package com.pelritec.lib_common.utils;

import java.io.File;

public class ACache {

    /**
     * Size of everything under dir, e.g. "1.25MB"; a missing directory gives "0.00KB".
     */
    public static String getCacheSize(File dir) {
        // For 1,310,720 bytes: 1280 KB is not below 1024, so the size is divided again and gives
        // "1.25MB".
        double size = sizeOf(dir) / 1024.0;
        if (size < 1024) {
            return String.format("%.2fKB", size);
        }
        size /= 1024;
        if (size < 1024) {
            return String.format("%.2fMB", size);
        }
        return String.format("%.2fGB", size / 1024);
    }

    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // Children are deleted first, because File.delete does not remove a directory that is not
        // empty.
        dir.delete();
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or a missing path, so that entry counts its own
        // length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
