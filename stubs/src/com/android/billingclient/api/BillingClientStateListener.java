package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client's BillingClientStateListener.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
