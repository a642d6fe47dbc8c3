package com.android.vending.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Installs the billing stand-in into Robolectric's package manager, as the Play Store would be
 * installed, and waits for the billing helper's background work.
 */
public class PlayStore {
    public static InAppBillingService install(Application app) {
        String action = "com.android.vending.billing.InAppBillingService.BIND";
        ComponentName component = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        // Without this service entry and its filter, the helper's resolve check finds nothing and
        // setup reports billing unavailable.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(action));
        InAppBillingService service = new InAppBillingService(app);
        // This intent must match the helper's bind intent, both action and package, for
        // Robolectric to hand out this service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(action).setPackage("com.android.vending"), component, service);
        return service;
    }

    /** Runs the main looper until done holds, or five seconds have passed. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // 500 rounds of 10 ms give five seconds. A timeout returns quietly, so callers must assert
        // afterwards. The sleeps let billing worker threads post their results.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
