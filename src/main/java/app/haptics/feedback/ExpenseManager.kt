package app.haptics.feedback

/** The expense records store is [AdContainer]. */
typealias ExpenseManager = AdContainer
