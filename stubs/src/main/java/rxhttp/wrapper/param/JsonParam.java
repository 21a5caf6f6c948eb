package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for RxHttp's JsonParam (library not served here): a request's url, method and
 * parameters. The parameters go as a JSON object body; on GET, or for a form, as query or form
 * fields (files make the form multipart).
 */
public class JsonParam {
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final String url;
    private final Method method;
    private final boolean form;
    private final JsonObject params = new JsonObject();
    private final List<Map.Entry<String, File>> files = new ArrayList<>();

    public JsonParam(String url, Method method) {
        this(url, method, false);
    }

    JsonParam(String url, Method method, boolean form) {
        this.url = url;
        this.method = method;
        this.form = form;
    }

    public String getUrl() {
        return url;
    }

    public JsonParam add(String key, Object value) {
        params.add(key, GSON.toJsonTree(value));
        return this;
    }

    public JsonParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /** Adds every member of a JSON object given as text. */
    public JsonParam addAll(String jsonObject) {
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            params.add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public JsonParam addFile(String key, File file) {
        files.add(new AbstractMap.SimpleEntry<>(key, file));
        return this;
    }

    private static String text(JsonElement value) {
        return value.isJsonPrimitive() ? value.getAsString() : value.isJsonNull() ? "" : value.toString();
    }

    /** Builds the OkHttp request for the full url given. */
    public Request buildRequest(String fullUrl) {
        Request.Builder builder = new Request.Builder();
        // In this stub GET, form and JSON requests all go through this one class, chosen by method
        // and flag. RxHttp instead builds a GET with a bodiless param and a form with FormParam,
        // and its JsonParam always sends the parameters as a JSON body.
        if (method == Method.GET) {
            HttpUrl.Builder httpUrl = HttpUrl.get(fullUrl).newBuilder();
            for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
                httpUrl.addQueryParameter(entry.getKey(), text(entry.getValue()));
            }
            return builder.url(httpUrl.build()).get().build();
        }
        RequestBody body;
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), text(entry.getValue()));
            }
            for (Map.Entry<String, File> entry : files) {
                File file = entry.getValue();
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = multipart.build();
        } else if (form) {
            FormBody.Builder formBody = new FormBody.Builder();
            for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
                formBody.add(entry.getKey(), text(entry.getValue()));
            }
            body = formBody.build();
        } else {
            body = RequestBody.create(JSON, params.toString());
        }
        return builder.url(fullUrl).method(method.name(), body).build();
    }
}
