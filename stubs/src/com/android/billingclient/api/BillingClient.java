package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Play Billing client (Google Play can't be had here): a plain store of this
 * app's five in-app products. It answers unpaid: a purchase flow ends cancelled unless a test has
 * called setPurchase for that product, which then arrives once with its token.
 */
public class BillingClient {

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private static final Map<String, String[]> PRODUCTS = new TreeMap<String, String[]>();
    static {
        PRODUCTS.put("com.vallano.markayibil.noads", new String[] { "No ads", "$1.99", "Removes every ad" });
        PRODUCTS.put("com.vallano.markayibil.gold1000", new String[] { "1000 coins", "$0.99", "1000 coins" });
        PRODUCTS.put("com.vallano.markayibil.gold2000", new String[] { "2000 coins", "$1.49", "2000 coins and no ads" });
        PRODUCTS.put("com.vallano.markayibil.gold6000", new String[] { "6000 coins", "$2.99", "6000 coins and no ads" });
        PRODUCTS.put("com.vallano.markayibil.gold10000", new String[] { "10000 coins", "$4.99", "10000 coins and no ads" });
    }

    /** Purchases a test has set, by product; each is taken by the next flow for its product. */
    private static final Map<String, String> testPurchases = new LinkedHashMap<String, String>();
    /** Bought and not yet consumed, by token. */
    private static final Map<String, Purchase> owned = new LinkedHashMap<String, Purchase>();

    /** For tests only: the next purchase flow for this product succeeds with this token. */
    public static void setPurchase(String sku, String purchaseToken) {
        testPurchases.put(sku, purchaseToken);
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<SkuDetails>();
        for (Map.Entry<String, String[]> product : PRODUCTS.entrySet()) {
            if (params.getSkusList().contains(product.getKey()) && SkuType.INAPP.equals(params.getSkuType())) {
                String[] p = product.getValue();
                details.add(new SkuDetails(product.getKey(), params.getSkuType(), p[0], p[1], p[2]));
            }
        }
        responseListener.onSkuDetailsResponse(BillingResponse.OK, details);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        String token = testPurchases.remove(params.getSku());
        if (token == null) {
            listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        } else {
            Purchase purchase = new Purchase(params.getSku(), token);
            owned.put(token, purchase);
            List<Purchase> purchases = new ArrayList<Purchase>();
            purchases.add(purchase);
            listener.onPurchasesUpdated(BillingResponse.OK, purchases);
        }
        return BillingResponse.OK;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener responseListener) {
        int code = owned.remove(purchaseToken) != null ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        responseListener.onConsumeResponse(code, purchaseToken);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<Purchase>(owned.values()));
    }
}
