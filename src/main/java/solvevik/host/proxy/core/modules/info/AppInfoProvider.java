package solvevik.host.proxy.core.modules.info;

import java.util.Map;

/** The host app's identity for content requests. */
public interface AppInfoProvider {
    String getUuid();

    String getPartner();

    Map<String, String> getParams();
}
