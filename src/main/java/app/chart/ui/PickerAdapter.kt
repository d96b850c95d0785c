package app.chart.ui

/** The category picker grid is [CodeLabelAdapter]. */
typealias PickerAdapter = CodeLabelAdapter
