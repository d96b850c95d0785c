package app.pages.viewmodel

import app.ui.base2.BaseViewModel

/** The countdown screen's view model ([com.obsato.CountdownActivity]); the screen calls nothing on it beyond [BaseViewModel]. */
class ChartViewModel : BaseViewModel()
