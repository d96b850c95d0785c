/*
 * Hashes a message's UTF-8 bytes with a MessageDigest named through StringDecoder and returns
 * lowercase hex, reporting failures to Logger.e.
 */
package app.util.logging;

import com.tk.pws.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DigestUtil
{
    public static String digestHex(String message)
    {
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 200));
            digest = md.digest(message.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(new byte[]{}, 249), e);
            // A null message or an unavailable algorithm ends here with null.
            return null;
        }

        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            int value = b & 0xFF;
            // Bytes below 0x10 give one hex digit, so a decoded prefix goes first.
            if (value < 0x10) sb.append(StringDecoder.decode(new byte[]{}, 130));
            sb.append(Integer.toHexString(value));
        }
        return sb.toString();
    }
}
