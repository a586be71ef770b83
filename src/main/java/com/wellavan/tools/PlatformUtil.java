/*
 * Logs the total and available bytes of external storage and of the system partition.
 */
package com.wellavan.tools;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 存储空间信息
 */
public class PlatformUtil {

    public static void readSDCard() {
        log("SDCard", Environment.getExternalStorageDirectory());
    }

    public static void readSystem() {
        log("System", Environment.getRootDirectory());
    }

    private static void log(String name, File dir) {
        StatFs statFs = new StatFs(dir.getPath());
        // Available bytes are those the app may use, which can be fewer than the free bytes.
        Logger.e(name, " total:", statFs.getTotalBytes(), " free:", statFs.getAvailableBytes());
    }
}
