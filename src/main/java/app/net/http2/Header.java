/*
 * Holds an HTTP/2 header as name and value Bytes and precomputes its HPACK table size. Both
 * String-taking constructors convert with Bytes.of and delegate to the Bytes-Bytes constructor,
 * which alone sets the three final fields. The pseudo-header name constants all start with the
 * shared ':' prefix. Equality and hashing look only at name and value.
 */
package app.net.http2;

import app.io.Bytes;
import app.util.Strings;

/**
 * An http2 header: a name and a value.
 */
public final class Header {

    // Pseudo header names
    public static final Bytes PSEUDO_PREFIX = Bytes.of(":");
    public static final Bytes RESPONSE_STATUS = Bytes.of(":status");
    public static final Bytes TARGET_METHOD = Bytes.of(":method");
    public static final Bytes TARGET_PATH = Bytes.of(":path");
    public static final Bytes TARGET_SCHEME = Bytes.of(":scheme");
    public static final Bytes TARGET_AUTHORITY = Bytes.of(":authority");

    public final Bytes name;

    public final Bytes value;

    /**
     * Size in the hpack table: name and value lengths plus 32 bytes of overhead.
     */
    public final int hpackSize;

    public Header(String name, String value) {
        this(Bytes.of(name), Bytes.of(value));
    }

    public Header(Bytes name, String value) {
        this(name, Bytes.of(value));
    }

    public Header(Bytes name, Bytes value) {
        this.name = name;
        this.value = value;
        // Example: name ":path" (5 bytes) and value "/" (1 byte) give 32 + 5 + 1 = 38.
        this.hpackSize = 32 + name.size() + value.size();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Header) {
            Header that = (Header) other;
            return this.name.equals(that.name)
                    && this.value.equals(that.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hpackSize is left out of the hash, but it is derived from name and value, so equal
        // headers still hash alike.
        int result = 17;
        result = 31 * result + name.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return Strings.format("%s: %s", name.asString(),
                value.asString());
    }
}
