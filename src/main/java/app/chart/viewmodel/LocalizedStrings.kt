package app.chart.viewmodel

import androidx.lifecycle.ViewModel

/** A screen's view model that holds no state of its own; [ScaleViewModelFactory] makes it. */
class LocalizedStrings : ViewModel()
