/*
 * Drives a BillingManager through one purchase's life and checks every callback its listener
 * heard, in order: setup, a flow's purchase, the owned list before and after consuming, and the
 * consume result.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @Test
    public void ownedPurchasesReachTheListenerUntilConsumed() {
        // Each callback appends to this list, and every purchase list ends with "end", so even an
        // empty list leaves a mark.
        final List<String> heard = new ArrayList<String>();
        BillingManager manager = new BillingManager(Robolectric.buildActivity(Activity.class).get(),
                new BillingManager.BillingUpdatesListener() {
                    @Override
                    public void onBillingClientSetupFinished() {
                        heard.add("setup");
                    }

                    @Override
                    public void onConsumeFinished(String token, int result) {
                        heard.add("consumed " + token + " " + result);
                    }

                    @Override
                    public void onPurchasesUpdated(List<Purchase> purchases) {
                        for (Purchase purchase : purchases) {
                            heard.add(purchase.getSku() + " " + purchase.getPurchaseToken());
                        }
                        heard.add("end");
                    }
                });
        // There are five in-app products and none for any other type.
        assertEquals(5, manager.getSkus(BillingClient.SkuType.INAPP).size());
        assertTrue(manager.getSkus("subs").isEmpty());

        // This flow is made before any purchase is set and adds nothing to heard, so its result
        // never reaches the listener.
        manager.startPurchaseFlow("com.vallano.markayibil.gold6000", BillingClient.SkuType.INAPP);
        BillingClient.setPurchase("com.vallano.markayibil.gold6000", "t6");
        manager.startPurchaseFlow("com.vallano.markayibil.gold6000", BillingClient.SkuType.INAPP);
        manager.checkPurchasedProducts(BillingClient.SkuType.INAPP);
        // After t6 is consumed, the next owned query returns an empty list, which is why the
        // expected list ends with a bare "end"; the 0 in "consumed t6 0" is the OK code.
        manager.consumeAsync("t6");
        manager.checkPurchasedProducts(BillingClient.SkuType.INAPP);
        manager.destroy();

        assertEquals(List.of("setup", "com.vallano.markayibil.gold6000 t6", "end",
                "com.vallano.markayibil.gold6000 t6", "end", "consumed t6 0", "end"), heard);
    }
}
