package app.ads.request.config.slot;

/** A numbered message, such as an error code with its text; {@link #empty} carries none. */
public final class IndexedLabel {
    public static final IndexedLabel empty = new IndexedLabel(0, "");

    private final int code;
    private final String message;

    public IndexedLabel(int code, String message) {
        this.code = code;
        this.message = message == null ? "" : message;
    }

    public static IndexedLabel getEmpty() { return empty; }
    public int getCode() { return code; }
    public String getMessage() { return message; }

    @Override public String toString() { return code + ":" + message; }
}
