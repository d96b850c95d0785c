/*
 * Reports a debug on/off switch as an analytics event. setDebug picks one of two private
 * reporters. Each reporter resolves an event name and a single value through a decoder, packs the
 * value into a numbered parameter map and hands both to Analytics.instance.trackNormal. Building
 * the map also writes it to the tagged Logger before returning it, so every call logs first and
 * then tracks. The class keeps no mutable state and is reached through its one instance.
 */
package app.logging;

import com.tk.pws.StringDecoder;

import app.analytics2.Analytics;
import app.core.base.log.Logger;
import app.codec2.DecryptKt;

import java.util.Arrays;
import java.util.HashMap;

public final class ArgLogger {
    private static final String tag = StringDecoder.decode(new byte[] {}, 238);

    public static final ArgLogger instance = new ArgLogger();

    private ArgLogger() {
    }

    public final void setDebug(boolean enabled) {
        if (enabled) {
            logEnabled();
        } else {
            logDisabled();
        }
    }

    private final void logEnabled() {
        byte[] encoded = new byte[] {};
        String event = DecryptKt.decryptString(encoded, 68);
        encoded = new byte[] {};
        String value = DecryptKt.decryptString(encoded, 231);
        Analytics.instance.trackNormal(event, toParams(new String[] {value}));
    }

    private final void logDisabled() {
        byte[] encoded = new byte[] {};
        String event = StringDecoder.decode(encoded, 152);
        encoded = new byte[] {};
        String value = StringDecoder.decode(encoded, 118);
        Analytics.instance.trackNormal(event, toParams(new String[] {value}));
    }

    private final HashMap<String, Object> toParams(String ... values) {
        // Keys are numbered from 1, so a single value gets the suffix 1.
        return this.buildParams(1, Arrays.copyOf(values, values.length));
    }

    private final HashMap<String, Object> buildParams(int index, String ... values) {
        int p = 0;
        HashMap params = new HashMap();
        for (Object obj : values) {
            byte[] encoded = new byte[] {};
            // The suffix is the position plus index. With index 1, two values get 1 and 2, so keys
            // stay distinct within one call.
            String key = DecryptKt.decryptString(encoded, 20) + (p + index);
            params.put(key, obj);
            ++p;
        }
        byte[] encoded = new byte[] {};
        String logTag = StringDecoder.decode(encoded, 222);
        encoded = new byte[] {};
        String prefix = DecryptKt.decryptString(encoded, 144);
        Logger.INSTANCE.logTagged(logTag, prefix + params + ']');
        return params;
    }
}
