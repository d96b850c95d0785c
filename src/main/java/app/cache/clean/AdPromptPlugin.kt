package app.cache.clean

import app.reader.ads.slot.BaseDialogController

/** The base that [ShelfConfigFive] extends: a feature controller; nothing in the tree shows more that it adds. */
abstract class AdPromptPlugin : BaseDialogController()
