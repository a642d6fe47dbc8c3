/*
 * Robolectric tests drive CynetiaSlotUtils inside a newly launched main activity and check what it
 * does to the shadowed Android services. They cover the alarm it schedules, the notification
 * posted when that alarm fires, the email chooser it starts, storage sizes read from StatFs, and a
 * UUID built from device ids. The helpers reach the alarm and notification shadows through the
 * activity, so launch must run before each test body.
 */
package com.cynetia.free.casino.game.slots.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.cynetia.free.casino.game.slots.activity.CynetiaMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class CynetiaSlotUtilsTest {
    private CynetiaMainActivity activity;

    @Before
    public void launch() {
        // setup takes the activity through create, start and resume, so each test gets its own
        // fully started activity.
        activity = Robolectric.buildActivity(CynetiaMainActivity.class).setup().get();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    private void fireClaimAlarm() {
        // A 60-second delay is enough here, since the shadow fires the alarm on request whatever
        // its trigger time.
        CynetiaSlotUtils.getClaimAlarm(60);
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        // Idling runs work that firing the alarm queued on the main looper, so the notification
        // can be checked right after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void claimAlarmPostsNotificationThatOpensTheGame() throws Exception {
        // This is taken before scheduling so the trigger time can be bounded: for 3600 seconds it
        // must fall between before + 3,600,000 ms and now + 3,600,000 ms. That shows the argument
        // is in seconds and is added to the wall clock.
        long before = System.currentTimeMillis();
        CynetiaSlotUtils.getClaimAlarm(3600);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 3600_000L);
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + 3600_000L);

        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        List<Object> messages = new ArrayList<>();
        // GCM_MESSAGE_1 to GCM_MESSAGE_14 are read by reflection, and the posted text may be any
        // one of them. getField throws if one of them is missing or not public.
        for (int i = 1; i <= 14; i++) messages.add(SlotConstant.class.getField("GCM_MESSAGE_" + i).get(null));
        assertTrue(messages.contains(shadowOf(notification).getContentText().toString()));
        assertEquals(0x7f020086, notification.icon);
        // The saved intent is the one the content PendingIntent wraps, so the target can be
        // checked without tapping the notification.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CynetiaMainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("claim", opens.getStringExtra("notifiType"));
    }

    @Test
    public void switchedOffNoNotificationIsPosted() {
        // The status starts at 1 after launch. Once it is set to 0, the alarm still fires but no
        // notification is posted.
        assertEquals(1, CynetiaSlotUtils.getGcmOpenStatus());
        CynetiaSlotUtils.setGcmOpenStatus(0);
        assertEquals(0, CynetiaSlotUtils.getGcmOpenStatus());
        fireClaimAlarm();
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void clearNfRemovesTheNotification() {
        fireClaimAlarm();
        assertEquals(1, notifications().size());
        CynetiaSlotUtils.clearNf();
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void sendEmailOpensChooserWithTheMail() {
        CynetiaSlotUtils.SendEmail("player@example.com", "body", "subject");
        // The chooser shows up as the activity's next started intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is carried inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("player@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("body", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storageSizesComeFromStatFs() {
        // The numbers are block count, free blocks and available blocks. Expected sizes use only
        // the available count times the shadow's block size: 300 blocks internal, 800 external.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 300);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 900, 800);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(300L * ShadowStatFs.BLOCK_SIZE, CynetiaSlotUtils.getAvailableInternalMemorySize());
        assertEquals(800L * ShadowStatFs.BLOCK_SIZE, CynetiaSlotUtils.getAvailableExternalMemorySize());

        // With the medium removed, the external size is 0 even though its stats are still
        // registered.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(0, CynetiaSlotUtils.getAvailableExternalMemorySize());
    }

    @Test
    public void uuidComesFromTheDeviceIds() {
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("35");
        String uuid = CynetiaSlotUtils.getUUID();
        // The round trip through UUID.fromString proves the canonical form, and the repeated call
        // proves the value is stable.
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertEquals(uuid, CynetiaSlotUtils.getUUID());

        // Without the phone-state permission, a UUID is still returned, and it too must be
        // canonical and stable across calls.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        String fallback = CynetiaSlotUtils.getUUID();
        assertEquals(fallback, UUID.fromString(fallback).toString());
        assertEquals(fallback, CynetiaSlotUtils.getUUID());
    }
}
