package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * Stand-in for RxHttp's ParseException (library not served here): a body the parser refused;
 * getLocalizedMessage() gives the code, getMessage() the message.
 */
public class ParseException extends IOException {
    private final String errorCode;
    private final String requestUrl;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
        this.requestUrl = response == null ? null : response.request().url().toString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ParseException{code=" + errorCode + ", msg=" + getMessage() + ", url=" + requestUrl + "}";
    }
}
