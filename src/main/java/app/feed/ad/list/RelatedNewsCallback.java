/*
 * Marker interface: a ProxyDelegate typed on NewsListCallback that adds no members of its own.
 */
package app.feed.ad.list;

import app.fragment.proxy.ProxyDelegate;

public interface RelatedNewsCallback extends ProxyDelegate<NewsListCallback> {
}
