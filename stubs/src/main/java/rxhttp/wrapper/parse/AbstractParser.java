package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * Stand-in for RxHttp's AbstractParser (library not served here): holds the type the subclass
 * parses to and converts a response body with Gson; a status outside 2xx throws
 * {@link HttpStatusCodeException}.
 */
public abstract class AbstractParser<T> {
    private static final Gson GSON = new Gson();
    protected Type mType;

    protected AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(Response response) throws IOException;

    /** The body as text; a status outside 2xx throws with that text. */
    public static String bodyString(Response response) throws IOException {
        ResponseBody body = response.body();
        String result = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response, result);
        }
        return result;
    }

    protected <R> R convert(Response response, Type type) throws IOException {
        return GSON.fromJson(bodyString(response), type);
    }
}
