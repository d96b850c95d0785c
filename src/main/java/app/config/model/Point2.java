/*
 * An immutable pair of int coordinates with value semantics: equals and hashCode both use x and y,
 * component1 and component2 give the values back in order, and copy builds a new point, while
 * copy$default picks the old or the new value for each coordinate.
 */
package app.config.model;

import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

public final class Point2 {

    private final int x;
    private final int y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final int component1() {
        return x;
    }

    public final int component2() {
        return y;
    }

    public final Point2 copy(int x, int y) {
        return new Point2(x, y);
    }

    // Each bit set in mask keeps the current value of that coordinate (bit 1: x, bit 2: y).
    public static Point2 copy$default(Point2 point, int x, int y, int mask, Object unused) {
        // For point (3,4) with x=9, y=7 and mask=1, bit 1 is set and bit 2 is clear, so the result
        // is (3,7).
        return point.copy((mask & 1) != 0 ? point.x : x, (mask & 2) != 0 ? point.y : y);
    }

    @Override
    public String toString() {
        // Two decoded text pieces go around x and y, and the text ends with a closing parenthesis.
        return StringDecoder.decrypt(new byte[]{}, 213) + x + StringDecoder.decode(new byte[]{}, 234) + y + ")";
    }

    @Override
    public int hashCode() {
        // The hash is 31*x+y, so (1,2) hashes to 33 and the swapped (2,1) to 63.
        int result = Integer.hashCode(x);
        result = 31 * result + Integer.hashCode(y);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Point2)) return false;
        Point2 point2 = (Point2) o;
        if (x != point2.x) return false;
        if (y != point2.y) return false;
        return true;
    }
}
