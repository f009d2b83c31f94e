package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing client's SkuDetailsResponseListener.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
