/*
 * Exposes two getters, returning a FeatureFlags and an IntentHandler.
 */
package app.intent.dispatch;

public interface Navigator {
    FeatureFlags getRouteTable();

    IntentHandler getRouteInfo();
}
