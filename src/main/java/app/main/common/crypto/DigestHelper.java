/*
 * Turns strings into text renderings of message digests by two separate paths. digest hashes with
 * an algorithm named by a decoded string and writes each digest byte as two entries of
 * NIBBLE_TABLE. digestToHex hashes with a second decoded algorithm name and formats each byte as
 * two hex digits through Integer.toHexString. Failures are swallowed, so callers get null, the
 * input text or an empty string instead of an exception.
 */
package app.main.common.crypto;

import com.tk.pws.StringDecoder;

import java.security.MessageDigest;

import app.codec2.DecryptKt;

public final class DigestHelper {
    private static final int BYTE_MASK = 255;
    private static final int HEX_PAIR_OFFSET = 6;
    private static final int HIGH_BITS_MASK = -256;
    // Indexed by the high and the low four bits of a byte
    private static final String[] NIBBLE_TABLE = {DecryptKt.decryptString(new byte[]{}, 136),
            StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 41),
            DecryptKt.decryptString(new byte[]{}, 193),
            DecryptKt.decryptString(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 91),
            DecryptKt.decryptString(new byte[]{}, 178), DecryptKt.decryptString(new byte[]{}, 47),
            DecryptKt.decryptString(new byte[]{}, 221), DecryptKt.decryptString(new byte[]{}, 0),
            DecryptKt.decryptString(new byte[]{}, 90), DecryptKt.decryptString(new byte[]{}, 101),
            StringDecoder.decode(new byte[]{}, 45), DecryptKt.decryptString(new byte[]{}, 135),
            StringDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 59)};

    private DigestHelper() {}

    public static String digest(String s) {
        String result = null;
        try {
            // A null s throws here and the method returns null. If getInstance or the encoding
            // throws afterwards, result still holds this copy, so the input text comes back
            // unchanged.
            result = new String(s);
            result = encodeBytes(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 90)).digest(result.getBytes()));
        } catch (Exception e) {}
        return result;
    }

    private static String encodeBytes(byte[] bytes) {
        // Each byte adds two table entries, so a 16-byte digest gives 32 entries.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            buffer.append(encodeByte(bytes[i]));
        }
        return buffer.toString();
    }

    public static String digestToHex(String s) {
        try {
            byte[] algorithm = new byte[5];
            algorithm[0] = 107;
            algorithm[1] = 57;
            algorithm[2] = 102;
            algorithm[3] = 103;
            algorithm[4] = 10;
            byte[] digest = MessageDigest.getInstance(DecryptKt.decryptString(algorithm, 79)).digest(s.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Forcing the upper 24 bits on makes toHexString always return 8 characters, and
                // substring(6) keeps the last two. For example, byte 0x0A becomes ffffff0a and
                // then 0a, and byte -1 becomes ff.
                builder.append(Integer.toHexString(b & 0xff | 0xffffff00).substring(6));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null s or an unknown algorithm, prints the stack trace and
            // yields an empty string.
            return "";
        }
    }

    private static String encodeByte(byte b) {
        int value = b;
        // Java bytes are signed, and adding 256 maps -1 to 255, so high and low both stay within 0
        // to 15.
        if (value < 0) {
            value += 256;
        }
        // For example, 0xAB is 171, so high is 10 and low is 11, selecting table entries 10 and
        // 11.
        int high = value / 16;
        int low = value % 16;
        String[] table = DigestHelper.NIBBLE_TABLE;
        return table[high] + table[low];
    }
}
