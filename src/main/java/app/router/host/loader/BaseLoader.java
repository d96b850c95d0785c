package app.router.host.loader;

import com.didi.drouter.store.MetaLoader;
import java.util.Map;

/** The base DRouter's RouterStore needs of the host service loader. */
public abstract class BaseLoader extends MetaLoader {

    /** Files the entry's service meta under the function type it is looked up by. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void put(Class<?> function, ServiceRegistry entry, Map map) {
        put(function, entry.getMeta(), map);
    }
}
