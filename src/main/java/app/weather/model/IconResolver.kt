package app.weather.model

/** The weather icons by condition code live in [app.weather.ui.placeholder.model.AdSlot2]. */
typealias IconResolver = app.weather.ui.placeholder.model.AdSlot2
