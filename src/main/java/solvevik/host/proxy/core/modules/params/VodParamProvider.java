package solvevik.host.proxy.core.modules.params;

import java.util.Map;

/** Extra request parameters for video requests. */
public interface VodParamProvider {
    boolean isActive();

    Map<String, String> getParams();

    String getPartner();
}
