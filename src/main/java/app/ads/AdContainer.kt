package app.ads

/** A container view that ads are shown in. */
typealias AdContainer = ViewGroupHost
