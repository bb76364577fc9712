/*
 * Wraps IabHelper in-app billing for one activity. The constructor starts setup, which on success
 * queries the inventory, and the inventory listener fills _productStatus with each SKU's verified
 * ownership before calling onBillingServiceLoaded. buyProdukt stores a fresh random payload in
 * ApplicationSettings and launches the purchase flow, whose result must be routed back through
 * onActivityResult; the purchase listener checks the payload and marks the full version.
 * consumeProduct uses the cached inventory, so it works only after the inventory query has
 * finished. Failures are logged rather than thrown.
 */
package de.lansavo.fifa19guide.billing;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;

import de.lansavo.fifa19guide.Log;
import de.lansavo.fifa19guide.helper.RandomString;
import de.lansavo.fifa19guide.settings.ApplicationSettings;

import java.util.HashMap;
import java.util.Map;

public class MyBillingService
{
    private static MyBillingService instance = null;

    /**
     * The activity is used only on the first call; later calls return the instance built for that
     * first activity, whatever they pass.
     */
    public static MyBillingService getInstance(Activity activity){
        if(instance == null){
            instance = new MyBillingService(activity);
        }

        return instance;
    }

    private Activity _activity;
    private IabHelper _billingHelper;
    private Inventory _inventory;
    /**
     * Maps each known SKU to whether it is owned with a matching payload; only SKU_FULL_VERSION is
     * added, starting as false until the inventory query sets it.
     */
    private HashMap<String , Boolean> _productStatus;
    private IBillingService _billingServiceInterface;

    // (arbitrary) request code for the purchase flow
    static final int RC_REQUEST = 10001;
    // SKU for the full version
    public static final String SKU_FULL_VERSION = "de.lansavo.fifa19guide.full";

    private MyBillingService(final Activity activity)
    {
        this._activity = activity;
        _productStatus = new HashMap<>();
        _productStatus.put(SKU_FULL_VERSION, false);

        try {
            // If the activity is not an IBillingService the cast throws and is caught, leaving the
            // interface null, so the null checks below skip those notifications.
            _billingServiceInterface = (IBillingService) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            _billingHelper = new IabHelper(_activity, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
            _billingHelper.enableDebugLogging(false);

            // Hook billing service
            _billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                // On setup failure the error is reported and the inventory query never starts, so
                // _productStatus keeps its initial false values.
                public void onIabSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        if (_billingServiceInterface != null) {
                            _billingServiceInterface.onBillingServiceError(result.getMessage());
                            Log.Console(_activity, "MyBillingService: " + result.getMessage(), Log.LogLevel.ERROR);
                        }

                        return;
                    }

                    // destroy can have cleared the helper before this asynchronous callback runs.
                    if (_billingHelper == null) {
                        Log.Console(_activity, "MyBillingService: _billingHelper == null", Log.LogLevel.ERROR);
                        return;
                    }

                    // Ownership is decided in QueryInventoryFinishedListener, not here.
                    _billingHelper.queryInventoryAsync(MyBillingService.this.QueryInventoryFinishedListener);
                }
            });
        }catch(Exception e){
            Log.Console(_activity, "MyBillingService: " + e.getMessage(), Log.LogLevel.EXCEPTION);
        }
    }

    // permit the billing service to handle results in activity
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(this._billingHelper == null)
            return false;

        // False when there is no helper or the helper did not handle this result; true only when
        // it did.
        if (!this._billingHelper.handleActivityResult(requestCode, resultCode, data))
            return false;

        return true;
    }

    public void destroy()
    {
        try {
            if (this._billingHelper != null){
                this._billingHelper.dispose();
                this._billingHelper = null;
            }
        }catch(Exception e){
            Log.Console(_activity, "destroy: " + e.getMessage(), Log.LogLevel.EXCEPTION);
            // Cleared even when dispose throws, so the listeners' null checks treat the service as
            // shut down.
            this._billingHelper = null;
        }
    }

    /**
     * Returns the live map, not a copy, so callers see later updates and can modify it.
     */
    public HashMap<String, Boolean> getProductStatus()
    {
        return this._productStatus;
    }

    public void buyProdukt(String productIdentifier)
    {
        try
        {
            // An SKU missing from the map yields null here, whose unboxing throws into the catch
            // below, so only SKUs in the map get as far as a purchase.
            if(_productStatus.get(productIdentifier)){
                Log.Console(_activity, "buyProdukt: Produkt bereits gekauft", Log.LogLevel.ERROR);
                return;
            }

            // The new payload is saved before the flow starts so verifyDeveloperPayload can
            // compare it with the one returned on the purchase.
            final String securityPayload   = new RandomString(36).nextString();
            ApplicationSettings.getInstance(_activity).setSecurityPayload(securityPayload);

            // The outcome of this flow arrives through onActivityResult, tagged with RC_REQUEST,
            // and then reaches OnIabPurchaseFinishedListener.
            _billingHelper.launchPurchaseFlow(_activity, productIdentifier, RC_REQUEST, OnIabPurchaseFinishedListener, securityPayload);
        }catch(Exception e)
        {
            Log.Console(_activity, "buyProdukt: " + e.getMessage(), Log.LogLevel.EXCEPTION);
        }
    }

    // accepts the first payload seen if none is stored yet
    private boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();

        // An empty stored value, as left after a successful consume, means the purchase's own
        // payload is adopted and the check passes.
        if(ApplicationSettings.getInstance(_activity).getSecurityPayload().equals(""))
            ApplicationSettings.getInstance(_activity).setSecurityPayload(payload);

        return ApplicationSettings.getInstance(_activity).getSecurityPayload().equals(payload);
    }

    public void consumeProduct(String productIdentifier){

        try{
            // Consuming relies on _inventory from the inventory query; before it arrives the
            // access throws and is logged.
            if(_productStatus.get(productIdentifier))
            {
                Purchase purchaseItem = _inventory.getPurchase(productIdentifier);
                _billingHelper.consumeAsync(purchaseItem, OnConsumeFinishedListener);
            }
            else
            {
                Log.Console(_activity, "consumeProduct: Produkt wurde bisher nicht gekauft", Log.LogLevel.ERROR);
            }
        }catch (Exception e)
        {
            Log.Console(_activity, "consumeProduct: " + e.getMessage(), Log.LogLevel.EXCEPTION);
        }
    }

    // Listener that's called when we finish querying the items we own
    private IabHelper.QueryInventoryFinishedListener QueryInventoryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            try {
                // Stored even when the query failed, so consumeProduct later works with whatever
                // inventory this call delivered.
                _inventory = inventory;

                if (_billingHelper == null) {
                    Log.Console(_activity, "QueryInventoryFinishedListener: _billingHelper == null", Log.LogLevel.ERROR);
                    return;
                }

                // A failure is reported but does not return, so the loop still runs; a null
                // inventory there throws into the catch and onBillingServiceLoaded is not called.
                if(result.isFailure())
                {
                    if(_billingServiceInterface != null) {
                        _billingServiceInterface.onBillingServiceError(result.getMessage());
                        Log.Console(_activity, "QueryInventoryFinishedListener: " + result.getMessage(), Log.LogLevel.ERROR);
                    }
                }

                for (Map.Entry iter : _productStatus.entrySet())
                {
                    Purchase currentProdukt = inventory.getPurchase((String)iter.getKey());

                    // Owned only if the inventory holds a purchase and its payload verifies.
                    // Replacing the value of an existing key does not change the map's structure,
                    // so the entrySet iteration carries on.
                    _productStatus.put((String) iter.getKey(), ((currentProdukt != null) && (verifyDeveloperPayload(currentProdukt))));

                    // iter.getValue() is read after the put, so it sees the new status; only true
                    // is written to settings, so a false result never clears a saved full-version
                    // flag.
                    if(((String)iter.getKey()).equals(SKU_FULL_VERSION) && (Boolean)iter.getValue())
                        ApplicationSettings.getInstance(_activity).setPurchaseStatusFullVersion(true);

                    Log.Console(_activity, "QueryInventoryFinishedListener: User has " + (String)iter.getKey() + (((Boolean)iter.getValue()) ? " bought" : " not bought"), Log.LogLevel.DEBUG);
                }

                // Runs after a reported query failure too, as long as nothing threw.
                _billingServiceInterface.onBillingServiceLoaded();

            }catch(Exception e){
                Log.Console(_activity, "QueryInventoryFinishedListener: " + e.getMessage(), Log.LogLevel.EXCEPTION);
            }
        }
    };

    // Callback for when a purchase is finished
    private IabHelper.OnIabPurchaseFinishedListener OnIabPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            try {
                if (_billingHelper == null) {
                    Log.Console(_activity, "OnIabPurchaseFinishedListener: _billingHelper == null", Log.LogLevel.ERROR);
                    return;
                }

                // Failures and payload mismatches only log, and only when a callback interface
                // exists; the activity gets no onPurchaseFinished in those cases.
                if(result.isFailure()){
                    if(_billingServiceInterface != null){
                        Log.Console(_activity, "OnIabPurchaseFinishedListener: " + result.getMessage(), Log.LogLevel.ERROR);
                    }

                    return;
                }

                if (!verifyDeveloperPayload(purchase)) {
                    if(_billingServiceInterface != null){
                        Log.Console(_activity, "OnIabPurchaseFinishedListener: Error purchasing. Authenticity verification failed.", Log.LogLevel.ERROR);
                    }

                    return;
                }

                // Only ApplicationSettings is updated here; _productStatus keeps its old value
                // until the next inventory query. Other SKUs are ignored.
                switch (purchase.getSku())
                {
                    case SKU_FULL_VERSION:
                        ApplicationSettings.getInstance(_activity).setPurchaseStatusFullVersion(true);
                        if (_billingServiceInterface != null)
                            _billingServiceInterface.onPurchaseFinished(purchase.getSku());
                        break;
                    default:
                        break;
                }

            }catch(Exception e){
                Log.Console(_activity, "OnIabPurchaseFinishedListener: " + e.getMessage(), Log.LogLevel.EXCEPTION);
            }

        }
    };

    // Called when consumption is complete
    private IabHelper.OnConsumeFinishedListener OnConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

        public void onConsumeFinished(Purchase purchase, IabResult result) {
            try {
                if (_billingHelper == null) {
                    Log.Console(_activity, "consumeProduct: _billingHelper == null", Log.LogLevel.ERROR);
                    return;
                }

                // Success empties the stored payload so the next verifyDeveloperPayload adopts a
                // new one, and clears the full-version flag whatever SKU was consumed;
                // _productStatus is left unchanged.
                if (result.isSuccess()) {
                    ApplicationSettings.getInstance(_activity).setSecurityPayload("");
                    ApplicationSettings.getInstance(_activity).setPurchaseStatusFullVersion(false);

                    if (_billingServiceInterface != null) {
                        _billingServiceInterface.onConsumeFinished(purchase.getSku());
                    }
                }else
                {
                    Log.Console(_activity,"OnConsumeFinishedListener: " + result.getMessage(), Log.LogLevel.ERROR);
                }
            }catch(Exception e)
            {
                Log.Console(_activity, "OnConsumeFinishedListener: " + e.getMessage(), Log.LogLevel.EXCEPTION);
            }
        }
    };

}
