/*
 * Drives HomePage under Robolectric and checks the results in two places: a DatabaseHandler on the
 * same context, and the intents the screen starts. The daily gold test writes the stored claim
 * date and streak day directly in SQL. It then restarts HomePage so the claim dialog is decided
 * again, and collect closes that dialog through its button. Coins are read for more than one
 * language to show that one claim pays into each of them.
 */
package com.vallano.markayibil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import library.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Moves the last daily gold claim back by this many days, with this streak day next. */
    private static void lastClaim(DatabaseHandler db, int daysAgo, int gun) {
        // Stepping back whole 24-hour spans from now and keeping only the yyyy-MM-dd date gives
        // the claim day, so daysAgo 1 gives yesterday's date. The L suffix keeps the product a
        // long.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        db.getWritableDatabase().execSQL("UPDATE GunlukAltin SET tarih = ?, gun = ? WHERE id = 1", new Object[] { day, gun });
    }

    private static void collect(HomePage home) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.but_topla).performClick();
        // Idling the main looper runs whatever the click posted, so the dialog is checked as
        // closed only after the claim has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeButtonsOpenEachScreen() throws Exception {
        HomePage home = App.home();
        App.click(home, R.id.basla);
        // Each button is checked through the intent it started, by the target class name.
        assertEquals(GamePage.class.getName(), App.next(home).getComponent().getClassName());
        App.click(home, R.id.digeroyunlar);
        assertEquals(GameList.class.getName(), App.next(home).getComponent().getClassName());
        App.click(home, R.id.shopbtn);
        assertEquals(Shop.class.getName(), App.next(home).getComponent().getClassName());
        App.click(home, R.id.coinpagebtn);
        Intent coins = App.next(home);
        assertEquals(CoinPage.class.getName(), coins.getComponent().getClassName());
        assertEquals("homepage", coins.getStringExtra("tikPage"));

        home.onBackPressed();
        // Back from the home screen starts a CATEGORY_HOME intent, which leads to the device's
        // home screen.
        assertTrue(App.next(home).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void dailyGoldPaysTheStreakToEveryLanguage() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        collect(home);
        // A new install holds 100 coins. The first claim pays the day-1 reward of 20, giving 120.
        // The same total in tr and fr shows that the reward reached each language, and the streak
        // moves on to day 2.
        assertEquals("120", App.text(home.findViewById(R.id.textCoin)));
        assertEquals(120, db.getUserCoin("tr"));
        assertEquals(120, db.getUserCoin("fr"));
        assertEquals(2, db.getAltinGun());

        // Comparing the count of shown dialogs before and after a restart tells whether a new
        // claim dialog opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        App.start(HomePage.class);
        assertEquals("same day: no dialog", dialogs, ShadowDialog.getShownDialogs().size());

        // Reward per streak day, read as rewards[gun - 1]: a claim yesterday with gun 4 pays 100.
        int[] rewards = { 20, 50, 70, 100, 200, 400 };
        for (int gun = 1; gun <= 6; gun++) {
            lastClaim(db, 1, gun);
            int before = db.getUserCoin("en");
            home = App.start(HomePage.class);
            collect(home);
            assertEquals(before + rewards[gun - 1], db.getUserCoin("en"));
            assertEquals(before + rewards[gun - 1], db.getUserCoin("tr"));
            // After day 6 the streak wraps to day 1, and every other day moves on to the next.
            assertEquals(gun == 6 ? 1 : gun + 1, db.getAltinGun());
        }

        // A last claim three days back breaks the streak. Although gun says day 5, the claim pays
        // the day-1 reward of 20 and sets day 2 next.
        lastClaim(db, 3, 5);
        int before = db.getUserCoin("fr");
        collect(App.start(HomePage.class));
        assertEquals("a gap restarts the streak", before + 20, db.getUserCoin("fr"));
        assertEquals(2, db.getAltinGun());

        // After this claim, a same-day restart must show no dialog, which holds only if the claim
        // was stored with today's date.
        lastClaim(db, 3, 0);
        collect(App.start(HomePage.class));
        dialogs = ShadowDialog.getShownDialogs().size();
        App.start(HomePage.class);
        assertEquals("a first claim days after install is dated today", dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void soundButtonTogglesTheStoredSetting() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        // Sound starts at 1. Each click flips the stored value and the label together.
        App.click(home, R.id.sound);
        assertEquals(0, db.getUserSound());
        assertEquals("SOUND OFF", App.text(home.findViewById(R.id.sound_but_text)));
        App.click(home, R.id.sound);
        assertEquals(1, db.getUserSound());
        assertEquals("SOUND ON", App.text(home.findViewById(R.id.sound_but_text)));
    }

    @Test
    public void languageSpinnerSwitchesLanguage() throws Exception {
        HomePage home = App.home();
        Spinner spinner = home.findViewById(R.id.language);
        assertEquals("ENGLISH", spinner.getSelectedItem());
        // Idling lets the selection listener run; position 1 is Turkish and position 2 is French.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dil Türkçe olarak değiştirildi.", ShadowToast.getTextOfLatestToast());
        assertEquals("tr", new DatabaseHandler(home).getUserLanguage());

        // The language change starts a new HomePage, whose level label reads 1 / 200, Turkish's
        // logo count.
        HomePage turkish = (HomePage) App.follow(home);
        assertEquals("1 / 200", App.text(turkish.findViewById(R.id.textLevel)));
        assertEquals("SEVİYE", App.text(turkish.findViewById(R.id.textLevel_yazi)));

        spinner = turkish.findViewById(R.id.language);
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("La langue est maintenant le français.", ShadowToast.getTextOfLatestToast());
        assertEquals("1 / 150", App.text(((HomePage) App.follow(turkish)).findViewById(R.id.textLevel)));
    }

    @Test
    public void resetSendsThisLanguageBackToLevelOne() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        // This leaves en at level 3 with 105 coins and tr at level 2, giving the reset something
        // to undo and something it must leave alone.
        db.updateUserLevel("en");
        db.updateUserLevel("en");
        db.updateUserLevel("tr");
        db.updateUserCoin(5, "en");

        App.click(home, R.id.reset);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iptal_txt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, db.getUserLevel("en"));

        App.click(home, R.id.reset);
        ShadowDialog.getLatestDialog().findViewById(R.id.reset_txt).performClick();
        // Confirming returns only en to level 1. tr's level and en's coins are kept, and the app
        // restarts from SplashScreen.
        assertEquals(1, db.getUserLevel("en"));
        assertEquals(2, db.getUserLevel("tr"));
        assertEquals(105, db.getUserCoin("en"));
        assertEquals(SplashScreen.class.getName(), App.next(home).getComponent().getClassName());
    }
}
