package app.ui.tab.model

/** The pager's tab entry: [TabItem]. */
typealias TabItem2 = TabItem
