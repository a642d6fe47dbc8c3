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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ClaimAlarmReceiver extends BroadcastReceiver {
	private List<String> gcmMessageList;
	/**
	 * The range must be positive, or nextInt throws; a null range throws NullPointerException on
	 * unboxing.
	 */
	public static int random(Integer range) {  
		Random ran = new Random();  
		return ran.nextInt(range); 
	}  
	
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("preferenceGcm", Context.MODE_PRIVATE);  
    	// A missing key counts as enabled, so notifications stop only once the preference is
    	// explicitly set to 0.
    	int isopen = prefs.getInt("preferenceGcmIsOpen", 1);  
    	if ( isopen!=0 ) {
    		gcmMessageList = new ArrayList<String>();
    		gcmMessageList.add("spoil yourself with FREE coins!\ud83c\udf81GRAB your hourly bouns NOW\uff01\u23f0");
    		gcmMessageList.add("your \ud83d\udc9d Hourly Bonus \ud83d\udc9d Awaits. Claim it now and win big!\ud83c\udf89");
    		gcmMessageList.add("\u26a1FREE COINS\u26a1 TAP NOW to collect&enjoy the best slots around\uff01");
    		gcmMessageList.add("Your FREE COINS awaits\uff01 Come collect now!");
    		gcmMessageList.add("\u23f0Tick-tock\uff01Collect your FREE coins before its gone\uff01\ud83e\udd11\ud83d\udcb0");
    		gcmMessageList.add("Your Free Coins are waiting for you\uff01Don\u2019t miss out! Tap now \ud83d\ude4c");
    		gcmMessageList.add("FREE BONUS COINS !!!that's right.Just click here to claim your reward now !");
    		gcmMessageList.add("Your \ud83c\udf6cBonus is sweet \ud83c\udf6c! Collect \ud83d\udcb0FREE COINS \ud83d\udcb0!");
    		gcmMessageList.add("Your hourly Bonus is Here!\ud83d\udcb0 Hurry up and claim it!\ud83d\ude0d");
    		gcmMessageList.add("Ready to collect your \ud83d\ude01FREE COINS?! Just TAP Here!");
    		gcmMessageList.add("\ud83c\udfb0\ud83d\udc8eTime to collect your Bonus! Don\u2019t miss out on FREE COINS!\ud83d\udc8e\ud83c\udfb0");
    		gcmMessageList.add("Collect Now for your \u2764\ufe0fFREE COINS!");
    		gcmMessageList.add("Get back in the \ud83c\udfb0 game with \u2728FREE Coins \u2728Tap to collect !\ud83d\udc47");
    		gcmMessageList.add("That\u2019s the sound of \ud83d\udcb0FREE COINS\ud83d\udcb0 exploding!");
    		// The index is between 0 and size minus 1; an empty list would make nextInt throw
    		// IllegalArgumentException.
    		String message = gcmMessageList.get(ClaimAlarmReceiver.random(gcmMessageList.size()));
	        // This resolves the icon by name at run time and yields 0 if no drawable named
	        // ic_launcher exists.
	        int icon = context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName());
	        long when = System.currentTimeMillis();
	        NotificationManager notificationManager = (NotificationManager) context
	                .getSystemService(Context.NOTIFICATION_SERVICE);
	        Notification notification = new Notification(icon, message, when);
	        String title =  "Frankenstein Vegas Slots" ;
	        Intent notificationIntent = new Intent(context, CynetiaMainActivity.class);
	        // The opened activity reads this extra to tell a claim tap from other launches.
	        notificationIntent.putExtra("notifiType", "claim");
	        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        notificationIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	        // With request code 0 and FLAG_UPDATE_CURRENT, every alarm reuses one PendingIntent
	        // and replaces its extras.
	        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
	                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	        notification.defaults = Notification.DEFAULT_SOUND;
	        notification.setLatestEventInfo(context, title, message, pendingIntent);
	        // The notification is removed once the user taps it.
	        notification.flags |= Notification.FLAG_AUTO_CANCEL;
	        // The fixed id 0 makes each new notification replace the previous one instead of
	        // stacking.
	        notificationManager.notify(0, notification);
    	}

	}

	/**
	 * Returns true only when both the top and base activity of the front task belong to this
	 * package. Any exception, such as an empty task list, yields false.
	 */
	private boolean isTopActivity(Context context) {
		boolean show = false;
		try {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
			Log.e("--ClaimAlarmReceiver--",runningTaskInfo.get(0).topActivity.getPackageName() + " == "
			+ runningTaskInfo.get(0).baseActivity.getPackageName());
			if ((runningTaskInfo.get(0).topActivity.getPackageName().equals("com.valtavik.frankenstein.vegas.slots.free")
			&&runningTaskInfo.get(0).baseActivity.getPackageName().equals("com.valtavik.frankenstein.vegas.slots.free"))) {
				
				show= true;
			}
		} catch (Exception e) {
		}
		return show;
	}
}
