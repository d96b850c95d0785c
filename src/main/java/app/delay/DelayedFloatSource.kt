package app.delay

import app.navigation2.ProcessManager
import app.core.wifi.api.source.SignalProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedFloatSource : SignalProvider {
    // Waits two seconds on the IO dispatcher before reading the value.
    override suspend fun getSignalLevel(): Float = withContext(Dispatchers.IO) {
        delay(2_000)
        ProcessManager.instance.memoryReleaseRatio
    }
}
