/*
 * Checks the coin page's ways to earn coins, each paying at most once: rating the app, sharing to
 * three services, and watching videos; it also checks where the page's back actions lead. A fresh
 * install starts every language at 100 coins, and App.assertCoins checks that each payment reaches
 * all three languages alike. The after-hook sets the video result back to completed, because that
 * setting is static and outlives a test.
 */
package com.vallano.markayibil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import library.DatabaseHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoinPageTest {

    @After
    public void videosFinishAgain() {
        UnityAds.finishState = UnityAds.FinishState.COMPLETED;
    }

    @Test
    public void ratingPaysOnceAndOpensTheStore() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        CoinPage page = App.open(home, R.id.coinpagebtn);
        // Rating pays 100, taking 100 to 200; the page shows the new total and hides the rating
        // row.
        App.click(page, R.id.oyla);
        App.assertCoins(db, 200);
        assertEquals("200", App.text(page.findViewById(R.id.textCoin)));
        assertEquals(View.GONE, page.findViewById(R.id.rel_btn_bizioyla).getVisibility());
        assertEquals("market://details?id=com.vallano.markayibil", App.next(page).getDataString());
        // A freshly opened page keeps the row hidden, so the paid state is stored and not just
        // held by the page.
        assertEquals(View.GONE, App.open(home, R.id.coinpagebtn).findViewById(R.id.rel_btn_bizioyla).getVisibility());
    }

    @Test
    public void facebookSharePaysOnce() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        // The Share table is dropped first, and the pay-once rule must still hold without it.
        db.getWritableDatabase().execSQL("DROP TABLE Share");
        App.click(App.open(home, R.id.coinpagebtn), R.id.btnFacebook);
        // Sharing pays 50, taking 100 to 150.
        App.assertCoins(db, 150);
        CoinPage again = App.open(home, R.id.coinpagebtn);
        // On a new page the reward text for this share is hidden, and a second share pays nothing.
        assertEquals(View.GONE, again.findViewById(R.id.text_kazan_facebook).getVisibility());
        App.click(again, R.id.btnFacebook);
        App.assertCoins(db, 150);
    }

    @Test
    public void whatsappSharePaysOnceWhereInstalled() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        CoinPage page = App.open(home, R.id.coinpagebtn);
        // Without the app installed, the tap only shows a toast and pays nothing.
        App.click(page, R.id.btnWhatsapp);
        assertEquals(page.getString(R.string.nowhatsapp), ShadowToast.getTextOfLatestToast());
        App.assertCoins(db, 100);

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Once the package manager knows the package, the tap pays 50 and sends the share text
        // straight to that package.
        shadowOf(page.getPackageManager()).installPackage(whatsapp);
        App.click(page, R.id.btnWhatsapp);
        App.assertCoins(db, 150);
        Intent share = App.next(page);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(page.getString(R.string.trythegame), share.getStringExtra(Intent.EXTRA_TEXT));

        // A later page still knows this share was paid.
        App.click(App.open(home, R.id.coinpagebtn), R.id.btnWhatsapp);
        App.assertCoins(db, 150);
    }

    @Test
    public void twitterSharePaysOnceWhereInstalled() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        CoinPage page = App.open(home, R.id.coinpagebtn);
        App.click(page, R.id.btnTwitter);
        assertEquals(page.getString(R.string.notwitter), ShadowToast.getTextOfLatestToast());
        App.assertCoins(db, 100);

        // This share is found by resolving a plain-text SEND intent, so the test registers an
        // activity for that intent; the share then targets that exact activity.
        ResolveInfo twitter = new ResolveInfo();
        twitter.activityInfo = new ActivityInfo();
        twitter.activityInfo.packageName = "com.twitter.android";
        twitter.activityInfo.name = "com.twitter.composer.ComposerActivity";
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(text, twitter);
        App.click(page, R.id.btnTwitter);
        App.assertCoins(db, 150);
        assertEquals("com.twitter.composer.ComposerActivity", App.next(page).getComponent().getClassName());

        App.click(App.open(home, R.id.coinpagebtn), R.id.btnTwitter);
        App.assertCoins(db, 150);
    }

    private static void watch(CoinPage page) {
        // The first tap readies a video and changes the status and button texts to the watch
        // prompts; the second tap plays it.
        App.click(page, R.id.unityads_example_startbutton);
        assertEquals(page.getString(R.string.youcanwatch), App.text(page.findViewById(R.id.unityads_status)));
        assertEquals(page.getString(R.string.watch), App.text(page.findViewById(R.id.unityads_example_startbutton)));
        App.click(page, R.id.unityads_example_startbutton);
    }

    @Test
    public void aFinishedVideoPays20AndASkippedOneNothing() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        CoinPage page = App.open(home, R.id.coinpagebtn);
        watch(page);
        // A completed video pays 20, taking 100 to 120, and the page shows the new total.
        assertEquals(page.getString(R.string.videocompleted), ShadowToast.getTextOfLatestToast());
        App.assertCoins(db, 120);
        assertEquals("120", App.text(page.findViewById(R.id.textCoin)));

        // A skipped video shows its own toast and pays nothing.
        UnityAds.finishState = UnityAds.FinishState.SKIPPED;
        watch(page);
        assertEquals(page.getString(R.string.skippedvideo), ShadowToast.getTextOfLatestToast());
        App.assertCoins(db, 120);
    }

    @Test
    public void backReturnsWhereThePageWasOpened() throws Exception {
        HomePage home = App.home();
        CoinPage page = App.open(home, R.id.coinpagebtn);
        // Back leads to the screen the page was opened from: home here, and the game page when the
        // page was opened from the game, whether by the back key or by the page's back button.
        page.onBackPressed();
        assertEquals(HomePage.class.getName(), App.next(page).getComponent().getClassName());

        GamePage game = App.open(home, R.id.basla);
        page = App.open(game, R.id.btncoinpage);
        App.click(page, R.id.back);
        assertEquals(GamePage.class.getName(), App.next(page).getComponent().getClassName());
    }
}
