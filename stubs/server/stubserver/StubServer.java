package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server, which cannot be had: a JDK HttpServer on this machine that
 * routes on the "r" parameter and computes every answer from stubs/data.json. Answers carry
 * "status" (0 good, 1 failed) and "data"; an unknown route is answered 404 with status 1.
 * Run alone: main, on the port of system property stub.port (8080 when not set).
 */
public class StubServer {

    private final JsonObject data;
    private final HttpServer server;

    public StubServer(String dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The address to hand to the app's ApiClient.BASE_URL_PROPERTY.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        JsonElement answer = route(params.get("r"), params);
        JsonObject body = new JsonObject();
        body.addProperty("status", answer == null ? 1 : 0);
        body.add("data", answer);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The answer's data for a route, or null for an unknown route.
     */
    JsonElement route(String r, Map<String, String> params) {
        String keyword = params.containsKey("keyword") ? params.get("keyword") : "";
        if ("home/agg-class".equals(r)) {
            return data.get("categories");
        }
        if ("search/hot-words".equals(r)) {
            return data.get("hot_words");
        }
        if ("search/category".equals(r)) {
            return data.get("search_categories");
        }
        if ("search/related".equals(r)) {
            return relatedWords(keyword);
        }
        if ("goods/search".equals(r)) {
            return filter(data.getAsJsonArray("goods"), "title", keyword);
        }
        return null;
    }

    /**
     * The items whose field holds the text.
     */
    static JsonArray filter(JsonArray items, String field, String text) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().contains(text)) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * The hot words, search categories and goods titles that hold the keyword, each once, as words.
     */
    private JsonArray relatedWords(String keyword) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement word : filter(data.getAsJsonArray("hot_words"), "name", keyword)) {
            names.add(word.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement word : filter(data.getAsJsonArray("search_categories"), "name", keyword)) {
            names.add(word.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement goods : filter(data.getAsJsonArray("goods"), "title", keyword)) {
            names.add(goods.getAsJsonObject().get("title").getAsString());
        }
        JsonArray words = new JsonArray();
        for (String name : names) {
            JsonObject word = new JsonObject();
            word.addProperty("name", name);
            words.add(word);
        }
        return words;
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("stub.port", 8080);
        StubServer server = new StubServer("stubs/data.json", port).start();
        System.out.println("stand-in API server at " + server.baseUrl());
    }
}
