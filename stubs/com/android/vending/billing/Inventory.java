/*
 * Stand-in for the store billing's inventory: the purchases by SKU. See IabHelper.
 */
package com.android.vending.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> _purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return _purchases.get(sku);
    }

    public void addPurchase(Purchase purchase) {
        _purchases.put(purchase.getSku(), purchase);
    }

    /**
     * This returns whether the SKU was held, which consumeAsync here uses; the library's
     * erasePurchase returns nothing.
     */
    boolean erasePurchase(String sku) {
        return _purchases.remove(sku) != null;
    }
}
