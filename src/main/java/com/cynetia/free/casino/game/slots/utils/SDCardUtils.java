/*
 * Reports free space for the data directory and, when it is mounted, the external storage
 * directory.
 */
package com.cynetia.free.casino.game.slots.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free storage, in bytes.
 */
public class SDCardUtils {
    public static long getAvailableInternalMemorySize() {
        return getAvailableSize(Environment.getDataDirectory().getPath());
    }

    /**
     * 0 while no external storage is mounted.
     */
    public static long getAvailableExternalMemorySize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        return getAvailableSize(Environment.getExternalStorageDirectory().getPath());
    }

    private static long getAvailableSize(String path) {
        StatFs stat = new StatFs(path);
        // Blocks available to the app times the block size, done in long arithmetic; for example,
        // 1000 blocks of 4096 bytes give 4096000.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
