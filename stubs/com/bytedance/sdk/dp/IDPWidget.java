// Stand-in for the content SDK's widget handle.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
    void destroy();

    /** A widget with a plain fragment that shows no items. */
    final class Empty implements IDPWidget {
        private final Fragment fragment = new Fragment();
        @Override public Fragment getFragment() { return fragment; }
        @Override public void destroy() {}
    }
}
