/*
 * Sends a form-encoded POST to a URL and reads the whole answer body as one JSON object; any
 * failure along the way turns into a null result.
 */
package library;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Posts form parameters to a URL and parses the answer as a JSON object.
 */
public class JSONParser {

    public JSONParser() {

    }

    /**
     * Returns the parsed answer, or null when no answer comes or it is not a JSON object.
     */
    public JSONObject getJSONFromUrl(String url, List<NameValuePair> params, Context context) {
        try {
            // Pairs are joined as name=value with '&' between them, each side URL-encoded as
            // UTF-8; for example, [(a, "b c"), (x, 1)] gives a=b+c&x=1.
            StringBuilder body = new StringBuilder();
            for (NameValuePair param : params) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each wait at most 10 seconds; a timeout throws and so ends in
            // null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4 KB chunks until the end of the stream, so the bytes are decoded only once
            // complete and a multi-byte character is never split.
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            return new JSONObject(answer.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
