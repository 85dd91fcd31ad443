// Stand-in for the billing library (not served here): a plain replacement, see StandInStore.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the store behind the billing library. It starts empty, so the app is unpaid: it
 * holds no product and no purchase until a test's own call puts one in.
 */
public final class StandInStore {

    static final Map<String, String> prices = new LinkedHashMap<>();
    static final List<Purchase> purchases = new ArrayList<>();

    private StandInStore() {
    }

    /** A subscription product the store offers, with its price. */
    public static void putProduct(String sku, String price) {
        prices.put(sku, price);
    }

    /** A purchase the store holds: queryPurchases lists it and a billing flow for its sku delivers it. */
    public static void putPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    public static void clear() {
        prices.clear();
        purchases.clear();
    }

    static Purchase purchaseOf(String sku) {
        for (Purchase p : purchases) {
            if (p.getSku().equals(sku)) return p;
        }
        return null;
    }
}
