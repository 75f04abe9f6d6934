package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the rider app's order server, which is not part of this project. It keeps the
 * orders of a JSON file in memory and answers the endpoints that the order detail screen calls
 * (token, order info, grab, confirm, cancel) as {"code", "msg", "data"}, with the result codes of
 * UrlConstant, and serves goods images as stubs/goods.png.
 */
public class OrderServer {

    public static final int PORT = 18765;                      // the port of the host string
    private static final String APP_SECRET = "rider-demo-secret";   // the app_secret string

    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final HttpServer server;

    public OrderServer(String dataFile) throws IOException {
        for (JsonElement e : JsonParser.parseString(Files.readString(Path.of(dataFile))).getAsJsonArray()) {
            orders.put(e.getAsJsonObject().get("order_id").getAsString(), e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        if (path.startsWith("/img/")) {
            body = Files.readAllBytes(Path.of("stubs/goods.png"));
        } else {
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            body = answer(path, p, "http://" + ex.getRequestHeaders().getFirst("Host") + "/").toString()
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Map<String, String> params(String query) {
        Map<String, String> p = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return p;
    }

    private synchronized JsonObject answer(String path, Map<String, String> p, String base) {
        if (path.equals("/token")) {
            if (!APP_SECRET.equals(p.get("app_secret"))) {
                return result(998, "app_secret错误", null);
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            JsonObject data = new JsonObject();
            data.addProperty("access_token", token);
            return result(0, "", data);
        }
        if (!tokens.contains(p.get("token"))) {
            return result(403, "token已失效", null);
        }
        JsonObject order = orders.get(p.get("order_id"));
        if (order == null) {
            return result(998, "订单不存在", null);
        }
        String status = order.get("status").getAsString();
        switch (path) {
            case "/order/info":
                JsonObject info = order.deepCopy();
                for (JsonElement goods : info.getAsJsonArray("details")) {
                    JsonObject g = goods.getAsJsonObject();
                    g.addProperty("product_image", base + g.get("product_image").getAsString());
                }
                return result(0, "", info);
            case "/order/get":
                if (!status.equals("get")) {
                    return result(998, "手慢了，订单已被抢", null);
                }
                order.addProperty("status", "delivering");
                order.addProperty("rider", p.get("uid"));
                return result(0, "抢单成功", null);
            case "/order/confirm":
                if (!status.equals("delivering")) {
                    return result(998, "订单不在配送中", null);
                }
                order.addProperty("status", "received");
                return result(0, "", order.get("wepay_method"));
            case "/order/cancel":
                if (!status.equals("delivering")) {
                    return result(998, "订单不在配送中", null);
                }
                order.addProperty("status", "canceled");
                order.addProperty("cnl_id", p.get("cnl_id"));
                order.addProperty("cnl_rs", p.get("cnl_rs"));
                return result(0, "", null);
            default:
                return result(998, "未知接口", null);
        }
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }
}
