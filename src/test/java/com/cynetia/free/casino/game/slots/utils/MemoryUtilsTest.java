/*
 * Checks that MemoryUtils reports ActivityManager's memory figures in kilobytes, each byte count
 * divided by 1024: 2147483648 bytes total gives 2097152, and 1048576 bytes available gives 1024.
 */
package com.cynetia.free.casino.game.slots.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.cynetia.free.casino.game.slots.activity.CynetiaMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryUtilsTest {
    @Test
    public void memoryIsInKilobytes() {
        CynetiaMainActivity activity = Robolectric.buildActivity(CynetiaMainActivity.class).setup().get();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 2147483648L;
        memoryInfo.availMem = 1048576L;
        // MemoryUtils reads these figures through the launched activity's ActivityManager.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        assertEquals(2097152, MemoryUtils.getTotalMem());
        assertEquals(1024, MemoryUtils.getAvailMem());
    }
}
