/*
 * Stand-in for the store billing's purchase: its SKU and developer payload. See IabHelper.
 */
package com.android.vending.billing;

public class Purchase {
    private final String _sku;
    private final String _developerPayload;

    /**
     * The SKU and payload are taken directly. The library parses them from the store's signed
     * purchase JSON.
     */
    public Purchase(String sku, String developerPayload) {
        this._sku = sku;
        this._developerPayload = developerPayload;
    }

    public String getSku() {
        return _sku;
    }

    public String getDeveloperPayload() {
        return _developerPayload;
    }
}
