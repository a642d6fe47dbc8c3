/*
 * Drives BillingIabWrapper against the billing service that PlayStore installs. Results are
 * checked through the service's owned list, the wrapper's log lines and the messages recorded on
 * UnityPlayer. Each test launches a fresh CynetiaMainActivity and clears the recorded messages
 * first. Where billing is needed, the wrapper is built after PlayStore.install, and tests wait on
 * a log line because setup and inventory work finish on other threads. Since KEY verifies nothing,
 * the tests cover the refusal paths and consumption, which needs no signature check.
 */
package com.cynetia.free.casino.game.slots.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PlayStore;
import com.cynetia.free.casino.game.slots.activity.CynetiaMainActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingIabWrapperTest {
    // Not a key: no purchase can verify against it.
    private static final String KEY = "not-a-key";
    private CynetiaMainActivity activity;

    @Before
    public void launch() {
        // sentMessages is static and outlives a single test, so it is emptied before each one.
        UnityPlayer.sentMessages.clear();
        activity = Robolectric.buildActivity(CynetiaMainActivity.class).setup().get();
    }

    private static boolean logged(String start) {
        // True once any line logged under the wrapper's tag starts with the given text.
        return ShadowLog.getLogsForTag(BillingIabWrapper.TAG).stream().anyMatch(l -> l.msg.startsWith(start));
    }

    private List<String> owned(InAppBillingService play) throws Exception {
        // Asks the service directly, past the helper, so the list is not filtered by signature
        // checks.
        return play.getPurchases(3, activity.getPackageName(), "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST");
    }

    private BillingIabWrapper setUp() throws Exception {
        BillingIabWrapper billing = new BillingIabWrapper(KEY, "DataMgr", "coins_small,coins_big");
        // Waiting for this line means the inventory query has freed the async slot, so a purchase
        // that follows cannot throw on an operation still in progress.
        PlayStore.idleUntil(() -> logged("Initial inventory query finished; enabling main UI."));
        return billing;
    }

    @Test
    public void setupQueriesInventoryAndConsumesNothing() throws Exception {
        InAppBillingService play = PlayStore.install(RuntimeEnvironment.getApplication());
        setUp();
        assertTrue(logged("Initial inventory query finished; enabling main UI."));
        // Nothing is owned and nothing is sent to Unity, since no purchase took place.
        assertTrue(owned(play).isEmpty());
        assertTrue(UnityPlayer.sentMessages.isEmpty());
    }

    @Test
    public void ownedPurchaseThatDoesNotVerifyIsNotConsumedAtSetup() throws Exception {
        InAppBillingService play = PlayStore.install(RuntimeEnvironment.getApplication());
        // An owned purchase that cannot verify against KEY makes the whole inventory query fail,
        // because queryPurchases stops at the first unverifiable item.
        play.markOwned("coins_big");
        new BillingIabWrapper(KEY, "DataMgr", "coins_small,coins_big");
        PlayStore.idleUntil(() -> logged("Query inventory finished."));
        assertTrue(logged("Failed to query inventory: IabResult: Purchase signature verification failed."));
        // The refused purchase stays owned, so the wrapper did not consume it.
        assertEquals(1, owned(play).size());
    }

    @Test
    public void withoutBillingServiceSetupFailsAndPurchaseSendsNothing() throws Exception {
        // Without PlayStore.install the bind intent resolves to nothing, so setup fails with
        // billing unavailable.
        BillingIabWrapper billing = new BillingIabWrapper(KEY, "DataMgr", "coins_small");
        shadowOf(Looper.getMainLooper()).idle();
        billing.purchase("coins_small", "1001", "");
        // No buy screen was started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(UnityPlayer.sentMessages.isEmpty());
    }

    @Test
    public void cancelledPurchaseSendsRetFalse() throws Exception {
        PlayStore.install(RuntimeEnvironment.getApplication());
        setUp().purchase("coins_small", "1001", "");
        ShadowActivity.IntentForResult buy = shadowOf(activity).getNextStartedActivityForResult();
        // The string request code reaches the activity result as the int 1001, which
        // handleActivityResult must match.
        assertEquals(1001, buy.requestCode);
        assertEquals("coins_small", buy.intent.getStringExtra("sku"));

        // RESULT_CANCELED takes the user-canceled branch in handleActivityResult, so the result
        // code is 1 whatever RESPONSE_CODE says.
        shadowOf(activity).receiveResult(buy.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("RESPONSE_CODE", 1));
        assertEquals(1, UnityPlayer.sentMessages.size());
        String[] sent = UnityPlayer.sentMessages.get(0);
        assertEquals("DataMgr", sent[0]);
        assertEquals("BuyItemInfo_CallBack", sent[1]);
        // The message body is JSON, and msg carries the IabResult text.
        JSONObject json = new JSONObject(sent[2]);
        assertEquals("2", json.getString("code"));
        assertEquals("false", json.getString("ret"));
        assertTrue(json.getString("msg").contains("User canceled"));
    }

    @Test
    public void paidResultWhoseSignatureDoesNotVerifyIsRefused() throws Exception {
        InAppBillingService play = PlayStore.install(RuntimeEnvironment.getApplication());
        setUp().purchase("coins_big", "7", "");
        ShadowActivity.IntentForResult buy = shadowOf(activity).getNextStartedActivityForResult();
        // RESULT_OK with code 0 reaches verification, but the owned JSON paired with a signature
        // that does not verify against KEY makes verifiedPurchase return null, giving
        // IABHELPER_VERIFICATION_FAILED.
        shadowOf(activity).receiveResult(buy.intent, Activity.RESULT_OK, new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", play.markOwned("coins_big"))
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl"));
        JSONObject json = new JSONObject(UnityPlayer.sentMessages.get(0)[2]);
        assertEquals("false", json.getString("ret"));
        assertTrue(json.getString("msg").contains("verification failed"));
    }

    @Test
    public void consumeOfOwnedPurchaseLeavesItNotOwned() throws Exception {
        InAppBillingService play = PlayStore.install(RuntimeEnvironment.getApplication());
        // markOwned returns the purchase JSON, which is later handed to consume.
        String json = play.markOwned("coins_small");
        BillingIabWrapper billing = new BillingIabWrapper(KEY, "DataMgr", "coins_big");
        PlayStore.idleUntil(() -> logged("Query inventory finished."));
        // Consumption succeeds even though KEY verifies nothing, because consumeAsync needs only
        // the purchase token and does no signature check.
        billing.consume("inapp", json, "");
        // The consume runs on a worker thread, so the owned list is read only after its log line
        // appears.
        PlayStore.idleUntil(() -> logged("Consumption finished."));
        assertTrue(owned(play).isEmpty());
    }

    @Test
    public void disposeUnbindsTheService() throws Exception {
        PlayStore.install(RuntimeEnvironment.getApplication());
        BillingIabWrapper billing = setUp();
        billing.dispose();
        // Exactly one connection is unbound: the one that setup bound.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
        // After dispose, a purchase starts no buy screen.
        billing.purchase("coins_small", "1001", "");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
