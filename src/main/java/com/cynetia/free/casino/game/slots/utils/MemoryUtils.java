/*
 * Reads memory figures through ActivityManager. Device total and available memory are divided by
 * 1024 to turn bytes into KB. This app's Dalvik private dirty memory is found by matching running
 * process names against SlotConstant.APP_PACKAGE.
 */
package com.cynetia.free.casino.game.slots.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.util.List;

/**
 * Memory figures for Unity, in KB.
 */

public class MemoryUtils {
    public MemoryUtils() {
    }

    public static long getTotalMem() {
        Activity mActivity = com.unity3d.player.UnityPlayer.currentActivity;
        ActivityManager mActivityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(memoryInfo);
        // Integer division truncates, e.g. 3000000000 bytes gives 2929687 KB.
        return memoryInfo.totalMem / 1024;
    }

    public static long getAvailMem() {
        Activity mActivity = com.unity3d.player.UnityPlayer.currentActivity;
        ActivityManager mActivityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem / 1024;
    }
    /**
     * Returns dalvikPrivateDirty (KB) for the process named APP_PACKAGE, or 0 if no such process is
     * listed.
     */
    public static long getMyMem() {
        long myMem = 0;
        Activity mActivity = com.unity3d.player.UnityPlayer.currentActivity;
        ActivityManager mActivityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
        // If several processes carry the name, the last one listed wins. dalvikPrivateDirty is
        // already in KB, so it is not divided.
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessList) {
            if(SlotConstant.APP_PACKAGE.equals(appProcessInfo.processName)){
                // One pid in gives one MemoryInfo out, hence index 0.
                Debug.MemoryInfo[] memoryInfo =mActivityManager.getProcessMemoryInfo(new int[]{appProcessInfo.pid});
                myMem = memoryInfo[0].dalvikPrivateDirty;
            }
        }
        return  myMem;
    }
}
