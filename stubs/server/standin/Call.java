/*
 * Each request is read once. The Authorization header becomes the token, then query pairs and the
 * body fill params, and a JSON object or form body adds keys that replace same-named query ones;
 * str gives non-primitive values as JSON text.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in backend: one request as a handler sees it: method, path (after the prefix of its
 * server), the Authorization token and the parameters of query, JSON or form body in one object.
 */
public class Call {
    public final String method;
    public final String path;
    public final String token;
    public final JsonObject params = new JsonObject();
    public final String body;

    Call(HttpExchange exchange, String path) throws IOException {
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.token = exchange.getRequestHeaders().getFirst("Authorization");
        addPairs(exchange.getRequestURI().getRawQuery());
        this.body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isEmpty()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            }
        } else if (type != null && type.contains("form-urlencoded")) {
            addPairs(body);
        }
    }

    private void addPairs(String pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            String[] kv = pair.split("=", 2);
            params.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** A parameter as text, or null. */
    public String str(String key) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public int integer(String key, int otherwise) {
        String value = str(key);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    /** The last path segment (the id of ".../get/{id}"). */
    public String lastSegment() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
