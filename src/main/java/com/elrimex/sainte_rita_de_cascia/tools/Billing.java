/*
 * Wraps a Play billing client for one-off in-app products. initBilling must run first: it builds
 * the client with this object as the purchase listener, keeps the application context and starts
 * the connection, whose outcome is only logged. launchBilling asks for the product's details and
 * opens the purchase flow for what comes back. The store then reports results to
 * onPurchasesUpdated, which saves the paid flag for a purchased remove_ads and acknowledges it if
 * needed.
 */
package com.elrimex.sainte_rita_de_cascia.tools;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.elrimex.sainte_rita_de_cascia.Constants;

import java.util.Collections;
import java.util.List;

/**
 * Play billing for the in-app product remove_ads. A purchase that comes back is recorded, so
 * Utils.isPayed turns true, and acknowledged.
 */
public class Billing implements PurchasesUpdatedListener {

    private static final String TAG = "Billing";
    private static final String REMOVE_ADS = "remove_ads";
    private BillingClient billingClient;
    private Context context;

    public Billing initBilling(Activity activity) {
        // Prefs are written through this context later, in onPurchasesUpdated, when the activity
        // passed here may already be gone.
        context = activity.getApplicationContext();
        // enablePendingPurchases lets the store return purchases whose payment is not yet
        // complete; they reach onPurchasesUpdated in a state other than PURCHASED and are skipped
        // there.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG, "onBillingSetupFinished " + billingResult.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected");
            }
        });
        return this;
    }

    public void launchBilling(final Activity activity, String sku) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                Log.d(TAG, "onSkuDetailsResponse " + billingResult.getResponseCode());
                // A failed query or a null list ends quietly, and no purchase flow opens.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
                    return;
                }
                // A flow is launched for each detail returned; the query names a single sku.
                for (SkuDetails skuDetails : skuDetailsList) {
                    billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled or failed purchases come with a code other than OK and change nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains(REMOVE_ADS)) {
                // The flag is saved before the acknowledgement and whatever it returns, so
                // Utils.isPayed is true from here on.
                Constants.saveBoolPrefsByKey(context, Utils.PAYED_KEY, true);
                // Purchases already acknowledged skip the call.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult result) {
                            Log.d(TAG, "onAcknowledgePurchaseResponse " + result.getResponseCode());
                        }
                    });
                }
            }
        }
    }
}
