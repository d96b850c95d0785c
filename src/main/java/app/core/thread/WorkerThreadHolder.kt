package app.core.thread

import android.os.HandlerThread

/** The app's one shared background [HandlerThread], started on first use. */
class WorkerThreadHolder private constructor() {
    val thread: HandlerThread by lazy { HandlerThread(WorkerThreadHolder::class.java.simpleName).apply { start() } }

    companion object {
        @JvmStatic
        val instance: WorkerThreadHolder by lazy { WorkerThreadHolder() }
    }
}
