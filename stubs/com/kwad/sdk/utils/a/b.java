// Stand-in for the Kuaishou SDK's key-value store buffer com.kwad.sdk.utils.a.b: a byte array with a position,
// writing and reading varint-encoded ints (a -1 length marks a null string) and UTF-8 strings.
package com.kwad.sdk.utils.a;

import java.nio.charset.StandardCharsets;

public final class b {
    public final byte[] aRF;
    public int position;

    public b(int size) { this(new byte[size], 0); }

    public b(byte[] data, int offset) {
        aRF = data;
        position = offset;
    }

    /** UTF-8 length of a string. */
    public static int hk(String s) { return s.getBytes(StandardCharsets.UTF_8).length; }

    /** Bytes a varint of value takes. */
    public static int eg(int value) {
        int n = 1;
        while ((value & ~0x7F) != 0) { n++; value >>>= 7; }
        return n;
    }

    /** Writes a varint. */
    public void ef(int value) {
        while ((value & ~0x7F) != 0) {
            aRF[position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        aRF[position++] = (byte) value;
    }

    /** Reads a varint. */
    public int NF() {
        int result = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = aRF[position++];
            result |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return result;
        }
        throw new IllegalArgumentException("Malformed varint");
    }

    /** Writes a string's UTF-8 bytes. */
    public void hj(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, aRF, position, bytes.length);
        position += bytes.length;
    }

    /** Reads length bytes as a UTF-8 string; a negative length is a null string. */
    public String getString(int length) {
        if (length < 0) return null;
        String s = new String(aRF, position, length, StandardCharsets.UTF_8);
        position += length;
        return s;
    }
}
