/*
 * Adds no members of its own to the ProxyDelegate contract.
 */
package app.draw.ad.holder;

import app.fragment.proxy.ProxyDelegate;

public interface EpisodeItemBase extends ProxyDelegate {
}
