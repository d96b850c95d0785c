/*
 * Hashes a string's UTF-8 bytes with a MessageDigest whose algorithm name comes from
 * StringDecoder, and returns lowercase hex that FallbackLogger compares with a decoded value.
 */
package app.util.digest.fallback;

import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FallbackDigestUtil
{
    public static String digestHex(String message)
    {
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[] {(byte) 0xBB, (byte) 0xFF, (byte) 0xC8}, 35));
            digest = md.digest(message.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            FallbackLogger.e(StringDecoder.decode(new byte[]{}, 158), e);
            // Any failure, including a null message, is logged and gives null.
            return null;
        }

        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            int value = b & 0xFF;
            // toHexString gives one digit below 0x10 (0x0A gives "a"), so such bytes get a prefix
            // first.
            if (value < 0x10) sb.append(StringDecoder.decrypt(new byte[]{}, 3));
            sb.append(Integer.toHexString(value));
        }
        return sb.toString();
    }
}
