package app.lifecycle.core.observer

/** A logger that a [LifecycleComponent] may be handed ([LifecycleComponent.attachLogger]); the base keeps its own. */
interface ComponentLogger
