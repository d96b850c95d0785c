package app.content.sdk.core.base.load;

/** The answer to a LoadRequest: the HTTP code and the body (data carries the same body). */
public class LoadResult<T> {
    public int code;
    public String body;
    public T data;

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }
}
