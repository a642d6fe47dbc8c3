/*
 * Checks that the package's launch intent resolves to CynetiaMainActivity, and that starting the
 * activity with that intent makes it the activity UnityPlayer reports as current.
 */
package com.cynetia.free.casino.game.slots.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CynetiaMainActivityTest {
    @Test
    public void launcherOpensTheGameAsUnitysActivity() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry, so moving the launcher to another activity
        // fails the first assertion.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(CynetiaMainActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(CynetiaMainActivity.class, launch).setup().get();
        // Built with the launch intent itself, so the check covers the path a real launch takes.
        assertSame(activity, UnityPlayer.currentActivity);
    }
}
