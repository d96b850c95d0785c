package app.haptics.feedback

/** The countdown config and date picker helpers live in [AdTask]. */
typealias PickerHelper = AdTask
