/*
 * Holds the process-wide Application and Tracker, and each is set only once because an atomic flag
 * guards it. init must run before attach, because attach reads application for LogSetup, and an
 * unset lateinit would throw there.
 */
package app.init2

import android.app.Application
import app.alnolix.repository.SessionManager
import app.logging2.setup.LogSetup
import app.session4.SyncManager
import app.tracking.api.Tracker
import java.util.concurrent.atomic.AtomicBoolean

object AppHolder {

    lateinit var application: Application

    lateinit var delegate: Tracker

    /**
     * Each flag lets through only the first call of its method; later calls return without
     * changing anything.
     */
    private val initialized = AtomicBoolean(false)
    private val attached = AtomicBoolean(false)

    fun init(app: Application) {
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        application = app
        SessionManager.getInstance().stop()
    }

    fun attach(tracker: Tracker) {
        if (!attached.compareAndSet(false, true)) {
            return
        }
        delegate = tracker

        LogSetup.init(application) // Logger.init: the tree's logger set-up is LogSetup.init
        SyncManager.apply {
            start()
            initialize()
        }
    }
}
