/*
 * When a broadcast arrives, onReceive reads an on/off flag from the private "preferenceGcm"
 * preferences and, if it is on, posts a notification. The notification text is one of fourteen
 * SlotConstant messages chosen at random, and the title is the app name. Tapping the notification
 * opens CynetiaMainActivity with the extra notifiType set to "claim".
 */
package com.valtavik.frankenstein.vegas.slots.free;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.cynetia.free.casino.game.slots.activity.CynetiaMainActivity;
import com.cynetia.free.casino.game.slots.utils.SlotConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ClaimAlarmReceiver extends BroadcastReceiver {
	private List<String> gcmMessageList;
	/**
	 * Returns a value from 0 up to range minus one. range must be positive, or nextInt throws.
	 */
	public static int random(Integer range) {  
		Random ran = new Random();  
		return ran.nextInt(range); 
	}  
	
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("preferenceGcm", Context.MODE_PRIVATE);  
    	// A missing key defaults to 1, so notifications are shown until something stores 0 under
    	// this key.
    	int isopen = prefs.getInt("preferenceGcmIsOpen", 1);  
    	if ( isopen!=0 ) {
    		// The list is rebuilt on every broadcast with fourteen entries, so valid indexes run
    		// from 0 to 13.
    		gcmMessageList = new ArrayList<String>();
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_1);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_2);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_3);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_4);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_5);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_6);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_7);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_8);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_9);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_10);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_11);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_12);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_13);
    		gcmMessageList.add(SlotConstant.GCM_MESSAGE_14);
    		// For example, if random(14) returns 3, the message is GCM_MESSAGE_4.
    		String message = gcmMessageList.get(ClaimAlarmReceiver.random(gcmMessageList.size()));
	        // The icon is looked up by name at runtime, and getIdentifier returns 0 if no drawable
	        // has that name.
	        int icon = context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName());
	        long when = System.currentTimeMillis();
	        NotificationManager notificationManager = (NotificationManager) context
	                .getSystemService(Context.NOTIFICATION_SERVICE);
	        Notification notification = new Notification(icon, message, when);
	        String title =  SlotConstant.APP_NAME ;
	        Intent notificationIntent = new Intent(context, CynetiaMainActivity.class);
	        notificationIntent.putExtra("notifiType", "claim");
	        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        notificationIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
	        // extras on each post.
	        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
	                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	        notification.defaults = Notification.DEFAULT_SOUND;
	        notification.setLatestEventInfo(context, title, message, pendingIntent);
	        notification.flags |= Notification.FLAG_AUTO_CANCEL;
	        // The fixed id 0 makes each post replace the previous notification instead of adding
	        // another one.
	        notificationManager.notify(0, notification);
    	}

	}

	/**
	 * Returns true only when both the top and base activity of the most recent task belong to
	 * APP_PACKAGE. Any exception, such as an empty task list, leaves the result false.
	 */
	private boolean isTopActivity(Context context) {
		boolean show = false;
		try {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
			Log.e("--ClaimAlarmReceiver--",runningTaskInfo.get(0).topActivity.getPackageName() + " == "
			+ runningTaskInfo.get(0).baseActivity.getPackageName());
			if ((runningTaskInfo.get(0).topActivity.getPackageName().equals(SlotConstant.APP_PACKAGE)
			&&runningTaskInfo.get(0).baseActivity.getPackageName().equals(SlotConstant.APP_PACKAGE))) {
				
				show= true;
			}
		} catch (Exception e) {
		}
		return show;
	}
}
