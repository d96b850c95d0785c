/*
 * Hashes text with HMAC-SHA256 and renders the MAC bytes as lowercase hex, with hmacSha256Hex
 * handing its digest to toHex for formatting.
 */
package app.webview.log;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AnalyticsHub {
    public static String toHex(byte[] b) {
        StringBuilder binSb = new StringBuilder();
        // A null array skips the loop and yields an empty string.
        for (int i = 0; (b != null && i < b.length); i++) {
            String s = Integer.toHexString(b[i] & 0xFF);
            if (s.length() == 1) { // values below 0x10 lose their leading 0
                binSb.append('0');
            }
            binSb.append(s);
        }
        return binSb.toString().toLowerCase();
    }

    public static String hmacSha256Hex(String content, String key) {
        // Stays empty if any step throws, such as for a null key or content.
        String result = "";
        try {
            Mac sha256Hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            sha256Hmac.init(secret_key);
            byte[] bytes = sha256Hmac.doFinal(content.getBytes());
            result = toHex(bytes);
        } catch (Exception e) {
        }
        return result;
    }
}
