/*
 * Immutable pair of two ints that compares by value, so it can serve as a key in hashed
 * collections.
 */
package app.databinding6;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        if (this.first != intPair.first) {
            return false;
        }
        return this.second == intPair.second;
    }

    @Override
    public int hashCode() {
        // For example, (2, 3) hashes to 2*31+3 = 65. Large values wrap on int overflow, which
        // still keeps the hash consistent with equals.
        return (this.first * 31) + this.second;
    }

    @Override
    public String toString() {
        // Builds the text from a decoded prefix, first, a decoded separator, second, and a closing
        // parenthesis.
        return StringDecoder.decodeString(new byte[]{}, 67) + this.first + DecryptKt.decryptString(new byte[]{}, 78) + this.second + ")";
    }
}
