package com.vallano.markayibil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import appserver.AppServer;

import com.sun.net.httpserver.HttpServer;

import library.DatabaseHandler;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

/**
 * Runs the app as its host would: starts activities, lets their tasks finish, and follows the
 * intents they start.
 */
final class App {
    private static AppServer server;
    private static HttpServer answering;
    /** Kept across restarts, since the app reads the base URL once. */
    private static String url;

    static {
        try {
            serverUp();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private App() {
    }

    /** Starts the app server stand-in on 127.0.0.1, and points the app at it. */
    static void serverUp() throws Exception {
        server = new AppServer(url == null ? 0 : URI.create(url).getPort());
        url = server.baseUrl();
        System.setProperty("markayibil.api.url", url);
    }

    static void serverDown() {
        if (server != null) {
            server.stop();
            server = null;
        }
        if (answering != null) {
            answering.stop(0);
            answering = null;
        }
    }

    /** In the stand-in's place, on its port, a server that gives every request this answer. */
    static void serverAnswers(String json) throws Exception {
        serverDown();
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        answering = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(url).getPort()), 0);
        answering.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        answering.start();
    }

    /** Lets every AsyncTask queued so far, and what their results start, run to the end. */
    static void settle() throws InterruptedException {
        for (int round = 0; round < 4; round++) {
            final CountDownLatch done = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            done.await(60, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts an activity the way the launcher or another screen would, and lets it load. */
    static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> type) throws InterruptedException {
        return start(type, null);
    }

    /** A fresh install's first start: SplashScreen seeds the database and opens HomePage. */
    static HomePage home() throws Exception {
        return (HomePage) follow(start(SplashScreen.class));
    }

    /** The intent this activity started last, or fails when it started none. */
    static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return intent;
    }

    /** Starts the app's activity that the given one asked for. */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity from) throws Exception {
        Intent intent = next(from);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Taps a button that starts another screen, and starts that screen. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, int button) throws Exception {
        click(from, button);
        return (T) follow(from);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Coins are paid to every language alike. */
    static void assertCoins(DatabaseHandler db, int coins) {
        for (String language : new String[] { "en", "tr", "fr" }) {
            assertEquals(coins, db.getUserCoin(language));
        }
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
