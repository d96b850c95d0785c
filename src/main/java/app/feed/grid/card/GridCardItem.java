/*
 * Marker type that joins grid card items to the ProxyDelegate contract.
 */
package app.feed.grid.card;

import app.fragment.proxy.ProxyDelegate;

public interface GridCardItem extends ProxyDelegate{}
