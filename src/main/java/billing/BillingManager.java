/*
 * Wraps one billing client for an activity and sends every request through executeServiceRequest,
 * which runs the request at once when connected, or else connects first and runs it after a setup
 * that reports OK. The activity's BillingUpdatesListener hears three things: setup finished
 * (queued by the constructor), purchase lists from finished flows and from owned-purchase queries,
 * and consume results. The connected flag is the only state the requests share. destroy drops the
 * client, so no request should follow it.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Talks to the billing client for one activity: connects, lists this app's products, starts
 * purchase flows, consumes purchases and hands purchases to the activity's listener.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Only in-app products are offered, and getSkus returns this fixed list itself, so every
     * caller gets the same list object.
     */
    private static final List<String> INAPP_SKUS = Arrays.asList(
            "com.vallano.markayibil.noads",
            "com.vallano.markayibil.gold1000",
            "com.vallano.markayibil.gold2000",
            "com.vallano.markayibil.gold6000",
            "com.vallano.markayibil.gold10000");

    /**
     * What the activity hears about billing.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();
        /**
         * result is the billing response code of the consume, so 0 (OK) means the purchase was
         * consumed.
         */
        void onConsumeFinished(String token, int result);
        /**
         * Receives the purchases of a successful flow, or the whole owned list from
         * checkPurchasedProducts; that list may be empty.
         */
        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity mActivity;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private BillingClient mBillingClient;
    /**
     * Set only after a setup reports OK and never reset here, so after the first success every
     * request runs at once on the existing connection.
     */
    private boolean mIsServiceConnected;

    public BillingManager(Activity activity, final BillingUpdatesListener updatesListener) {
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        // The manager receives flow results itself, through onPurchasesUpdated below.
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();
        // Connecting starts right away, and the listener hears that setup finished only if setup
        // reports OK.
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                mBillingUpdatesListener.onBillingClientSetupFinished();
            }
        });
    }

    /**
     * Runs the request at once when connected, else after the connection is set up.
     */
    private void executeServiceRequest(final Runnable request) {
        if (mIsServiceConnected) {
            request.run();
            return;
        }
        // A request made while not connected starts its own connection attempt with its own
        // callback.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // Any other code drops the request without a callback and leaves the flag false,
                // so the next request tries to connect again.
                if (responseCode == BillingResponse.OK) {
                    mIsServiceConnected = true;
                    request.run();
                }
            }
        });
    }

    /**
     * Purchases from a flow reach the listener only when the flow succeeded.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // A cancelled or failed flow, or an OK with a null list, reaches no one.
        if (responseCode == BillingResponse.OK && purchases != null) {
            mBillingUpdatesListener.onPurchasesUpdated(purchases);
        }
    }

    public List<String> getSkus(String skuType) {
        if (BillingClient.SkuType.INAPP.equals(skuType)) {
            return INAPP_SKUS;
        }
        // Any type other than in-app, such as subs, gets a new empty list.
        return new ArrayList<String>();
    }

    public void querySkuDetailsAsync(final String skuType, final List<String> skuList,
                                     final SkuDetailsResponseListener listener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                // The billing client's answer goes straight to the caller's listener, and this
                // class keeps nothing from it.
                mBillingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                        .setSkusList(skuList).setType(skuType).build(), listener);
            }
        });
    }

    public void startPurchaseFlow(final String skuId, final String billingType) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                // The flow's outcome comes back later through onPurchasesUpdated, not from this
                // call.
                mBillingClient.launchBillingFlow(mActivity, BillingFlowParams.newBuilder()
                        .setSku(skuId).setType(billingType).build());
            }
        });
    }

    public void consumeAsync(final String purchaseToken) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                mBillingClient.consumeAsync(purchaseToken, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(int responseCode, String token) {
                        // The client's argument order (code, token) is swapped here to the
                        // listener's order (token, code).
                        mBillingUpdatesListener.onConsumeFinished(token, responseCode);
                    }
                });
            }
        });
    }

    /**
     * Hands the purchases of this type that the user owns to the listener.
     */
    public void checkPurchasedProducts(final String skuType) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                // queryPurchases returns its result directly, so the result is read inside the
                // same runnable.
                Purchase.PurchasesResult result = mBillingClient.queryPurchases(skuType);
                // On a non-OK code the listener hears nothing, and on OK it gets the whole list,
                // which may be empty.
                if (result.getResponseCode() == BillingResponse.OK) {
                    mBillingUpdatesListener.onPurchasesUpdated(result.getPurchasesList());
                }
            }
        });
    }

    public void destroy() {
        // Only a ready client is ended and dropped; otherwise both the client and the connected
        // flag stay as they are.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }
}
