/*
 * Tests DatabaseHandler and JSONParser directly on the Robolectric application context. seeded
 * adds user rows for tr, en and fr, with fr added twice, so per-language calls have rows to act
 * on. The parser tests run a local HTTP server on a free port, either AppServer or a bare server
 * answering HTML. Each stops its server in finally, so a failed assertion still frees the port.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import appserver.AppServer;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static DatabaseHandler seeded(Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        // Four addUser calls, fr among them twice, and onlyKnownLanguagesMakeUserRows counts four
        // rows.
        for (String language : new String[] { "tr", "en", "fr", "fr" }) {
            db.addUser(language);
        }
        return db;
    }

    @Test
    public void hintRecordsCountOnlyForTheirLevelAndLanguage() {
        DatabaseHandler db = seeded(context);
        // A letter hint at index 2 and one letter removal are recorded for en only, so tr sees
        // none.
        db.addHarfAlma(2, "en");
        db.addHarfKaldir("en");
        assertEquals(Arrays.asList(2), db.getHarfAlma("en"));
        assertEquals(1, db.getHarfKaldir("en"));
        assertTrue(db.getHarfAlma("tr").isEmpty());

        // Moving en to its next level empties its hints, so hints count only on the level they
        // were taken.
        db.updateUserLevel("en");
        assertTrue(db.getHarfAlma("en").isEmpty());
        assertEquals(0, db.getHarfKaldir("en"));

        db.addHarfAlma(0, "en");
        db.updateUserLevel("tr");
        db.updateUserCoin(-30, "tr");
        // Resetting tr sets its level to 1 but keeps its 70 coins (100 - 30) and en's level 2. It
        // also empties en's hints, including the index-0 hint added above.
        db.resetTables("tr");
        assertEquals(1, db.getUserLevel("tr"));
        assertEquals(70, db.getUserCoin("tr"));
        assertEquals(2, db.getUserLevel("en"));
        assertTrue("reset clears every language's hints", db.getHarfAlma("en").isEmpty());
    }

    @Test
    public void purchaseTokenIsZeroUntilOneIsStored() {
        DatabaseHandler db = seeded(context);
        assertEquals("0", db.getToken());
        // An update before any token was added changes nothing, and getToken still gives "0".
        db.updateToken("lost");
        assertEquals("0", db.getToken());
        db.addToken("first");
        db.updateToken("second");
        assertEquals("second", db.getToken());
    }

    @Test
    public void onlyKnownLanguagesMakeUserRows() {
        DatabaseHandler db = seeded(context);
        // de makes no row, and the reported language stays fr.
        db.addUser("de");
        assertEquals(4, db.getUserCount());
        assertEquals("fr", db.getUserLanguage());
    }

    private static List<NameValuePair> params(String id) {
        return Arrays.<NameValuePair>asList(new BasicNameValuePair("uygulama_id", id), new BasicNameValuePair("language", "en"));
    }

    @Test
    public void jsonParserPostsTheParamsAndParsesTheAnswer() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl carries the one chosen.
        AppServer server = new AppServer(0);
        try {
            JSONParser parser = new JSONParser();
            JSONObject json = parser.getJSONFromUrl(server.baseUrl() + "uygulamalar", params("7"), context);
            assertEquals(1, json.getInt("success"));
            assertEquals(3, json.getJSONArray("uygulamalar").length());
            // Id 70 is not in the app list, so the answer is success 0 rather than an HTTP error.
            assertEquals(0, parser.getJSONFromUrl(server.baseUrl() + "uygulamalar", params("70"), context).getInt("success"));
            // An unknown endpoint gets a 404, for which the parser gives null.
            assertNull("no such page", parser.getJSONFromUrl(server.baseUrl() + "nothing", params("7"), context));
        } finally {
            server.stop();
        }
    }

    @Test
    public void jsonParserGivesNullForAnAnswerThatIsNotJson() throws Exception {
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets a 200 carrying HTML, so only the JSON parsing can fail.
        html.createContext("/", exchange -> {
            byte[] page = "<html>down for maintenance</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        html.start();
        try {
            assertNull(new JSONParser().getJSONFromUrl("http://127.0.0.1:" + html.getAddress().getPort() + "/uygulamalar", params("7"), context));
        } finally {
            html.stop(0);
        }
    }
}
