package sdk.content.core.internal.feed.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL-encodes values put into the content pages' links. */
public final class AdSlot2 {
    /** The value encoded as UTF-8 form text; null gives "". */
    public static String encode(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
