/*
 * Checks that the first launch seeds the database and opens HomePage, and that a later launch
 * through SplashScreen seeds nothing more.
 */
package com.vallano.markayibil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import library.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartSeedsOnceAndOpensHome() throws Exception {
        HomePage home = App.home();
        DatabaseHandler db = new DatabaseHandler(home);
        assertEquals(4, db.getUserCount());
        assertEquals(200, db.getLogosCount("tr"));
        assertEquals(199, db.getLogosCount("en"));
        assertEquals(150, db.getLogosCount("fr"));
        // The level label divides by en's 199 logos, and the starting balance is 100.
        assertEquals("1 / 199", ((TextView) home.findViewById(R.id.textLevel)).getText().toString());
        assertEquals("100", ((TextView) home.findViewById(R.id.textCoin)).getText().toString());

        assertTrue(App.follow(App.start(SplashScreen.class)) instanceof HomePage);
        // Unchanged counts after the relaunch show that seeding ran only once.
        assertEquals(4, db.getUserCount());
        assertEquals(199, db.getLogosCount("en"));
    }
}
