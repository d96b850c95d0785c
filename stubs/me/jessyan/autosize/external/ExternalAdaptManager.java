// Stand-in for AndroidAutoSize's ExternalAdaptManager, which is not served here: the activities left out of adapting.
package me.jessyan.autosize.external;

import java.util.HashSet;
import java.util.Set;

public class ExternalAdaptManager {
    private final Set<String> cancelled = new HashSet<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> cls) {
        cancelled.add(cls.getCanonicalName());
        return this;
    }

}
