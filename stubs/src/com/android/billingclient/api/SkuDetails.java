/*
 * Fields are set directly, unlike Play Billing's SkuDetails, which parses them from a JSON string.
 */
package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client's product details.
 */
public class SkuDetails {
    private final String sku, type, title, price, description;

    SkuDetails(String sku, String type, String title, String price, String description) {
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.price = price;
        this.description = description;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
