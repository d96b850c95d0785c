package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import java.util.Map;

/** The host's interceptor table, which DRouter's RouterStore loads with the other two: the app registers none. */
public class InterceptorLoader extends MetaLoader {
    @Override
    public void load(Map map) {
    }
}
