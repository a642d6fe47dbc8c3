/*
 * Runs one scripted session on the Robolectric device. It launches the activity, installs the
 * billing service and tries a purchase whose buy screen is cancelled. It then works through the
 * claim alarm and its notification, the id, the memory and storage figures, and the mail intent.
 * Each step prints what it observed instead of asserting, so the run is read rather than checked.
 * Order matters: the billing service is installed before the wrapper is built, and the memory and
 * storage figures are registered before the utilities that report them are called.
 */
package com.cynetia.free.casino.game.slots;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.android.vending.billing.PlayStore;
import com.cynetia.free.casino.game.slots.activity.CynetiaMainActivity;
import com.cynetia.free.casino.game.slots.utils.BillingIabWrapper;
import com.cynetia.free.casino.game.slots.utils.CynetiaSlotUtils;
import com.cynetia.free.casino.game.slots.utils.MemoryUtils;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.management.ManagementFactory;

/**
 * Starts the game's Java side on Robolectric and does the part of Unity's scripts: calls what they
 * call and prints each result and each message sent to Unity. Run with `mvn -q test -Dtest=GameStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume before the game's utilities
        // are called.
        Activity activity = Robolectric.buildActivity(CynetiaMainActivity.class).setup().get();
        System.out.println("Started " + UnityPlayer.currentActivity.getLocalClassName());
        PlayStore.install(activity.getApplication());

        // The app's Play public key is not part of this project, so no purchase can verify.
        BillingIabWrapper billing = new BillingIabWrapper("", "DataMgr", "coins_small,coins_big");
        // Runs the work posted to the main looper, such as the setup result, before the purchase
        // is tried.
        shadowOf(Looper.getMainLooper()).idle();
        // The request code is passed as a string; the wrapper test shows it arriving on the buy
        // intent as 1001.
        billing.purchase("coins_small", "1001", "");
        // Play's buy screen answers unpaid, as the user leaving it would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        // Each recorded entry is object, method and message, in that order, as the wrapper test
        // reads them.
        for (String[] sent : UnityPlayer.sentMessages) {
            System.out.println("Unity " + sent[0] + "." + sent[1] + ": " + sent[2]);
        }

        CynetiaSlotUtils.setGcmOpenStatus(1);
        System.out.println("getGcmOpenStatus: " + CynetiaSlotUtils.getGcmOpenStatus());
        // The lines that follow read the alarm's trigger time back from the shadow alarm manager,
        // fire it, and run the looper so that whatever it posts, such as a notification, can be
        // listed.
        CynetiaSlotUtils.getClaimAlarm(3600);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        System.out.println("Claim alarm at " + new java.util.Date(alarms.peekNextScheduledAlarm().getTriggerAtMs()));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            System.out.println("Notification: " + shadowOf(notification).getContentTitle()
                    + ": " + shadowOf(notification).getContentText());
        }
        CynetiaSlotUtils.clearNf();
        // Prints how many notifications remain, to show what clearNf removed.
        System.out.println("After clearNf: " + shadowOf(notifications).size() + " notifications");

        System.out.println("getUUID: " + CynetiaSlotUtils.getUUID());
        // The host's own memory and disk figures, as the device's.
        com.sun.management.OperatingSystemMXBean os =
                (com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // MemoryInfo holds bytes, while the line below labels MemoryUtils' figures as KB.
        memoryInfo.totalMem = os.getTotalMemorySize();
        memoryInfo.availMem = os.getFreeMemorySize();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        System.out.println("getTotalMem: " + MemoryUtils.getTotalMem() + " KB, getAvailMem: " + MemoryUtils.getAvailMem() + " KB");
        File disk = new File(System.getProperty("user.dir"));
        for (File dir : new File[] {Environment.getDataDirectory(), Environment.getExternalStorageDirectory()}) {
            // Dividing by BLOCK_SIZE turns the host's byte figures into the block counts
            // ShadowStatFs expects, so available blocks times block size, as SDCardUtils computes
            // it, gives back the host's usable space rounded down to a whole block.
            ShadowStatFs.registerStats(dir, (int) (disk.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                    (int) (disk.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (disk.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        }
        // SDCardUtils reports 0 for external storage unless this state is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        System.out.println("Internal: " + CynetiaSlotUtils.getAvailableInternalMemorySize()
                + " bytes, external: " + CynetiaSlotUtils.getAvailableExternalMemorySize() + " bytes");

        CynetiaSlotUtils.SendEmail("support@example.com", "Hello", "Feedback");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The mail intent arrives inside the started intent's EXTRA_INTENT, so its action,
        // recipient and subject are read from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("SendEmail: " + chooser.getAction() + " with " + mail.getAction() + " to "
                + mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0] + ": " + mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
