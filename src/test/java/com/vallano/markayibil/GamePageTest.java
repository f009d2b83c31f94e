/*
 * Plays the guessing screen through its buttons: the answer slots are b0, b1 and so on, and the
 * letter pool is b100 to b115, each found by its id name. The tests fill slots by tapping pool
 * letters, then check the stored level and coins, the dialogs shown and which screen starts next.
 * They also check what the two hints cost and what they keep when the page is opened again. A
 * fresh install starts at level 1 with 100 coins, and that level's word has four letters.
 */
package com.vallano.markayibil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import library.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class GamePageTest {

    private static Button button(GamePage page, int n) {
        // Ids are looked up by name, so n picks a slot or pool button straight from its number.
        return page.findViewById(page.getResources().getIdentifier("b" + n, "id", page.getPackageName()));
    }

    private static String slots(GamePage page, int length) {
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // An empty slot adds nothing, so the result can be shorter than length.
            word.append(button(page, i).getText());
        }
        return word.toString();
    }

    /** Taps the pool button that shows this letter. */
    private static void tap(GamePage page, char letter) {
        // Disabled pool buttons are skipped, so the first enabled button showing the letter is
        // tapped.
        for (int n = 100; n < 116; n++) {
            Button pool = button(page, n);
            if (pool.isEnabled() && pool.getText().toString().equals(String.valueOf(letter))) {
                pool.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no pool letter " + letter);
    }

    /** Fills every open slot of the word from the pool, in order. */
    private static void solve(GamePage page, String word) {
        for (int i = 0; i < word.length(); i++) {
            // Filled slots, such as free letters, hint-placed letters or spaces, are skipped; this
            // relies on a pool tap landing in the first open slot, as the first test shows.
            if (button(page, i).getText().length() == 0) {
                tap(page, word.charAt(i));
            }
        }
    }

    @Test
    public void solvingALevelPaysAndOpensTheNext() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        GamePage page = App.open(home, R.id.basla);
        assertNotNull(((ImageView) page.findViewById(R.id.logoImage)).getDrawable());
        assertNotNull("banner loaded", page.findViewById(R.id.adMob).getBackground());
        // Slot 4 is hidden because the level-1 word has four letters.
        assertEquals(View.GONE, button(page, 4).getVisibility());

        tap(page, 'X');
        assertEquals("X", slots(page, 4));
        // Tapping a filled slot sends its letter back to the pool.
        button(page, 0).performClick();
        assertEquals("", slots(page, 4));

        solve(page, "XBOX");
        // Solving raises the English level to 2 and pays 10 coins, taking 100 to 110, to English
        // only; Turkish stays at 100.
        assertEquals(2, db.getUserLevel("en"));
        assertEquals(110, db.getUserCoin("en"));
        assertEquals(100, db.getUserCoin("tr"));
        Dialog success = ShadowDialog.getLatestDialog();
        // The success dialog names the solved word, and its cancel button starts the next level's
        // page.
        assertEquals("XBOX", ((TextView) success.findViewById(R.id.hint2_txt)).getText().toString());
        success.findViewById(R.id.iptal).performClick();

        page = (GamePage) App.follow(page);
        assertEquals("2", ((TextView) page.findViewById(R.id.textLevel)).getText().toString());
        solve(page, "APPLE");
        ShadowDialog.getLatestDialog().findViewById(R.id.iptal).performClick();
        // Level 2 is even: the interstitial shows, and its closing opens level 3.
        assertEquals(GamePage.class.getName(), App.next(page).getComponent().getClassName());
        assertEquals(3, db.getUserLevel("en"));

        page.onBackPressed();
        assertEquals(HomePage.class.getName(), App.next(page).getComponent().getClassName());
    }

    @Test
    public void aFullWrongWordShakesAndPaysNothing() throws Exception {
        GamePage page = App.open(App.home(), R.id.basla);
        // Three letters fill slots 0 to 2, and the loop then taps the first pool button showing X,
        // which completes a wrong four-letter word.
        solve(page, "BOX");
        for (int n = 100; n < 116; n++) {
            if (button(page, n).getText().toString().equals("X")) {
                button(page, n).performClick();
                break;
            }
        }
        assertEquals("BOXX", slots(page, 4));
        // A wrong full word shakes the first slot and plays the fail sound, and the level stays at
        // 1.
        assertNotNull("shaking", button(page, 0).getAnimation());
        assertTrue(shadowOf(page.sp).wasResourcePlayed(R.raw.fail));
        assertEquals(1, new DatabaseHandler(page).getUserLevel("en"));
    }

    @Test
    public void longWordsUseTwoRowsAndGiveFreeLetters() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        db.updateUserLanguage("fr");
        // Row 3 holds the French user, set to level 104 so the page opens on a long word with
        // spaces.
        db.getWritableDatabase().execSQL("UPDATE User SET level = ? WHERE id = 3", new Object[] { 104 });
        GamePage page = App.open(home, R.id.basla);
        String word = "LE PETIT MARSEILLAIS";
        // Index 8 of the word is a space, and its slot is hidden.
        assertEquals(View.GONE, button(page, 8).getVisibility());
        // Slots 3 and 15 start filled with the word's letters at those places, P and L, as free
        // letters, and solve skips them.
        assertEquals("P", button(page, 3).getText().toString());
        assertEquals("L", button(page, 15).getText().toString());
        solve(page, word);
        // All 20 slots, spaces included, then read the word, and the level goes to 105.
        assertEquals(word, slots(page, word.length()));
        assertEquals(105, db.getUserLevel("fr"));
    }

    @Test
    public void lastLogoShowsTheFinalDialog() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        // Row 2 holds the English user; level 199 opens the last word.
        db.getWritableDatabase().execSQL("UPDATE User SET level = ? WHERE id = 2", new Object[] { 199 });
        GamePage page = App.open(home, R.id.basla);
        solve(page, "CASCADIAN FARM");
        assertEquals(200, db.getUserLevel("en"));
        // After the last word, cancelling the dialog goes home rather than to a next level.
        ShadowDialog.getLatestDialog().findViewById(R.id.iptal).performClick();
        assertEquals(HomePage.class.getName(), App.next(page).getComponent().getClassName());

        // At level 200 the page opens straight on the final dialog; its reset button sets the
        // level back to 1 and restarts the app from the splash screen.
        page = App.open(home, R.id.basla);
        ShadowDialog.getLatestDialog().findViewById(R.id.resettus).performClick();
        assertEquals(1, db.getUserLevel("en"));
        assertEquals(SplashScreen.class.getName(), App.next(page).getComponent().getClassName());
    }

    /**
     * Opens the hint dialog and picks one of its options: hint1 places a letter and hint2 clears
     * the pool's extra letters.
     */
    private static void hint(GamePage page, int which) {
        App.click(page, R.id.btnhint);
        ShadowDialog.getLatestDialog().findViewById(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void placeALetterCosts30AndStaysPlaced() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        GamePage page = App.open(home, R.id.basla);
        // Placing a letter costs 30, taking 100 to 70, and fills exactly one of the four slots.
        hint(page, R.id.hint1);
        assertEquals(70, db.getUserCoin("en"));
        String placed = slots(page, 4);
        assertEquals(1, placed.length());

        // A new page shows the same placed letter, so the placement is stored.
        page = App.open(home, R.id.basla);
        assertEquals(placed, slots(page, 4));
        // indexOf finds the placed letter's slot in the word, and tapping that slot leaves the
        // letter in place.
        button(page, "XBOX".indexOf(placed)).performClick();
        assertEquals("a placed letter stays", placed, slots(page, 4));

        // Taking 45 from 70 leaves 25, which is below the 30 a letter costs, so the hint is
        // refused with a toast and nothing is charged.
        db.updateUserCoin(-45, "en");
        hint(page, R.id.hint1);
        assertEquals(ShadowToast.getTextOfLatestToast(), page.getString(R.string.notenoughgold));
        assertEquals(25, db.getUserCoin("en"));
    }

    private static int poolLetters(GamePage page) {
        int letters = 0;
        for (int n = 100; n < 116; n++) {
            letters += button(page, n).getText().length();
        }
        return letters;
    }

    @Test
    public void removeTheExtraLettersCosts50AndStaysRemoved() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        GamePage page = App.open(home, R.id.basla);
        // All 16 pool buttons hold a letter at first.
        assertEquals(16, poolLetters(page));
        hint(page, R.id.hint2);
        // Only the word's 4 letters stay, for 50 coins (100 to 50), and they stay that way on a
        // new page.
        assertEquals(4, poolLetters(page));
        assertEquals(50, db.getUserCoin("en"));

        page = App.open(home, R.id.basla);
        assertEquals(4, poolLetters(page));

        // With nothing left to remove, the hint is refused and costs nothing.
        hint(page, R.id.hint2);
        assertEquals(page.getString(R.string.nolettertothrow), ShadowToast.getTextOfLatestToast());
        assertEquals(50, db.getUserCoin("en"));
        // At 40 coins, below 50, the refusal is about gold even though nothing is left to remove,
        // so the coin check comes first.
        db.updateUserCoin(-10, "en");
        hint(page, R.id.hint2);
        assertEquals(page.getString(R.string.notenoughgold), ShadowToast.getTextOfLatestToast());
    }
}
