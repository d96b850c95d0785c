package app.reader.ads.slot

import app.config.model.DownloadTask

/** A feature controller with a plain spec named by its id (the app's own controllers are not in the build yet). */
class TestFeature(id: Int, private val plainSpec: DownloadTask = DownloadTask(id, "title$id", "url$id", "", "", "", "sub$id", "sum$id")) :
    BaseDialogController() {
    override fun createSpec() = plainSpec
}

/** The feature controllers that [AdConfigs] keeps by id, which the tests fill and clear. */
@Suppress("UNCHECKED_CAST")
val testControllers get() = AdConfigs.getInstance().getControllers() as MutableMap<Int, BaseDialogController>
