package app.ad.loader

/** The pending nodes a chain offers itself to: its [AdFilter]s. */
typealias AdSlot2 = AdFilter
