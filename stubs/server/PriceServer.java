/*
 * Stand-in for the price-table server and the version server, which can't be had here: a small
 * HTTP server on 127.0.0.1 serving the reference table id, the gzip'd base built from the data
 * file stubs/server/base.json, and the newest app version from its versionCode/versionName
 * setting. The app reaches it through the JVM's http.proxyHost/http.proxyPort, so no URL in the
 * app changes.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.GZIPOutputStream;

public class PriceServer {

    public static final String DATA_FILE = "stubs/server/base.json";

    public final HttpServer http;
    public volatile int versionCode = 92;
    public volatile String versionName = "2.2.10";

    private PriceServer(byte[] base) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        JsonObject json = JsonParser.parseString(new String(base, StandardCharsets.UTF_8)).getAsJsonObject();
        byte[] table = json.get("tabela_referencia").toString().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(base);
        }
        http.createContext("/v1/tabela-referencia.json", exchange -> send(exchange, table));
        http.createContext("/v1/base-update.json", exchange -> send(exchange, zipped.toByteArray()));
        http.createContext("/checkLastVersion", exchange -> {
            JsonObject version = new JsonObject();
            version.addProperty("versionName", versionName);
            version.addProperty("versionCode", versionCode);
            version.addProperty("packageApp", "com.valdara.masterfip");
            send(exchange, version.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Starts the server and points the JVM's HTTP proxy at it. */
    public static PriceServer start() throws IOException {
        PriceServer server = new PriceServer(Files.readAllBytes(Paths.get(DATA_FILE)));
        server.http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
