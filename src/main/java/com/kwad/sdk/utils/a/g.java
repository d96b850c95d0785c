/*
 * Converts a set of strings to a byte array and back through the single shared instance aSx.
 * Encoding walks the set twice, first to record each entry's length and add up the total byte
 * count, then to write each length followed by the string into a b of that size. Decoding reads
 * entries from a slice of an array until the slice's end and keeps them in read order. NZ returns
 * "StringSet" as this converter's name.
 */
package com.kwad.sdk.utils.a;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class g implements c.b {
    public static final g aSx;

    static {
        aSx = new g();
    }

    private g() {
    }

    private static byte[] e(Set<String> set) {
        if (set.isEmpty()) {
            // An empty set encodes to zero bytes, which h turns back into an empty set when given
            // a count of 0.
            return new byte[0];
        } else {
            int size = set.size();
            // The arrays keep the first pass's lengths and strings in iteration order so the
            // second pass writes them in the same order.
            int[] lengths = new int[size];
            String[] values = new String[size];
            Iterator<String> iterator = set.iterator();
            int index = 0;

            int totalSize;
            int length;
            for(totalSize = 0; iterator.hasNext(); ++index) {
                String value = iterator.next();
                if (value == null) {
                    // null entries are written as a bare length marker of -1
                    totalSize += 5;
                    lengths[index] = -1;
                } else {
                    length = b.hk(value);
                    values[index] = value;
                    lengths[index] = length;
                    // Each entry adds the value hk returns for the string plus the value eg
                    // returns for that count, and the sum sizes the b built below.
                    totalSize += length + b.eg(length);
                }
            }

            b buffer = new b(totalSize);

            for(index = 0; index < size; ++index) {
                length = lengths[index];
                buffer.ef(length);
                // A negative length (the -1 for null) writes only the marker and no string bytes.
                if (length >= 0) {
                    buffer.hj(values[index]);
                }
            }

            return buffer.aRF;
        }
    }

    private static Set<String> h(byte[] data, int offset, int count) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        // A count of zero or less returns an empty set without reading the array.
        if (count > 0) {
            b buffer = new b(data, offset);

            int end;
            // The loop body is empty: each step calls NF, passes its result to getString and adds
            // the string, stopping once position reaches or passes offset + count.
            for(end = offset + count; buffer.position < end; set.add(buffer.getString(buffer.NF()))) {
                ;
            }

            // Overshooting the end means the last entry crossed the slice boundary, so the data is
            // rejected instead of being returned partly read.
            if (buffer.position != end) {
                throw new IllegalArgumentException("Invalid String set");
            }
        }

        return set;
    }

    @Override
    public final Object g(byte[] data, int offset, int count) {
        return h(data, offset, count);
    }

    @Override
    public final byte[] m(Object value) {
        return e((Set<String>)value);
    }

    @Override
    public final String NZ() {
        return "StringSet";
    }
}
