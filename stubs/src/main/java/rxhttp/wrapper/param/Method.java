package rxhttp.wrapper.param;

/** Stand-in for RxHttp's Method (library not served here): the HTTP method of a param. */
public enum Method {
    GET, POST, PUT, DELETE
}
