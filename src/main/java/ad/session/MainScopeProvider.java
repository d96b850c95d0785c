/*
 * Each getScope call builds a new main-thread scope, and setActive is ignored.
 */
package ad.session;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MainScopeProvider implements ScopeProvider {
    @Override
    public void setActive(boolean active) {
    }

    @Override
    public CoroutineScope getScope() {
        return CoroutineScopeKt.MainScope();
    }
}
