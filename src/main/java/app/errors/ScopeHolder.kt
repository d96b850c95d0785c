package app.errors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/**
 * Holds a lazily created main scope and the current job.
 */
public class ScopeHolder {
    private val scopeLazy = lazy { MainScope() }
    public val scope: CoroutineScope get() = scopeLazy.value
    public var job: Job? = null
}
