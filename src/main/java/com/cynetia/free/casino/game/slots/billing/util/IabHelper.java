/*
 * Runs Google Play's billing in a fixed order. startSetup binds to Play's billing service and
 * reports support through its listener, and only after onServiceConnected has set mService can a
 * purchase, query or consume call work, since each of them reads mService directly.
 * launchPurchaseFlow, queryInventoryAsync and consumeAsync share one async slot, mAsyncOperation.
 * flagStartAsync takes the slot and flagEndAsync frees it, so starting a second operation before
 * the first ends throws IllegalStateException. A purchase flow ends only when the hosting activity
 * passes its onActivityResult arguments to handleActivityResult, while inventory and consume work
 * runs on a new thread. Every purchase goes through verifiedPurchase before it reaches a listener
 * or the inventory.
 */
package com.cynetia.free.casino.game.slots.billing.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

/**
 * Speaks Google Play's in-app billing v3 for "inapp" items. Every purchase, from a buy result or
 * from the inventory, must verify against the app's base64 public key, or it is refused. Listeners
 * are called on the main thread.
 */
public class IabHelper {
    /**
     * Play's response codes as they arrive in RESPONSE_CODE; only these three are named, and any
     * other value is passed into IabResult unchanged.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    // IabHelper's own codes
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    /**
     * getResponseCode also returns this value when RESPONSE_CODE is absent or not a number.
     */
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    /**
     * consumeAsync reports this without calling the service when the purchase's token is empty.
     */
    public static final int IABHELPER_MISSING_TOKEN = -1007;

    /**
     * The only item type this helper uses, in the support check, the buy intent, the purchase
     * query and each Purchase it builds.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    /**
     * Billing API version passed on every service call.
     */
    static final int API_VERSION = 3;
    static final String TAG = "IabHelper";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Posting through this handler, rather than calling directly, also delays listeners for early
     * failures until after startSetup or launchPurchaseFlow has returned.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final String mSignatureBase64;
    private boolean mDebugLog = false;
    /**
     * Set in onServiceConnected and cleared on disconnect or dispose; callers must wait for setup
     * to finish before any purchase, query or consume call, because those calls use it directly.
     */
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    // The async operation in progress, or null
    private String mAsyncOperation;
    /**
     * Request code of the pending buy flow, matched in handleActivityResult; it is kept after the
     * flow ends, so mPurchaseListener alone shows whether a flow is waiting.
     */
    private int mRequestCode;
    /**
     * Set only once a buy screen has been started, and cleared before the listener is called, so a
     * repeated result for the same request code returns false.
     */
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public IabHelper(Context ctx, String base64PublicKey) {
        // Keeps the application context, so the helper holds no activity; binding and every
        // package-name lookup go through it.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    /**
     * Binds to Play's billing service and asks whether "inapp" billing is supported.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Pinned to Play's package, so only that package's service can answer the bind.
        serviceIntent.setPackage("com.android.vending");
        // When nothing on the device handles the bind, setup fails with code 3 without binding,
        // and the posted listener still runs after startSetup returns.
        if (mContext.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
            mMainHandler.post(() -> listener.onIabSetupFinished(new IabResult(
                    BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.")));
            return;
        }
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                logDebug("Billing service connected.");
                // Assigned before the support check, so once the listener hears success the other
                // calls can use the service.
                mService = IInAppBillingService.Stub.asInterface(service);
                IabResult result;
                try {
                    int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
                    // Any answer other than 0 gives a failed result that carries Play's code; for
                    // example 3 gives isFailure() true and the message "Error checking for billing
                    // v3 support. (response: 3)".
                    result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                            ? "Setup successful." : "Error checking for billing v3 support.");
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
                }
                listener.onIabSetupFinished(result);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                logDebug("Billing service disconnected.");
                // Only the binder is dropped; mServiceConn is kept so dispose can still unbind.
                mService = null;
            }
        };
        // Setup finishes only when onServiceConnected runs, and until then mService stays null.
        mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    public void dispose() {
        logDebug("Disposing.");
        // Unbinds only if startSetup got as far as creating the connection; nulling the fields
        // afterwards makes a second dispose do nothing.
        if (mServiceConn != null) mContext.unbindService(mServiceConn);
        mServiceConn = null;
        mService = null;
        mPurchaseListener = null;
    }

    /**
     * Gets the buy intent for the SKU and starts it for result with requestCode; the result is to
     * be handed to handleActivityResult.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        // Takes the async slot first, so a purchase started while another operation runs throws
        // before the service is touched.
        flagStartAsync("launchPurchaseFlow");
        IabResult failure;
        try {
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, "");
            int response = getResponseCode(buyIntentBundle);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                // The request code and listener are stored only on success, just before the buy
                // screen starts, so handleActivityResult can recognise this flow.
                mRequestCode = requestCode;
                mPurchaseListener = listener;
                // Returns with the async slot still held; handleActivityResult frees it when the
                // matching result arrives.
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            failure = new IabResult(response, "Unable to buy item");
        } catch (IntentSender.SendIntentException e) {
            failure = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            failure = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        // Every failure path frees the slot here before reporting, so a new flow can start from
        // inside the listener.
        flagEndAsync();
        final IabResult result = failure;
        mMainHandler.post(() -> listener.onIabPurchaseFinished(result, null));
    }

    /**
     * Finishes the purchase flow with the buy screen's result. Returns false for another request
     * code, or when no purchase flow is waiting.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for another request code leaves the slot held; only the matching result ends
        // the flow.
        if (requestCode != mRequestCode || mPurchaseListener == null) return false;
        flagEndAsync();
        IabResult result;
        Purchase purchase = null;
        // Null data or missing extras give -1002, so RESULT_OK with no extras falls to the
        // "Problem purchasing item" branch carrying -1002.
        int response = getResponseCode(data == null ? null : data.getExtras());
        // The purchase data and signature are read and verified only when both the activity result
        // and Play's code say OK.
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
            purchase = verifiedPurchase(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"));
            result = purchase != null ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Success")
                    : new IabResult(IABHELPER_VERIFICATION_FAILED, "Purchase signature verification failed.");
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // The cancel wins over RESPONSE_CODE: RESULT_CANCELED always yields code 1 here,
            // whatever the extras hold.
            result = new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled.");
        } else if (resultCode == Activity.RESULT_OK) {
            result = new IabResult(response, "Problem purchasing item.");
        } else {
            // Any activity result code other than RESULT_OK or RESULT_CANCELED maps to -1006.
            result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before the call, and the slot was freed above, so the listener may start a new
        // buy flow from inside its callback.
        mPurchaseListener = null;
        listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    /**
     * Queries the owned purchases in the background.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        // The slot is taken on the calling thread, so an overlapping call throws to its caller
        // instead of inside the worker.
        flagStartAsync("refresh inventory");
        new Thread(() -> {
            // A fresh inventory for each call; on failure the listener still gets it, holding any
            // purchases verified before the failing page or item.
            Inventory inventory = new Inventory();
            IabResult result;
            try {
                result = queryPurchases(inventory);
            } catch (RemoteException e) {
                result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
            }
            // Freed on the worker before the post, so the listener may start a new operation
            // straight away.
            flagEndAsync();
            final IabResult finalResult = result;
            mMainHandler.post(() -> listener.onQueryInventoryFinished(finalResult, inventory));
        }).start();
    }

    /**
     * Consumes the purchase in the background, so that its SKU can be bought again.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        flagStartAsync("consume");
        new Thread(() -> {
            IabResult result;
            try {
                // An empty token, which Purchase stores when purchaseToken is missing from the
                // JSON, is reported without calling the service.
                if (TextUtils.isEmpty(purchase.getToken())) {
                    result = new IabResult(IABHELPER_MISSING_TOKEN, "Purchase is missing token for sku " + purchase.getSku());
                } else {
                    int response = mService.consumePurchase(API_VERSION, mContext.getPackageName(), purchase.getToken());
                    result = new IabResult(response, (response == BILLING_RESPONSE_RESULT_OK
                            ? "Successful consume of sku " : "Error consuming sku ") + purchase.getSku());
                }
            } catch (RemoteException e) {
                result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming sku " + purchase.getSku());
            }
            flagEndAsync();
            final IabResult finalResult = result;
            mMainHandler.post(() -> listener.onConsumeFinished(purchase, finalResult));
        }).start();
    }

    /**
     * Public, so code outside the helper can free a held slot; it is synchronized because the
     * worker threads in queryInventoryAsync and consumeAsync call it.
     */
    public synchronized void flagEndAsync() {
        logDebug("Ending async operation: " + mAsyncOperation);
        mAsyncOperation = null;
    }

    private synchronized void flagStartAsync(String operation) {
        // The check and the set happen under one lock, so two threads cannot both claim the slot.
        if (mAsyncOperation != null) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        logDebug("Starting async operation: " + operation);
    }

    private IabResult queryPurchases(Inventory inventory) throws RemoteException {
        // The first getPurchases call passes null, and each later call passes the token from the
        // page before.
        String continuationToken = null;
        do {
            Bundle owned = mService.getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, continuationToken);
            int response = getResponseCode(owned);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return new IabResult(response, "Error refreshing inventory (querying owned items).");
            }
            List<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            List<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The two lists are paired by index, so a missing list or a size mismatch rejects the
            // whole page.
            if (data == null || signatures == null || data.size() != signatures.size()) {
                return new IabResult(IABHELPER_BAD_RESPONSE, "Bundle returned from getPurchases() is incomplete.");
            }
            for (int i = 0; i < data.size(); i++) {
                Purchase purchase = verifiedPurchase(data.get(i), signatures.get(i));
                // One unverifiable purchase fails the whole query, but purchases already added
                // stay in the inventory.
                if (purchase == null) {
                    return new IabResult(IABHELPER_VERIFICATION_FAILED, "Purchase signature verification failed.");
                }
                inventory.addPurchase(purchase);
            }
            // An absent or empty token ends the loop; for example, a first page with a token and a
            // second page without one make two getPurchases calls.
            continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continuationToken));
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
    }

    /**
     * The purchase, or null when its data is not signed with the app's key or is not JSON.
     */
    private Purchase verifiedPurchase(String purchaseData, String signature) {
        // Checked before parsing, so data that does not verify is never turned into a Purchase.
        if (!verify(mSignatureBase64, purchaseData, signature)) {
            Log.w(TAG, "Purchase signature verification failed: " + purchaseData);
            return null;
        }
        try {
            return new Purchase(ITEM_TYPE_INAPP, purchaseData, signature);
        } catch (JSONException e) {
            return null;
        }
    }

    // SHA1withRSA over the data, with the base64 X.509 RSA public key.
    private static boolean verify(String base64PublicKey, String signedData, String signature) {
        // Any null or empty argument returns false before any key is built.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // A key that is not valid base64, or not an X.509 RSA key, throws here, and the catch
            // turns that into false.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // Verifies the exact UTF-8 bytes of the JSON string as received, so re-serialising the
            // JSON before this point would make the check fail.
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    // RESPONSE_CODE, which Play may give as an int or a long.
    private static int getResponseCode(Bundle bundle) {
        // A null bundle and a missing key both lead to IABHELPER_BAD_RESPONSE.
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        // A non-numeric value, such as a string, also gives IABHELPER_BAD_RESPONSE.
        return code instanceof Number ? ((Number) code).intValue() : IABHELPER_BAD_RESPONSE;
    }

    private void logDebug(String msg) {
        if (mDebugLog) Log.d(TAG, msg);
    }
}
