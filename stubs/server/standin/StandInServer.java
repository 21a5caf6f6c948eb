package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in backend for the app's servers (not to be had here): one JDK HttpServer answering
 * every path the app calls. The app keeps each path and only its host is replaced
 * (BaseApiRetrofit's "zgsc.server" setting), so routes are the paths of Url.baseUrl
 * ({@link #APP}) and of HttpWrapperRC.MODULE_URL ({@link #YSY}) plus the endpoint.
 * Administrator content comes from a JSON file given at the start; each {@link Area} keeps its
 * own data in memory and changes it on the calls.
 */
public class StandInServer {
    /** Path of Url.baseUrl: the main server's endpoints (and YchzHttpWrapper's) follow it. */
    public static final String APP = "/chinaFishery/";
    /** Path of HttpWrapperRC.MODULE_URL: the device (Ysy) server's endpoints follow it. */
    public static final String YSY = "/api/";
    /** Every area of the server; a part of the app adds its own here. */
    static final List<Supplier<Area>> AREAS = List.of(
            AccountArea::new,
            BreedArea::new,
            SeedArea::new,
            InteractionArea::new,
            MarketArea::new,
            QaArea::new,
            DiagnosisArea::new,
            LectureArea::new,
            MsgArea::new,
            IotArea::new,
            HomeArea::new,
            ConsultArea::new,
            LikesArea::new);

    public interface Handler {
        JsonElement handle(Call call) throws Exception;
    }

    private final HttpServer http;
    private final JsonObject admin;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final Map<String, Area> areas = new LinkedHashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(InetSocketAddress address, JsonObject admin) throws IOException {
        this.admin = admin == null ? new JsonObject() : admin;
        for (Supplier<Area> supplier : AREAS) {
            Area area = supplier.get();
            area.register(this);
            areas.put(area.getClass().getSimpleName(), area);
        }
        http = HttpServer.create(address, 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on a free loopback port with the given content, and points the app at it. */
    public static StandInServer startForTest(JsonObject admin) throws IOException {
        StandInServer server = new StandInServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), admin);
        System.setProperty("zgsc.server", server.address());
        return server;
    }

    /** Usage: StandInServer PORT [DATA.json] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        JsonObject admin = args.length > 1
                ? JsonParser.parseString(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        StandInServer server = new StandInServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), admin);
        System.out.println("stand-in server on " + server.address() + " (run the app with -Dzgsc.server=" + server.address() + ")");
    }

    public String address() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The administrator content given at the start. */
    public JsonObject admin() {
        return admin;
    }

    /** The area of that class, to read or change its data. */
    public <A extends Area> A area(Class<A> type) {
        return type.cast(areas.get(type.getSimpleName()));
    }

    /** Answers one path exactly (e.g. APP + "sso/api/auth/login"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Answers every path that starts so (e.g. APP + ".../get/" followed by an id). */
    public void routePrefix(String prefix, Handler handler) {
        prefixRoutes.put(prefix, handler);
    }

    /** "METHOD path?query body" of every request received, oldest first. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    private Handler find(String path) {
        Handler handler = routes.get(path);
        if (handler == null) {
            for (Map.Entry<String, Handler> entry : prefixRoutes.entrySet()) {
                if (path.startsWith(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        return handler;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String answer;
        try {
            Call call = new Call(exchange, path);
            String query = exchange.getRequestURI().getRawQuery();
            received.add(call.method + " " + path + (query == null ? "" : "?" + query) + " " + call.body);
            Handler handler = find(path);
            if (handler == null) {
                status = 404;
                answer = Reply.fail("404", "no such path: " + path).toString();
            } else {
                synchronized (this) {
                    answer = String.valueOf(handler.handle(call));
                }
            }
        } catch (Exception e) {
            status = 500;
            answer = Reply.fail("500", String.valueOf(e)).toString();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
