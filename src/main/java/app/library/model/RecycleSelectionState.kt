package app.library.model

/** The recycle-bin page state handed to the next page (held by app.ui.util.PageRouter). */
class RecycleSelectionState
