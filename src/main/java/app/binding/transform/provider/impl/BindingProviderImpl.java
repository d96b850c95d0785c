/*
 * Implements BindingProvider by returning a new CacheCleanupTask on every call, so callers never
 * share an instance.
 */
package app.binding.transform.provider.impl;

import app.binding.transform.provider.BindingProvider;
import app.binding.transform.provider.Task;

public final class BindingProviderImpl implements BindingProvider {

    @Override
    public Task createProvider() {
        return new CacheCleanupTask();
    }
}
