/*
 * Builds fragments for a category and provider type, after a container id, a font level, and
 * lifecycle and page event listeners are set.
 */
package app.binding.feature.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentFactory {
    void setContainerId(int containerId);
    void addListener(LifecycleListener listener);
    Fragment createFragment(Category category, ProviderType providerType);
    void setFontLevel(int level);
    void registerListener(PageEventListener listener);
}
