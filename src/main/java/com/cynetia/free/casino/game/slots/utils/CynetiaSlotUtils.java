/*
 * Static helpers that Unity calls, most of them using UnityPlayer.currentActivity at call time.
 * They keep a notification status flag and a device id in shared preferences, open an email
 * chooser, pass storage figures through from SDCardUtils, set a one-shot claim alarm aimed at
 * ClaimAlarmReceiver, clear notifications and end the process. getUUID prefers an id hashed from
 * telephony and settings values and falls back to a random UUID that it stores once.
 */
package com.cynetia.free.casino.game.slots.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.valtavik.frankenstein.vegas.slots.free.ClaimAlarmReceiver;

import java.util.Calendar;
import java.util.UUID;

public class CynetiaSlotUtils {
    /**
     * Log or request TAG
     */
    public static final String TAG = "Unity";
    /**
     * Preferences file and key of the random device id that getUUID() keeps
     */
    public static final String PREFERENCE_UUID_KEY = "preferenceUuid";
    public static final String PREFERENCE_UUID_ID = "preferenceUuidId";

    public static boolean isReady() {
        return false;
    }

    public static void show(String placementId) {

    }

    public static void show() {

    }

    /**
     * commit writes synchronously, and getGcmOpenStatus reads the value back from the same file
     * and key.
     */
    public static void setGcmOpenStatus(int status) {
        SharedPreferences settings = com.unity3d.player.UnityPlayer.currentActivity.getSharedPreferences("preferenceGcm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("preferenceGcmIsOpen", status);
        editor.commit();
    }
    public static int getGcmOpenStatus() {
        SharedPreferences settings = com.unity3d.player.UnityPlayer.currentActivity.getSharedPreferences("preferenceGcm", Context.MODE_PRIVATE);
        // Returns 1 until setGcmOpenStatus has stored a value.
        return settings.getInt("preferenceGcmIsOpen",1);
    }
    public static void SendEmail(String email, String strBody, String strSubject)
    {
        String[] recipients = new String[] { email };
        Intent intentEmail = new Intent(Intent.ACTION_SEND);
        intentEmail.setType("plain/text");
        intentEmail.putExtra(Intent.EXTRA_EMAIL, recipients);
        intentEmail.putExtra(Intent.EXTRA_SUBJECT, strSubject);
        intentEmail.putExtra(Intent.EXTRA_TEXT, strBody);

        Activity curActivity = com.unity3d.player.UnityPlayer.currentActivity;
        curActivity.startActivity(Intent.createChooser(intentEmail, "Send Email"));
    }

    public static long getAvailableInternalMemorySize() {
        return SDCardUtils.getAvailableInternalMemorySize();
    }

    public static long getAvailableExternalMemorySize() {

        return SDCardUtils.getAvailableExternalMemorySize();
    }

    public static String getUUID() {
        Activity curActivity = com.unity3d.player.UnityPlayer.currentActivity;
        String uuid = getUniqueId(curActivity);
        // Fall back to a random UUID, made once and kept, when no device id is available
        if (uuid==null || "0".equals(uuid)) {
            SharedPreferences settings = curActivity.getSharedPreferences(PREFERENCE_UUID_KEY, Context.MODE_PRIVATE);
            uuid = settings.getString(PREFERENCE_UUID_ID, "0");
            try {
                if ("0".equals(uuid)) {
                    uuid = UUID.randomUUID().toString();
                    settings.edit().putString(PREFERENCE_UUID_ID, uuid).commit();
                }
            }catch (Exception ex){

            }
        }
        Log.e("--CynetiaSlotUtils--", "getUUID():" + uuid);
        return uuid;
    }
    /**
     * Get UUID from the phone identification.
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private static String getUniqueId(Activity activity) {
        String androidId;
        try {
            TelephonyManager tm = (TelephonyManager) activity.getBaseContext().getSystemService(
                    Context.TELEPHONY_SERVICE);
            // Concatenating with "" turns a null result into the text "null" instead of throwing,
            // so the hash below still works without a device id or SIM.
            String tmDevice = "" + tm.getDeviceId();
            String tmSerial = "" + tm.getSimSerialNumber();
            androidId = ""
                    + android.provider.Settings.Secure.getString(
                    activity.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            // The high 64 bits hold the settings id hash widened to long. The low 64 bits put the
            // device id hash in the upper half and OR in the serial hash, e.g. device hash 1 and
            // serial hash 2 give 0x0000000100000002.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32)
                    | tmSerial.hashCode());
            return deviceUuid.toString();
        }catch (Exception ex){
            return "0";
        }
    }

    public static void GcmMethod(String playerId, String serverUrl, String gameId) {
    }
    /**
     * Sets the alarm delaySeconds from now, e.g. 3600 fires one hour from now.
     */
    public static void getClaimAlarm(int delaySeconds) {
        Log.e("CynetiaSlotUtils", "-triggerAtMillis-"+delaySeconds);
        try{
            Activity curActivity = com.unity3d.player.UnityPlayer.currentActivity;
            Intent intent = new Intent(curActivity, ClaimAlarmReceiver.class);
            intent.setAction("claim");
            intent.setType("click");
            intent.setData(Uri.EMPTY);
            intent.addCategory("CLAIM");
            // The fixed request code, action, type, data and category make every call produce an
            // equal PendingIntent. AlarmManager.set therefore replaces an alarm from an earlier
            // call rather than adding a second one.
            int requestCode =1;
            PendingIntent pendingIntent = PendingIntent.getBroadcast(curActivity, requestCode, intent, 0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // E.g. delaySeconds 90 at 10:00:00 gives a wall-clock trigger of 10:01:30, and
            // RTC_WAKEUP wakes the device for it.
            calendar.add(Calendar.SECOND, delaySeconds);
            // 定義 AlarmManager
            AlarmManager am = (AlarmManager) curActivity.getSystemService(Context.ALARM_SERVICE);
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }catch(Exception ex){
            // Any failure is only logged, and no new alarm is set.
            Log.e("CynetiaSlotUtils", "-getClaimAlarm-"+ex.getMessage());
        }

    }


    public static void clearNf() {
        Activity mActivity = com.unity3d.player.UnityPlayer.currentActivity;
        NotificationManager notiManager = (NotificationManager)mActivity.getSystemService(  Context.NOTIFICATION_SERVICE );
        // Removes every notification this app has posted, not only claim reminders.
        notiManager.cancelAll();
    }

    public static void exit() {
        // Ends the whole process, Unity included, without running activity lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
