package app.config.model

/** The group a feature toggle belongs to: its task record. */
typealias AdSlot2 = TaskRecord
