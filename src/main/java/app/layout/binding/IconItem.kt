package app.layout.binding

/** The items of an icon section are plants. */
typealias IconItem = PlantEntity
