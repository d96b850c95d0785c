/*
 * Opens sessions from a request builder, with or without a host, and resolves string keys to
 * integer ids.
 */
package ad.session;

import app.ads.request.config.slot.RequestBuilder;
import app.ad.host.AdHost;

public interface SessionStore {

    int resolveId(String key);

    SessionInfo openSession(RequestBuilder builder, AdHost host);

    SessionInfo openSession(RequestBuilder builder);

    int resolveIdOrDefault(String key);
}
