package app.progress.binding

/** The progress screen's binding (progress bar over content and overlay frames): the data-binding class of its layout. */
typealias ProgressBinding = ui.databinding.layout.ProgressBinding
