package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app server (the real one can't be had here): serves the apps in apps.json on
 * 127.0.0.1. Both endpoints take the form fields uygulama_id and language. For an id that is in
 * the file, "uygulamalar" answers success 1 with the other apps, and "anasayfauygulama" answers
 * success 1 with the first of them; for an unknown id, success 0.
 */
public class AppServer {
    private final HttpServer server;
    private final JSONArray apps;

    public AppServer(int port) throws Exception {
        apps = new JSONArray(read(AppServer.class.getResourceAsStream("/apps.json")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The base URL for the system property markayibil.api.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : read(exchange.getRequestBody()).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String endpoint = exchange.getRequestURI().getPath().replaceAll(".*/", "");
        JSONObject reply = new JSONObject();
        try {
            JSONArray others = new JSONArray();
            boolean known = false;
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                if (app.getString("uygulama_id").equals(form.get("uygulama_id"))) {
                    known = true;
                } else {
                    others.put(app);
                }
            }
            if (!known || others.length() == 0) {
                reply.put("success", 0);
            } else if (endpoint.equals("uygulamalar")) {
                reply.put("success", 1).put("uygulamalar", others);
            } else if (endpoint.equals("anasayfauygulama")) {
                reply.put("success", 1).put("uygulama", others.getJSONObject(0));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
