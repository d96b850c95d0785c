package app.io;

import okio.ByteString;

/** An immutable run of bytes made from text, compared by content (over okio's ByteString). */
public final class Bytes {
    private final ByteString data;

    private Bytes(ByteString data) {
        this.data = data;
    }

    public static Bytes of(String text) {
        return new Bytes(ByteString.encodeUtf8(text));
    }

    public int size() {
        return data.size();
    }

    public String asString() {
        return data.utf8();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Bytes && data.equals(((Bytes) other).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
