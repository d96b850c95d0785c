/*
 * Functional interface that receives each lifecycle event with its source owner, so it can be
 * written as a lambda.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun interface StateListener {

    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
