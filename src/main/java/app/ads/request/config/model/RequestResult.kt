package app.ads.request.config.model

/** What a native ad view request hands its holder: the row that rendered it (BaseRow.notifyBound passes itself). */
typealias RequestResult = app.ui.row.AdViewRenderer
