/*
 * Sends fixed analytics events through Analytics.INSTANCE, each with a parameter map built by
 * toParamMap. trackShare goes through trackNormal and the other four through trackUrgent.
 * buildParamMap numbers its keys from a start index and logs the finished map.
 */
package app.binding.track;

import app.analytics2.Analytics;
import app.core.base.log.Logger;
import app.codec2.DecryptKt;

import com.tk.pws.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;

public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    static {
        DecryptKt.decryptString(new byte[]{}, 136);
    }

    public final void trackStartup() {
        Analytics.INSTANCE.trackUrgent(StringDecoder.decode(new byte[]{}, 94), toParamMap(StringDecoder.decode(new byte[]{}, 178)));
    }

    public final void trackSwitch() {
        Analytics.INSTANCE.trackUrgent(StringDecoder.decode(new byte[]{}, 121), toParamMap(DecryptKt.decryptString(new byte[]{}, 53)));
    }

    public final void trackSearch() {
        Analytics.INSTANCE.trackUrgent(StringDecoder.decode(new byte[]{}, 169), toParamMap(DecryptKt.decryptString(new byte[]{}, 213)));
    }

    public final void trackShare() {
        Analytics.INSTANCE.trackNormal(DecryptKt.decryptString(new byte[]{}, 235), toParamMap(StringDecoder.decode(new byte[]{}, 130)));
    }

    public final void trackRefresh() {
        Analytics.INSTANCE.trackUrgent(DecryptKt.decryptString(new byte[]{}, 91), toParamMap(DecryptKt.decryptString(new byte[]{}, 124)));
    }

    public final HashMap<String, Object> toParamMap(String... attributes) {
        // Numbering starts at 1, and buildParamMap receives a copy of the array. A null attributes
        // array throws here when its length is read.
        return EventTracker.this.buildParamMap(1, Arrays.copyOf(attributes, attributes.length));
    }

    public final HashMap<String, Object> buildParamMap(int startIndex, String... attributes) {
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        int index = 0;
        for (String attribute : attributes) {
            // Each key is a shared prefix plus the position offset by startIndex, e.g. start 1
            // with two attributes gives keys ending in 1 and 2, so equal attribute values never
            // collide.
            paramMap.put(DecryptKt.decryptString(new byte[]{}, 207) + (index + startIndex), attribute);
            index += 1;
        }
        // The log call comes before the return, so each map built, an empty one included, is
        // written to the log.
        Logger.INSTANCE.logTagged(DecryptKt.decryptString(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 129) + paramMap + "]");
        return paramMap;
    }
}
