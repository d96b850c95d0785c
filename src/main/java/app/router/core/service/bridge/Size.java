/*
 * Immutable width and height pair with value semantics, since equals and hashCode both use only
 * the two ints. The componentN and copy methods give positional access and modified copies.
 * toString places the two numbers between decoded text pieces and a closing parenthesis.
 */
package app.router.core.service.bridge;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;

public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int component1() {
        return width;
    }

    public final int component2() {
        return height;
    }

    public final Size copy(int width, int height) {
        return new Size(width, height);
    }

    // A set bit in mask keeps the source's value instead of the argument
    public static Size copy$default(Size size, int width, int height, int mask, Object marker) {
        // Example: mask 2 with width 5 yields Size(5, size.height). The marker argument is never
        // read.
        return size.copy((mask & 1) != 0 ? size.width : width, (mask & 2) != 0 ? size.height : height);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 71) + width + DecryptKt.decryptString(new byte[]{}, 16) + height + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Size)) return false;
        Size other = (Size) obj;
        if (width != other.width) return false;
        return height == other.height;
    }

    @Override
    public int hashCode() {
        // Example: Size(2, 3) hashes to 2*31+3 = 65. Equal sizes always share a hash, because both
        // methods read the same two fields.
        return width * 31 + height;
    }
}
