/*
 * Callbacks the billing service sends to its activity about setup, errors, purchases and
 * consumption.
 */
package de.lansavo.fifa19guide.billing;

public interface IBillingService {
    void onBillingServiceLoaded();
    void onBillingServiceError(String errorMessage);

    void onPurchaseFinished(String sku);
    void onConsumeFinished(String sku);
}
