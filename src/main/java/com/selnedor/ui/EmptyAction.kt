package com.selnedor.ui

object EmptyAction : Function0<Unit> {
    override fun invoke() {
        // No-op action used when no behavior is needed.
    }
}
