package app.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the channel tracker, the https server that DeviceInfo.reportEvent posts the device
 * JSON to. It listens on 127.0.0.1 (a free port) and answers 200 when the payload's sign is
 * md5(source_id + stime + salt), 403 when it is not and 400 when the body is no such JSON.
 * Point reportEvent at it with System.setProperty("channel.tracker.url", tracker.url()).
 */
public class ChannelTrackerServer {

    public final String salt;
    public final HttpServer server;

    public ChannelTrackerServer(String salt) throws IOException {
        this.salt = salt;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.server.createContext("/event", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
                exchange.sendResponseHeaders(check(body), -1);
                exchange.close();
            }
        });
        this.server.start();
    }

    public int check(String body) {
        try {
            JSONObject json = new JSONObject(body);
            String sign = Md5Util.md5Hex(json.getString("source_id") + json.getString("stime") + salt);
            return sign.equals(json.getString("sign")) ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_FORBIDDEN;
        } catch (JSONException e) {
            return HttpURLConnection.HTTP_BAD_REQUEST;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/event";
    }

    public void stop() {
        server.stop(0);
    }
}
