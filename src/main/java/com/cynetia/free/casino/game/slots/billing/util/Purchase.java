/*
 * Keeps the purchase JSON and signature exactly as received, and reads the SKU and token out of
 * the JSON once, in the constructor, so the getters never parse it again.
 */
package com.cynetia.free.casino.game.slots.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as Play's billing service gives it: the purchase JSON and its signature.
 */
public class Purchase {
    private final String mItemType;
    private final String mOriginalJson;
    private final String mSignature;
    private final String mSku;
    private final String mToken;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        // Throws JSONException for text that is not a JSON object, which verifiedPurchase turns
        // into null.
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        // optString gives an empty string for a missing field; an empty token makes consumeAsync
        // report IABHELPER_MISSING_TOKEN.
        mSku = o.optString("productId");
        mToken = o.optString("purchaseToken");
    }

    public String getSku() {
        return mSku;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * Returned unchanged, so the signature still verifies against it.
     */
    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    @Override
    public String toString() {
        return "Purchase(type:" + mItemType + "): " + mOriginalJson;
    }
}
