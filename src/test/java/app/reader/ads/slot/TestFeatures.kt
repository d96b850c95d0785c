package app.reader.ads.slot

import android.os.Environment
import app.config.model.DownloadTask
import app.ui.base6.useTestApplication
import org.robolectric.shadows.ShadowStatFs

/** A feature controller with a plain spec named by its id. */
class TestFeature(id: Int, private val plainSpec: DownloadTask = DownloadTask(id, "title$id", "url$id", "", "", "", "sub$id", "sum$id")) :
    BaseDialogController() {
    override fun createSpec() = plainSpec
}

/**
 * The feature controllers that [AdConfigs] keeps by id, which the tests fill and clear. The app's own controllers
 * fill the map on first use (they read the application's strings and the storage's size), then the tests take them out.
 */
@Suppress("UNCHECKED_CAST")
val testControllers: MutableMap<Int, BaseDialogController>
    get() {
        if (!appControllersTakenOut) {
            useTestApplication()
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50)
            (AdConfigs.getInstance().getControllers() as MutableMap<Int, BaseDialogController>).clear()
            appControllersTakenOut = true
        }
        return AdConfigs.getInstance().getControllers() as MutableMap<Int, BaseDialogController>
    }

private var appControllersTakenOut = false
