package solvevik.host.proxy.core.modules.params;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Holds the video parameter provider and a snapshot of its parameters. */
public final class ParamRegistry {
    private static final ParamRegistry INSTANCE = new ParamRegistry();
    private volatile VodParamProvider provider;
    private volatile Map<String, String> params = Collections.emptyMap();

    public static ParamRegistry getInstance() {
        return INSTANCE;
    }

    public void setProvider(VodParamProvider provider) {
        this.provider = provider;
        refresh();
    }

    /** Takes a new snapshot of the provider's parameters. */
    public void refresh() {
        VodParamProvider p = provider;
        Map<String, String> m = p == null ? null : p.getParams();
        params = m == null ? Collections.<String, String>emptyMap() : new HashMap<>(m);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
