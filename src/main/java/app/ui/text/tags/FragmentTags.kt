package app.ui.text.tags

/** The tag the guide's info fragment is added under. */
fun infoFragmentTag(): String = "InfoFragment"
