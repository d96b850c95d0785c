/*
 * Immutable pair of ints with value equality, Kotlin data-class style accessors and copy helpers;
 * toString wraps the two values in decoded text ending in ')'.
 */
package app.cache.page.registry;

import app.codec2.DecryptKt;

public final class IntPair {
    private final int first;
    private final int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    public final int getSecond() {
        return second;
    }

    public final int getFirst() {
        return first;
    }

    /**
     * Bit 1 of the mask keeps the current first and bit 2 keeps the current second, so mask 3
     * copies (4, 7) unchanged; obj is ignored.
     */
    public static IntPair copy$default(IntPair intPair, int i, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = intPair.first;
        }
        if ((i3 & 2) != 0) {
            i2 = intPair.second;
        }
        return intPair.copy(i, i2);
    }

    @Override
    public int hashCode() {
        // For (1, 2) this gives 1*31+2 = 33; large values wrap on int overflow, which only weakens
        // hashing.
        return (this.first * 31) + this.second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another IntPair can be equal, and only when both fields match.
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        return this.first == intPair.first && this.second == intPair.second;
    }

    public final int component1() {
        return first;
    }

    public final int component2() {
        return second;
    }

    public final IntPair copy(int i, int i2) {
        return new IntPair(i, i2);
    }

    @Override
    public String toString() {
        return DecryptKt.decryptString(new byte[0], 119) + this.first + DecryptKt.decryptString(new byte[0], 193) + this.second + ')';
    }
}
