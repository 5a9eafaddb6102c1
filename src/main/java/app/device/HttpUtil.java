/*
 * Sends one JSON POST through HttpURLConnection and reports only the status code; the response
 * body is never read.
 */
package app.device;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

    /**
     * POSTs the body as JSON and returns the HTTP status code. A connection that can't be made
     * throws IOException.
     */
    public static int post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            // Error statuses such as 404 or 500 come back as plain numbers rather than exceptions,
            // so callers must check the value.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
