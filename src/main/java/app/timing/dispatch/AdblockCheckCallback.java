/*
 * Single-method callback that receives a URL and two string-keyed maps of additional information.
 */
package app.timing.dispatch;

import java.util.Map;

public interface AdblockCheckCallback {
    void onBlockCheck(String url, Map<String, Object> extraInfo, Map<String, Object> detailInfo);
}
