/*
 * Supplies a callback object whose invocation does nothing and returns Unit.
 */
package com.selnedor.ui

object EmptyCallback : Function0<Unit> {
    override fun invoke() {
        // Intentionally empty.
    }
}
