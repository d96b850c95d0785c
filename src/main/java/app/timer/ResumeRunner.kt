/*
 * Runs an action whenever the observed lifecycle reaches the resumed state.
 */
package app.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ResumeRunner(private val onceOnly: Boolean, private val action: Runnable): LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if(event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
            action.run()
            // With onceOnly, the observer detaches after the first run, so later resumes skip it.
            if(onceOnly) source.lifecycle.removeObserver(this)
        }
    }
}
