package app.marker

/** Marks a start-up module that the plugin manager may create by its class name (manifest meta-data). */
interface ComponentMarker
