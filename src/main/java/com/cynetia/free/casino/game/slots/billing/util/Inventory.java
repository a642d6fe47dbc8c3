/*
 * Holds the purchases that IabHelper's inventory query has verified, so callers can look up
 * ownership by SKU.
 */
package com.cynetia.free.casino.game.slots.billing.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The owned purchases, by SKU.
 */
public class Inventory {
    /**
     * Keyed by SKU, so a second purchase with the same SKU replaces the first.
     */
    private final Map<String, Purchase> mPurchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return mPurchases.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {
        return mPurchases.get(sku);
    }

    /**
     * Package-private, and filled by IabHelper's query after each purchase verifies.
     */
    void addPurchase(Purchase purchase) {
        mPurchases.put(purchase.getSku(), purchase);
    }
}
