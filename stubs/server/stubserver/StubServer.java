/*
 * The data file is read once, in the constructor, so edits to it reach only servers made after
 * them.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server, which cannot be had: a JDK HttpServer on this machine that
 * routes on the "r" parameter and computes every answer from stubs/data.json (filter, sort,
 * page). Answers carry "status" (0 good, 1 failed) and "data"; an unknown route is answered 404
 * with status 1. Each user's favourites are kept while it runs. Pictures ("/img/..." in the data) are served as one placeholder picture,
 * downloads ("/download/...") as the stand-in package stubs/update.apk.
 * Run alone: main, on the port of system property stub.port (8080 when not set).
 */
public class StubServer {

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Set<String>> favorites = new HashMap<>();

    public StubServer(String dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        // It listens on loopback only; port 0 lets the system pick a free port, which baseUrl
        // reads back for ServerRule and AppHost.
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
        if (exchange.getRequestURI().getPath().startsWith("/img/")) {
            send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs/placeholder.png")));
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/download/")) {
            send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(Paths.get("stubs/update.apk")));
            return;
        }
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        JsonElement answer = route(params.get("r"), params, body);
        // Status 1 and HTTP 404 come only from an unknown route; a known route without data still
        // answers status 0 with data as JSON null.
        body.addProperty("status", answer == null ? 1 : 0);
        body.add("data", answer);
        // Strings that begin "/img", "/download" or "/api" become absolute addresses on this
        // server, so pictures and links work whatever port it got.
        String json = new Gson().toJson(body).replaceAll("\"/(img|download|api)", "\"" + baseUrl() + "$1");
        send(exchange, answer == null ? 404 : 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The answer's data for a route (JSON null where the route has none), or null for an unknown
     * route. A list that pages puts page, total, size and server_time into body.
     */
    JsonElement route(String r, Map<String, String> params, JsonObject body) {
        String keyword = params.containsKey("keyword") ? params.get("keyword") : "";
        JsonArray goods = data.getAsJsonArray("goods");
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
            return page(filter(goods, "title", keyword), params, body);
        }
        if ("goods/detail".equals(r)) {
            JsonArray found = filter(goods, "id", params.get("id"));
            return found.size() == 0 ? JsonNull.INSTANCE : found.get(0);
        }
        if ("home/classify".equals(r)) {
            return data.get("today_classify");
        }
        if ("home/float-ad".equals(r)) {
            return data.has("float_ad") ? data.get("float_ad") : JsonNull.INSTANCE;
        }
        if ("home/today-goods".equals(r)) {
            return filter(goods, "today", "true");
        }
        if ("home/modules".equals(r)) {
            return homeModules();
        }
        if ("home/pick-goods".equals(r)) {
            JsonObject pick = new JsonObject();
            long saving = 0;
            for (JsonElement item : goods) {
                saving += item.getAsJsonObject().get("coupon_value").getAsLong() * item.getAsJsonObject().get("sales").getAsLong();
            }
            pick.addProperty("saving", saving);
            pick.add("list", page(filter(goods, "pick", "true"), params, body));
            return pick;
        }
        if ("goods/list".equals(r)) {
            JsonArray found = filter(goods, "cid", params.get("cid"));
            return page(sort(found, params.get("sort")), params, body);
        }
        if ("rank/category".equals(r)) {
            return data.get("rank_categories");
        }
        if ("rank/list".equals(r)) {
            JsonArray found = "0".equals(params.get("cid")) ? goods : filter(goods, "cid", params.get("cid"));
            return page(sort(found, "sales"), params, body);
        }
        if ("ddq/rounds".equals(r)) {
            return ddqRounds(LocalTime.now());
        }
        if ("ddq/goods".equals(r)) {
            return page(filter(goods, "ddq_round", params.get("round")), params, body);
        }
        if ("nine/navigation".equals(r)) {
            return data.get("nine_navigation");
        }
        if ("nine/category".equals(r)) {
            return data.get("nine_categories");
        }
        if ("nine/goods".equals(r)) {
            JsonArray nine = new JsonArray();
            for (JsonElement item : "0".equals(params.get("cid")) ? goods : filter(goods, "cid", params.get("cid"))) {
                if (item.getAsJsonObject().get("price").getAsDouble() <= 9.9) {
                    nine.add(item);
                }
            }
            return page(nine, params, body);
        }
        if ("favorite/list".equals(r) || "favorite/delete".equals(r)) {
            String user = params.get("user");
            if (user == null) {
                return null;
            }
            if (!favorites.containsKey(user)) {
                Set<String> ids = new LinkedHashSet<>();
                for (JsonElement id : data.getAsJsonArray("favorites_default")) {
                    ids.add(id.getAsString());
                }
                favorites.put(user, ids);
            }
            if ("favorite/delete".equals(r)) {
                favorites.get(user).removeAll(Arrays.asList(params.get("ids").split(",")));
            }
            return favoriteGoods(favorites.get(user));
        }
        if ("user/info".equals(r) && params.containsKey("user")) {
            JsonObject user = new JsonObject();
            user.addProperty("name", params.get("user"));
            user.add("logo", data.get("user_logo"));
            double saved = 0;
            // The favourites come through the favorite/list route, which also sets up a new user's
            // default favourites, and it gets a fresh body so nothing it adds reaches this answer.
            for (JsonElement item : route("favorite/list", params, new JsonObject()).getAsJsonArray()) {
                saved += item.getAsJsonObject().get("coupon_value").getAsDouble();
            }
            user.addProperty("saved_money", saved);
            return user;
        }
        if ("app/version".equals(r)) {
            return data.get("app_version");
        }
        if ("app/share".equals(r)) {
            return data.get("app_share");
        }
        if ("app/page".equals(r)) {
            return data.getAsJsonObject("app_pages").get(params.get("name"));
        }
        return null;
    }

    /**
     * The goods of the ids, each valid unless expired.
     */
    private JsonArray favoriteGoods(Set<String> ids) {
        JsonArray found = new JsonArray();
        for (String id : ids) {
            for (JsonElement item : filter(data.getAsJsonArray("goods"), "id", id)) {
                JsonObject goods = item.getAsJsonObject().deepCopy();
                goods.addProperty("valid", !goods.get("expired").getAsBoolean());
                found.add(goods);
            }
        }
        return found;
    }

    /**
     * The rounds with their state at the given time: the last round started is current ("抢购中"),
     * earlier ones ended ("已开抢"), later ones to come ("即将开始").
     */
    JsonArray ddqRounds(LocalTime now) {
        JsonArray rounds = data.getAsJsonArray("ddq_rounds").deepCopy();
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            // Current is the last round whose time is not after the machine's clock: with rounds
            // at 10:00, 12:00 and 15:00, it is round 1 at 13:00. Before the first round it stays
            // 0.
            if (!LocalTime.parse(rounds.get(i).getAsJsonObject().get("time").getAsString()).isAfter(now)) {
                current = i;
            }
        }
        for (int i = 0; i < rounds.size(); i++) {
            JsonObject round = rounds.get(i).getAsJsonObject();
            round.addProperty("current", i == current);
            round.addProperty("status", i < current ? "已开抢" : i == current ? "抢购中" : "即将开始");
        }
        return rounds;
    }

    /**
     * One page of the items (page from 1, size 10 when not given), with the paging in body.
     */
    static JsonArray page(JsonArray items, Map<String, String> params, JsonObject body) {
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        int size = params.containsKey("size") ? Integer.parseInt(params.get("size")) : 10;
        JsonArray slice = new JsonArray();
        // Page 2 of size 10 takes indexes 10 to 19; a page past the end gives an empty slice,
        // while total still counts every item.
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            slice.add(items.get(i));
        }
        body.addProperty("page", page);
        body.addProperty("total", items.size());
        body.addProperty("size", size);
        body.addProperty("server_time", System.currentTimeMillis() / 1000);
        return slice;
    }

    /**
     * Sorted by "sales" (most first) or "price" (lowest first); any other sort keeps the data order.
     */
    static JsonArray sort(JsonArray items, String by) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement item : items) {
            list.add(item);
        }
        if ("sales".equals(by) || "price".equals(by)) {
            final String field = by;
            // Sales reverses Double.compare so the most sold come first; Collections.sort is
            // stable, so equal values keep the data order.
            final int direction = "sales".equals(by) ? -1 : 1;
            Collections.sort(list, new Comparator<JsonElement>() {
                @Override
                public int compare(JsonElement a, JsonElement b) {
                    return direction * Double.compare(a.getAsJsonObject().get(field).getAsDouble(),
                            b.getAsJsonObject().get(field).getAsDouble());
                }
            });
        }
        JsonArray sorted = new JsonArray();
        for (JsonElement item : list) {
            sorted.add(item);
        }
        return sorted;
    }

    /**
     * The home modules, each module entry's goods_ids given as its goods_list.
     */
    private JsonArray homeModules() {
        JsonArray modules = data.getAsJsonArray("home_modules").deepCopy();
        for (JsonElement module : modules) {
            if (!module.getAsJsonObject().has("module_data")) {
                continue;
            }
            for (JsonElement entry : module.getAsJsonObject().getAsJsonArray("module_data")) {
                JsonArray goodsList = new JsonArray();
                for (JsonElement id : entry.getAsJsonObject().getAsJsonArray("goods_ids")) {
                    goodsList.addAll(filter(data.getAsJsonArray("goods"), "id", id.getAsString()));
                }
                entry.getAsJsonObject().add("goods_list", goodsList);
            }
        }
        return modules;
    }

    /**
     * The items whose text field holds the text, or whose other field (number, flag) equals it.
     */
    static JsonArray filter(JsonArray items, String field, String text) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            JsonElement value = item.getAsJsonObject().get(field);
            // Text fields match by substring, so an empty keyword matches every item; numbers and
            // flags match by exact text, so cid 3 matches "3" but not "13".
            boolean exact = !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isString();
            if (exact ? value.getAsString().equals(text) : value.getAsString().contains(text)) {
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

    /**
     * A pair without '=' gets an empty value, and a repeated name keeps its last value.
     */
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
