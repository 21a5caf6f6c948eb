package rxhttp.wrapper.param;

import com.melrivex.zgsc.rxhttp.Url;
import com.melrivex.zgsc.rxhttp.parser.ResponseListParser;
import com.melrivex.zgsc.rxhttp.parser.ResponseParser;
import com.melrivex.zgsc.rxhttp.parser.ResponseRecordListParser;
import com.melrivex.zgsc.rxhttp.parser.ResponseRowsListParser;
import com.melrivex.zgsc.rxhttp.parser.ResponseYsyJsonListParser;
import com.melrivex.zgsc.rxhttp.parser.ResponseYsyListParser;
import com.melrivex.zgsc.rxhttp.parser.ResponseYsyObjectParser;

import java.io.File;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import org.json.JSONObject;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * Stand-in for the class RxHttp's compiler would generate from the app's @DefaultDomain and
 * @Parser classes (library not served here): get / postForm / postJson, add / addAll parameters,
 * asString, asClass, and an asXxx method for each of the app's XxxParser classes.
 * A relative url goes to {@link Url#baseUrl}. Requests run on the io scheduler when subscribed.
 */
public class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private final JsonParam param;

    private RxHttp(JsonParam param) {
        this.param = param;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * All three factories return this one class in this stub. In RxHttp's generated code each
     * returns its own subclass (RxHttpNoBodyParam, RxHttpFormParam, RxHttpJsonParam), and each
     * subclass offers the add methods that fit its body.
     */
    public static RxHttp get(String url) {
        return new RxHttp(new JsonParam(url, Method.GET));
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(new JsonParam(url, Method.POST, true));
    }

    public static RxHttp postJson(String url) {
        return new RxHttp(new JsonParam(url, Method.POST));
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    public RxHttp addAll(String jsonObject) {
        param.addAll(jsonObject);
        return this;
    }

    public RxHttp addFile(String key, File file) {
        param.addFile(key, file);
        return this;
    }

    public Observable<String> asString() {
        return asParser(new AbstractParser<String>(String.class) {
            @Override
            public String onParse(Response response) throws java.io.IOException {
                return bodyString(response);
            }
        });
    }

    /** The whole body as the class given. */
    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(new AbstractParser<T>(type) {
            @Override
            public T onParse(Response response) throws java.io.IOException {
                return convert(response, mType);
            }
        });
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseListParser<>(type));
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<>(type));
    }

    public <T extends JSONObject> Observable<List<T>> asResponseYsyJsonList(Class<T> type) {
        return asParser(new ResponseYsyJsonListParser<>(type));
    }

    public <T> Observable<List<T>> asResponseYsyList(Class<T> type) {
        return asParser(new ResponseYsyListParser<>(type));
    }

    public <T> Observable<T> asResponseYsyObject(Class<T> type) {
        return asParser(new ResponseYsyObjectParser<>(type));
    }

    public <T> Observable<List<T>> asResponseRecordList(Class<T> type) {
        return asParser(new ResponseRecordListParser<>(type));
    }

    public <T> Observable<List<T>> asResponseRowsList(Class<T> type) {
        return asParser(new ResponseRowsListParser<>(type));
    }

    public <T> Observable<T> asParser(AbstractParser<T> parser) {
        String url = param.getUrl().startsWith("http") ? param.getUrl() : Url.baseUrl + param.getUrl();
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(param.buildRequest(url)).execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }
}
