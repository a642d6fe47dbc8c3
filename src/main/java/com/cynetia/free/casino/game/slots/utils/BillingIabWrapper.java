/*
 * Connects a Unity game to a billing helper and sends each result back to Unity as a JSON string
 * through UnityPlayer.UnitySendMessage. The constructor starts the helper's setup. On success it
 * queries inventory and hooks MainActivity's activity results into the helper; on failure it
 * disposes the helper. Unity then calls purchase, whose result reaches the purchase listener,
 * which reports the purchase and consumes it, or calls consume for a purchase it already holds.
 * All listeners share mHelper, and once dispose has nulled it, purchase and consume do nothing.
 */
package com.cynetia.free.casino.game.slots.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.cynetia.free.casino.game.slots.activity.MainActivity;
import com.cynetia.free.casino.game.slots.billing.util.IabHelper;
import com.cynetia.free.casino.game.slots.billing.util.IabResult;
import com.cynetia.free.casino.game.slots.billing.util.Inventory;
import com.cynetia.free.casino.game.slots.billing.util.Purchase;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingIabWrapper {
    // Debug tag, for loging
    static final String TAG = "--CYNETIA_Billing--";
    // Unity object that receives purchase results
    private String mEventHandler="DataMgr";
    // Unity method that receives purchase results
    private String mUnityReceiverMethod = "BuyItemInfo_CallBack";
    private String mStrSKU = "";
    /**
     * Comma-separated product ids, e.g. "coins_a,coins_b", which the inventory listener splits.
     * The parts are not trimmed, so a space after a comma becomes part of the next id.
     */
    private String productIds = "";
    // The helper object
    private IabHelper mHelper;

    // Callback for when the inventory query is finished
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d( TAG, "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null)
                return;

            // Is it a failure?
            if (result.isFailure()) {
                Log.e( TAG, "Failed to query inventory: " + result);
                return;
            }

            Log.e( TAG, "Query inventory was successful."+ mStrSKU);
            Log.e( TAG, "Query "+ productIds);
            // here is where we check IS there any purchased items
            String[] productId = productIds.split(",");
            // Only the first owned product in list order is consumed per query, because the loop
            // returns once that consume starts. With "a,b" and both owned, only a is consumed
            // here.
            for(int i=0;i<productId.length;++i){
                if(inventory.hasPurchase(productId[i])){
                    mHelper.consumeAsync(inventory.getPurchase(productId[i]), mConsumeFinishedListener);
                    return;
                }
            }
            // Reached only when none of the listed products is owned.
            Log.e(TAG, "Initial inventory query finished; enabling main UI.");
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            try{
                Log.e( TAG, "Purchase finished: " + result + ", purchase: " + purchase);
                // Both fields default to empty strings when purchase is null, so the JSON always
                // carries desc and sign.
                String result_json = "";
                String result_sign = "";
                if (purchase != null) {
                    result_json = purchase.getOriginalJson();
                    result_sign = purchase.getSignature();
                }
                if (result.isFailure()) {
                    Log.e( TAG, "Error purchasing: " + result);
                    // Code "2" marks a purchase result, where setup uses "1". Only the failure
                    // message adds msg.
                    JSONObject obj = new JSONObject();
                    obj.put("code", "2");
                    obj.put("ret", "false");
                    obj.put("desc", result_json);
                    obj.put("sign", result_sign);
                    obj.put("msg", result.getMessage());
                    UnityPlayer.UnitySendMessage(mEventHandler, mUnityReceiverMethod, obj.toString());
                } else {
                    Log.e( TAG, "Purchase successful.");
                    JSONObject obj = new JSONObject();
                    obj.put("code", "2");
                    obj.put("ret", "true");
                    obj.put("desc", result_json);
                    obj.put("sign", result_sign);
                    UnityPlayer.UnitySendMessage(mEventHandler, mUnityReceiverMethod, obj.toString());

                    // The success message is sent before consumption starts and does not wait for
                    // it to finish.
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                }
            }catch(Exception ex){

            }
        }

    };

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.e( TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // Retry until the purchase is consumed
            if (!result.isSuccess()) {
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
        }
    };

    /**
     * Field initializers run before the constructor body, so this captures the Unity activity that
     * is current at construction. That same activity is then used for the helper, purchase flows
     * and UI-thread posts.
     */
    private Activity mActivity = UnityPlayer.currentActivity;

    /**
     * The setup result arrives through the listener passed to startSetup. Only its success branch
     * queries inventory and registers the activity-result hook.
     */
    public BillingIabWrapper(String base64EncodedPublicKey, String strEventHandler, String productIds) {
        mEventHandler = strEventHandler;
        this.productIds = productIds;
        if (mHelper != null) dispose();
        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(mActivity, base64EncodedPublicKey);
        // enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(true);
        Log.e(TAG, "IabHelper Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("code", "1");
                        obj.put("ret", "false");
                        obj.put("desc", "");
                        obj.put("sign", result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Nulling the helper makes later purchase and consume calls only log or
                    // return, since both check mHelper.
                    dispose();
                }else {
                    Log.e(TAG, "IabHelper Setup finished.--strSKU: " + mStrSKU);
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("code", "1");
                        obj.put("ret", "true");
                        obj.put("desc", "");
                        obj.put("sign", result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // IAB is fully set up. Now, let's get an inventory of stuff we own.
                    Log.e(TAG, "Setup successful. Querying inventory.");
                    // Any listed product already owned is consumed through the inventory listener.
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                    // Forwards each activity result that MainActivity passes in to the helper and
                    // returns the helper's answer. It is registered only after a successful setup
                    // and reads mHelper when a result arrives.
                    MainActivity.registerOnActivityResultCBFunc(new MainActivity.ActivityResultEvent() {
                        @Override
                        public boolean ActivityResultEvent(int requestCode, int resultCode, Intent data) {
                            Log.e(TAG, "ActivityResultEvent("+requestCode+","+ resultCode+","+data);
                            return mHelper.handleActivityResult(requestCode, resultCode, data);
                        }
                    });
                }
            }
        });

    }


    /**
     * reqCode arrives from Unity as text. Integer.parseInt throws NumberFormatException for a
     * value such as "abc" before the helper is touched.
     */
    public void purchase(String strSKU, String reqCode, String payloadString){
    Log.e(TAG, "purchase()  strSKU:"+strSKU+" reqCode:"+reqCode+" payloadString:"+payloadString);
        mStrSKU = strSKU;
        int requestCode = Integer.parseInt(reqCode);

        if(mHelper!=null){
            mHelper.flagEndAsync();
            Log.e(TAG, "purchase() -- launchPurchaseFlow ");
            mHelper.launchPurchaseFlow(mActivity, strSKU, requestCode,
                    mPurchaseFinishedListener);
        } else { Log.e(TAG, "purchase() -- mHelper is null "); }

    }

    /**
     * Rebuilds a Purchase from JSON and a signature that Unity kept from an earlier purchase
     * result. If construction throws, purchase stays null and nothing is consumed.
     */
    public void consume(String itemType, String jsonPurchaseInfo, String signature){
        Log.e(TAG, "consume()  itemType:"+itemType+" jsonPurchaseInfo:"+jsonPurchaseInfo+" signature:"+signature);
        if(mHelper!=null){
            Purchase purchase = null;
            try{
                purchase = new Purchase(itemType, jsonPurchaseInfo, signature);
            }catch (Exception ex){

            }
            if(purchase!=null) {
                // A final copy is needed because the anonymous Runnable can only capture final
                // locals. The consume then runs on the activity's UI thread.
                final Purchase curPurchase = purchase;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHelper.consumeAsync(curPurchase, mConsumeFinishedListener);
                    }
                });
            }
        }
    }

    // Releases the billing helper.
    public void dispose(){
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }
}
