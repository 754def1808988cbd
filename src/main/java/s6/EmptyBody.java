package s6;

/**
 * Body of a backend answer: the HTTP status code and the answer's data (the JSON fields "code" and
 * "data"). A successful answer without a body is an EmptyBody with only the status code.
 */
public class EmptyBody<T> {
    private int code;

    private T data;

    public EmptyBody(int code) {
        this.code = code;
    }

    public final T getData() {
        return data;
    }
}
