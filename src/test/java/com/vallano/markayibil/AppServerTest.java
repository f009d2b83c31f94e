/*
 * Checks how the home screen's promo of another app and the other-games list behave against the
 * app server: with its normal answers, with a failure answer, and with no server at all. Each test
 * walks the app through App's helpers. The after-hook restarts the server on its old port, because
 * several tests stop the server or replace it with a fixed answer.
 */
package com.vallano.markayibil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import library.DatabaseHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppServerTest {

    @After
    public void serverBackUp() throws Exception {
        App.serverDown();
        App.serverUp();
    }

    private static void assertOpensStore(android.app.Activity from, String link) {
        Intent store = App.next(from);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + link, store.getDataString());
    }

    @Test
    public void homeShowsAnotherAppsPromo() throws Exception {
        HomePage home = App.home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.uygulama_reklam).getVisibility());
        // The promo's text comes in the user's language, which is English on a fresh install.
        assertEquals("Guess the Flag", App.text(home.findViewById(R.id.uygulamaBaslik)));
        assertEquals("Name the country from its flag.", App.text(home.findViewById(R.id.uygulamaAciklama)));
        App.click(home, R.id.uygulamaButton);
        assertOpensStore(home, "com.vallano.bayragibil");

        DatabaseHandler db = new DatabaseHandler(home);
        // Changing the language and starting the home page again fetches the promo anew, now with
        // the Turkish title.
        db.updateUserLanguage("tr");
        assertEquals("Bayrağı Bil", App.text(App.start(HomePage.class).findViewById(R.id.uygulamaBaslik)));

        // A premium purchase hides the promo even while the server answers.
        db.addPurchasePremium();
        assertEquals(View.INVISIBLE, App.start(HomePage.class).findViewById(R.id.uygulama_reklam).getVisibility());
    }

    @Test
    public void withNoServerThePromoIsHidden() throws Exception {
        // With nothing listening, the failed request leaves the promo hidden and the home page
        // still starts.
        App.serverDown();
        HomePage home = App.home();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.uygulama_reklam).getVisibility());
    }

    @Test
    public void aFailureAnswerHidesThePromo() throws Exception {
        // A success of 0, and a success of 1 that carries no app data, both leave the promo
        // hidden.
        for (String answer : new String[] { "{\"success\":0}", "{\"success\":1}" }) {
            App.serverAnswers(answer);
            HomePage home = App.home();
            assertEquals(answer, View.INVISIBLE, home.findViewById(R.id.uygulama_reklam).getVisibility());
        }
    }

    @Test
    public void otherGamesListsTheServersApps() throws Exception {
        HomePage home = App.home();
        // The language is set before the list opens, so the three apps come with French names.
        new DatabaseHandler(home).updateUserLanguage("fr");
        GameList list = App.open(home, R.id.digeroyunlar);
        GridView grid = list.findViewById(R.id.gridView1);
        assertEquals(3, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("Devine le Drapeau", App.text(first.findViewById(R.id.uygulamaBaslik)));
        assertEquals("Chasse aux Mots", App.text(second.findViewById(R.id.uygulamaBaslik)));
        // The row backgrounds alternate: the first row uses gamelistclick2 and the second uses
        // gamelistclick.
        assertSame(list.getResources().getDrawable(R.drawable.gamelistclick2).getConstantState(), first.getBackground().getConstantState());
        assertSame(list.getResources().getDrawable(R.drawable.gamelistclick).getConstantState(), second.getBackground().getConstantState());

        // A tap on the row and a tap on the row's own button both open that app's store page.
        second.performClick();
        assertOpensStore(list, "com.vallano.kelimeavi");
        first.findViewById(R.id.uygulamaButton).performClick();
        assertOpensStore(list, "com.vallano.bayragibil");

        // Back from the list starts the home page again.
        list.onBackPressed();
        assertEquals(HomePage.class.getName(), App.next(list).getComponent().getClassName());
    }

    @Test
    public void aFailureAnswerListsNoGames() throws Exception {
        HomePage home = App.home();
        // The home page loaded against the normal server, so only the list's request meets the
        // failure answer.
        App.serverAnswers("{\"success\":0}");
        // AsyncTask work is paused so that the list is built and its main-thread work runs first;
        // runAll then runs the task, and the last idle delivers its result.
        PausedExecutorService worker = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(worker);
        App.click(home, R.id.digeroyunlar);
        GameList list = Robolectric.buildActivity(GameList.class, App.next(home)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        worker.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // A failure answer gives an empty grid.
        assertEquals(0, ((GridView) list.findViewById(R.id.gridView1)).getAdapter().getCount());
    }

    @Test
    public void withNoServerOtherGamesOffersARetry() throws Exception {
        HomePage home = App.home();
        App.serverDown();
        // The server is stopped after the home page loaded, so only the list's request finds no
        // server.
        GameList list = App.open(home, R.id.digeroyunlar);
        // The list then shows the server-problem text and a visible retry button, which restarts
        // the app from the splash screen.
        assertEquals(list.getString(R.string.server_problem), App.text(list.findViewById(R.id.textView2)));
        assertEquals(View.VISIBLE, list.findViewById(R.id.button1).getVisibility());
        App.click(list, R.id.button1);
        assertEquals(SplashScreen.class.getName(), App.next(list).getComponent().getClassName());
    }
}
