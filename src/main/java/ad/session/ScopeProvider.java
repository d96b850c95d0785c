/*
 * Hands out a coroutine scope and accepts an active or inactive flag.
 */
package ad.session;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeProvider {
    CoroutineScope getScope();

    void setActive(boolean active);
}
