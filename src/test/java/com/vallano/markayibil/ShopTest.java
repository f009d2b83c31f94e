/*
 * Opens Shop from the home screen and runs purchases through the billing client, whose flow ends
 * cancelled unless setPurchase has queued a token for that product. Results are read back through
 * DatabaseHandler as coins and the premium flag, and a restarted Shop is checked for what it
 * shows.
 */
package com.vallano.markayibil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import library.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Test
    public void shopShowsPricesAndAnUnpaidFlowChangesNothing() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        Shop shop = App.open(home, R.id.shopbtn);
        // Prices come from the product details: the no-ads product first, then the 1000, 2000,
        // 6000 and 10000 coin packs.
        assertEquals("$1.99", App.text(shop.findViewById(R.id.buyButton1)));
        assertEquals("$0.99", App.text(shop.findViewById(R.id.buyButton2)));
        assertEquals("$1.49", App.text(shop.findViewById(R.id.buyButton3)));
        assertEquals("$2.99", App.text(shop.findViewById(R.id.buyButton4)));
        assertEquals("$4.99", App.text(shop.findViewById(R.id.buyButton5)));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.satir_rel1).getVisibility());

        // With nothing queued, both flows end cancelled. No activity starts, coins stay at the
        // starting 100 and premium stays 0.
        App.click(shop, R.id.buyButton1);
        App.click(shop, R.id.buyButton5);
        assertNull(shadowOf(shop).getNextStartedActivity());
        App.assertCoins(db, 100);
        assertEquals(0, db.getPurchasePremium());

        shop.onBackPressed();
        assertEquals(HomePage.class.getName(), App.next(shop).getComponent().getClassName());
    }

    @Test
    public void buyingNoAdsMakesThePlayerPremium() throws Exception {
        HomePage home = App.home();
        Shop shop = App.open(home, R.id.shopbtn);
        // The purchase is queued before the click, so the flow for that click succeeds with this
        // token.
        BillingClient.setPurchase("com.vallano.markayibil.noads", "noads-token");
        App.click(shop, R.id.buyButton1);
        assertEquals(1, new DatabaseHandler(home).getPurchasePremium());
        // The purchase restarts Shop, and the premium screen hides the no-ads row and shows the
        // premium text.
        Shop premium = (Shop) App.follow(shop);
        assertEquals(View.GONE, premium.findViewById(R.id.satir_rel1).getVisibility());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.textpremium).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.textreklamkaldir3).getVisibility());
    }

    @Test
    public void goldPacksPayOncePerToken() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        Shop shop = App.open(home, R.id.shopbtn);
        BillingClient.setPurchase("com.vallano.markayibil.gold1000", "token-1");
        App.click(shop, R.id.buyButton2);
        App.assertCoins(db, 1100);
        assertEquals(0, db.getPurchasePremium());

        // Queuing the same token again makes the flow succeed once more, yet coins stay at 1100,
        // so a token pays only once.
        BillingClient.setPurchase("com.vallano.markayibil.gold1000", "token-1");
        App.click(shop, R.id.buyButton2);
        App.assertCoins(db, 1100);

        BillingClient.setPurchase("com.vallano.markayibil.gold2000", "token-2");
        // The 2000 pack adds 2000 (1100 + 2000 = 3100) and, unlike the 1000 pack, also sets
        // premium to 1.
        App.click(shop, R.id.buyButton3);
        App.assertCoins(db, 3100);
        assertEquals(1, db.getPurchasePremium());
        assertEquals("3100", App.text(App.follow(shop).findViewById(R.id.textCoin)));
    }
}
