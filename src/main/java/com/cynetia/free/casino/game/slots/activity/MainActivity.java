package com.cynetia.free.casino.game.slots.activity;

import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Unity's activity, handing each activity result to the callback that is registered, such as the
 * billing helper's for a purchase.
 */
public class MainActivity extends UnityPlayerActivity {
    public interface ActivityResultEvent {
        // Returns true when the result was handled.
        boolean ActivityResultEvent(int requestCode, int resultCode, Intent data);
    }

    private static ActivityResultEvent mActivityResultEvent;

    /**
     * Only one callback is kept, and registering replaces the previous one. It is static, so it
     * outlives the activity that was current when it was registered.
     */
    public static void registerOnActivityResultCBFunc(ActivityResultEvent event) {
        mActivityResultEvent = event;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unity handles the result only when no callback is registered or the callback does not
        // claim it.
        if (mActivityResultEvent == null
                || !mActivityResultEvent.ActivityResultEvent(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
